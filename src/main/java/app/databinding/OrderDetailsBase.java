/*
 * Declares the refunds list view and the order whose refunds it lists. Variable id 11 is routed to
 * setOrderDetails, and any other id returns false. The setter, and any redraw it triggers, belong
 * to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.models.user.OrderDetailsModel;

/**
 * Base of the refunds section of an order (fragment_refunds): the list of refunds and the order it
 * belongs to.
 */
public abstract class OrderDetailsBase extends ViewDataBinding {

    public final RecyclerView refundsList;

    /**
     * Public and never assigned here; a subclass's setter is what fills it.
     */
    public OrderDetailsModel orderDetails;

    protected OrderDetailsBase(Object bindingComponent, View root, int localFieldCount, RecyclerView refundsList) {
        super(bindingComponent, root, localFieldCount);
        this.refundsList = refundsList;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 11) {
            setOrderDetails((OrderDetailsModel) variable);
            return true;
        }
        return false;
    }

    public abstract void setOrderDetails(@Nullable OrderDetailsModel orderDetails);
}
