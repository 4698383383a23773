/*
 * Reload handler for a CheckoutFragment that dismisses the dialog and then calls
 * loadShippingMethods, without touching the list already bound.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class ShippingMethodReloadListener implements DialogInterface.OnClickListener {
    public final CheckoutFragment fragment;

    public ShippingMethodReloadListener(CheckoutFragment shippingInfoFragment) {
        this.fragment = shippingInfoFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        fragment.loadShippingMethods();
    }
}
