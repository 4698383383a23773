/*
 * Dialog button handler that closes the dialog and then has the checkout fragment load shipping
 * methods. The button index is not read, so positive, negative or neutral buttons all trigger the
 * same reload.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDismissListener implements DialogInterface.OnClickListener {
    public final CheckoutFragment this$0;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CheckoutFragment attributeFormFragment = this.this$0;
        Intrinsics.checkNotNullParameter(attributeFormFragment, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        attributeFormFragment.loadShippingMethods();
    }

    public ConfirmDismissListener(CheckoutFragment attributeFormFragment) {
        this.this$0 = attributeFormFragment;
    }
}
