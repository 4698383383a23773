/*
 * Dialog button handler that closes the dialog and then has the checkout fragment load its
 * attributes again. The button index is ignored, so every button it is set on acts alike.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final CheckoutFragment this$0;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CheckoutFragment attributeFormFragment = this.this$0;
        Intrinsics.checkNotNullParameter(attributeFormFragment, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        // Runs inside the click callback on the UI thread, after the dismiss call has already been
        // made.
        attributeFormFragment.loadAttributes();
    }

    public CancelDialogListener(CheckoutFragment attributeFormFragment) {
        this.this$0 = attributeFormFragment;
    }
}
