package app.ui.listeners;

import android.content.DialogInterface;

import l.n.c.i_2;

/**
 * Dialog button handler that closes the dialog first, then loads shipping methods. The which
 * argument is ignored, so every button wired here acts alike.
 */
public final class ConfirmDismissListener implements DialogInterface.OnClickListener {
    public final AttributeFormFragment this$0;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AttributeFormFragment attributeFormFragment = this.this$0;
        int defaultIndex = AttributeFormFragment.DEFAULT_INDEX;
        i_2.e(attributeFormFragment, "this$0");
        i_2.e(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        attributeFormFragment.loadShippingMethods();
    }

    public ConfirmDismissListener(AttributeFormFragment attributeFormFragment) {
        this.this$0 = attributeFormFragment;
    }
}
