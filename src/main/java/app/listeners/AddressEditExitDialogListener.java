/*
 * Dialog button handler for the add or edit address screen. Any button it is set on closes the
 * dialog, then finishes the held activity, which leaves the address page.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.AddEditAddressActivity;

/**
 * Dismisses the dialog and finishes the address page
 * @see AddEditAddressActivity
 */
public final class AddressEditExitDialogListener implements DialogInterface.OnClickListener {

    public final AddEditAddressActivity activity;

    public AddressEditExitDialogListener(AddEditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is closed first, while its owning activity is still running, and only then is
        // the activity finished.
        dialog.dismiss();
        activity.finish();
    }
}
