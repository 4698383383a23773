/*
 * Handles a button on a dialog of the address edit screen. It closes the dialog and then calls the
 * activity's dismissAddress. The button index is not read, so every button wired to it behaves the
 * same way.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.AddEditAddressActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AddEditAddressDismissListener implements DialogInterface.OnClickListener {

    public final AddEditAddressActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        this.activity.dismissAddress();
    }

    public AddEditAddressDismissListener(AddEditAddressActivity addEditAddressActivity) {
        this.activity = addEditAddressActivity;
    }
}
