package app.ui.listeners;

import android.content.DialogInterface;

import l.n.c.i_2;

/**
 * Dialog button handler that closes the dialog, then dismisses the editor. The which argument is
 * ignored, so every button acts alike.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final CheckoutFragment this$0;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CheckoutFragment checkoutFragment = this.this$0;
        i_2.e(checkoutFragment, "this$0");
        i_2.e(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        checkoutFragment.dismissEditor();
    }

    public DialogDismissListener(CheckoutFragment checkoutFragment) {
        this.this$0 = checkoutFragment;
    }
}
