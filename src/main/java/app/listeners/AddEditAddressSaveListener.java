/*
 * Saves the address from a dialog button: the dialog is dismissed and the activity's saveAddress
 * is then called, ignoring the button index.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.AddEditAddressActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AddEditAddressSaveListener implements DialogInterface.OnClickListener {

    public final AddEditAddressActivity activity;

    public AddEditAddressSaveListener(AddEditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        // The dialog is dismissed before saving, so it is gone whatever saveAddress does next.
        dialogInterface.dismiss();
        activity.saveAddress();
    }
}
