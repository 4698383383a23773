/*
 * Dialog button handler for the address book screen. Whichever dialog button it is attached to, a
 * click dismisses that dialog and then finishes the activity it holds.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.AddressBookActivity;

/**
 * @see AddressBookActivity
 */
public final class AddressBookExitDialogListener implements DialogInterface.OnClickListener {

    public final AddressBookActivity activity;

    public AddressBookExitDialogListener(AddressBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dismiss runs first, so the dialog is closed before the activity starts finishing.
        dialog.dismiss();
        activity.finish();
    }
}
