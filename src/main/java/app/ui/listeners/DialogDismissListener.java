/*
 * Dialog button handler that dismisses the dialog and then tells the checkout fragment to dismiss
 * its editor. The which argument is ignored, so every button wired to it acts alike.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final CheckoutFragment this$0;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CheckoutFragment checkoutFragment = this.this$0;
        Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        checkoutFragment.dismissEditor();
    }

    public DialogDismissListener(CheckoutFragment checkoutFragment) {
        this.this$0 = checkoutFragment;
    }
}
