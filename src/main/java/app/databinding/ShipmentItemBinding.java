/*
 * Abstract view binding for a shipment row that has no view fields. It holds the shipment item and
 * a shipment controller as variables, each set through an abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShipmentItemBinding extends ViewDataBinding {
    public com.lorvilia.mobikul.models.user.ShipmentItem mShipmentItem;
    public app.ui.handlers.ShipmentController mShipmentHandler;

    public ShipmentItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setShipmentItem(com.lorvilia.mobikul.models.user.ShipmentItem ShipmentItem);

    public abstract void setShipmentHandler(app.ui.handlers.ShipmentController ShipmentHandler);


}
