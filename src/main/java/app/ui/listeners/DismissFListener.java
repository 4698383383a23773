/*
 * Dialog button handler that dismisses the dialog and then calls onAlertClosed on the
 * shipping-info fragment, so the fragment reacts only after the dialog is gone; the button index
 * is ignored.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DismissFListener implements DialogInterface.OnClickListener
{
    /**
     * The holding fragment.
     */
    public final ShippingInfoFragment host;

    public DismissFListener(ShippingInfoFragment shippingInfoFragment)
    {
       this.host = shippingInfoFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        ShippingInfoFragment shippingInfoFragment = this.host;
        dialogInterface.dismiss();
        shippingInfoFragment.onAlertClosed();
    }
}
