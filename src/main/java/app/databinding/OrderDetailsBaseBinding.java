package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.models.user.OrderDetailsModel;

/**
 * Base of the shipments section of an order (fragment_shipments): the list of shipments, the order
 * it belongs to and a loading flag for a shipment being loaded.
 */
public abstract class OrderDetailsBaseBinding extends ViewDataBinding {

    public final RecyclerView shipmentsList;

    public OrderDetailsModel mOrderDetails;
    public Boolean mLoading;

    protected OrderDetailsBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView shipmentsList) {
        super(bindingComponent, root, localFieldCount);
        this.shipmentsList = shipmentsList;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 11) {
            setOrderDetails((OrderDetailsModel) variable);
            return true;
        }
        if (variableId == 31) {
            setLoading((Boolean) variable);
            return true;
        }
        return false;
    }

    public abstract void setOrderDetails(@Nullable OrderDetailsModel orderDetails);

    public abstract void setLoading(@Nullable Boolean loading);
}
