/*
 * Dialog button handler that dismisses the dialog and then asks the address fragment to dismiss
 * its own dialog. The button index is ignored, so any button it is attached to behaves the same.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ClearDialogListener implements DialogInterface.OnClickListener {
    public final AddressFragment this$0;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AddressFragment addressFragment = this.this$0;
        Intrinsics.checkNotNullParameter(addressFragment, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        addressFragment.dismissDialog();
    }

    public ClearDialogListener(AddressFragment addressFragment) {
        this.this$0 = addressFragment;
    }
}
