package app.ui.listeners;

import android.content.DialogInterface;

public final class ShippingRetryListener implements DialogInterface.OnClickListener {
    public final CheckoutFragment fragment;

    public ShippingRetryListener(CheckoutFragment shippingInfoFragment) {
        this.fragment = shippingInfoFragment;
    }

    /**
     * Closes the dialog first, then loads the addresses again (loadAddressInfo); button index i is ignored.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        fragment.loadAddressInfo();
    }
}
