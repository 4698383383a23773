/*
 * Closes the add/edit address screen from a dialog button: the dialog is dismissed first and the
 * activity is then finished, whichever button index is passed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.AddEditAddressActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AddEditAddressCancelListener implements DialogInterface.OnClickListener {

    public final AddEditAddressActivity activity;

    public AddEditAddressCancelListener(AddEditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Stops with an exception if no activity was supplied.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        activity.finish();
    }
}
