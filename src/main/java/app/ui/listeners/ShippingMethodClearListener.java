/*
 * After closing the dialog, empties the shipping method list on the CheckoutFragment's binding and
 * passes the model back through the binding's setter. It then asks the fragment to load shipping
 * methods again.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.models.checkout.ShippingMethodsModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ShippingMethodClearListener implements DialogInterface.OnClickListener {
    public final CheckoutFragment fragment;

    public ShippingMethodClearListener(CheckoutFragment shippingInfoFragment) {
        this.fragment = shippingInfoFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // When no shippingMethods model is bound, nothing is cleared and no reload starts, so the
        // dialog just closes.
        if (fragment.mContentViewBinding.shippingMethods != null) {
            ShippingMethodsModel model = fragment.mContentViewBinding.shippingMethods;
            Intrinsics.checkNotNull(model);
            // A new empty ArrayList replaces the old list instead of clearing that list in place.
            model.setShippingMethods(new ArrayList<>());
            // The same emptied model goes back through setShippingMethods before
            // loadShippingMethods runs.
            fragment.mContentViewBinding.setShippingMethods(fragment.mContentViewBinding.shippingMethods);
            fragment.loadShippingMethods();
        }
    }
}
