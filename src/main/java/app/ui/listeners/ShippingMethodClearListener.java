package app.ui.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.models.checkout.ShippingMethodsModel;

import java.util.ArrayList;

public final class ShippingMethodClearListener implements DialogInterface.OnClickListener {
    public final ShippingInfoFragment fragment;

    public ShippingMethodClearListener(ShippingInfoFragment shippingInfoFragment) {
        this.fragment = shippingInfoFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // With no bound shipping data, the tap only closes the dialog.
        if (fragment.getBinding().data != null) {
            ShippingMethodsModel model = fragment.getBinding().data;
            l.n.c.i_2.c(model);
            model.setShippingMethods(new ArrayList<>());
            // The same model is set again so the binding redraws with the emptied method list.
            fragment.getBinding().setData(fragment.getBinding().data);
            // Runs last, after the list is emptied and rebound.
            fragment.updateShippingMethods();
        }
    }
}
