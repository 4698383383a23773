/*
 * Abstract base for the items-ordered section. It holds five views and three variables and routes
 * setVariable ids to the typed setters: 11 to the order details, 31 to the loading flag and 17 to
 * the click handler. Subclasses implement the setters, and only the order details have a getter
 * here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.models.user.OrderDetailsModel;

import app.ui.handlers.ClickAction;

/**
 * Base of the items-ordered section of an order (fragment_item_ordered): its lists of items,
 * totals, additional information and assigned delivery persons, the themed action text, and the
 * order, loading flag and action handler it shows.
 */
public abstract class BaseOrderDetailBinding extends ViewDataBinding {

    public final RecyclerView additionalInfoRv;
    public final RecyclerView assignedDeliveryBoys;
    public final AppCompatTextView themedTextView;
    public final RecyclerView orderItemsRv;
    public final RecyclerView orderTotalsRv;

    /**
     * Protected, so only subclasses and classes in this package see them directly. All three start
     * null.
     */
    protected OrderDetailsModel mOrderDetails;
    protected Boolean mShowLoading;
    protected ClickAction mHandler;

    /**
     * Views arrive in the order additional info, delivery persons, themed text, items, totals.
     * Same-typed arguments swapped here would still compile but bind the wrong lists.
     */
    protected BaseOrderDetailBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView additionalInfoRv,
                                     RecyclerView assignedDeliveryBoys, AppCompatTextView themedTextView, RecyclerView orderItemsRv,
                                     RecyclerView orderTotalsRv) {
        super(bindingComponent, root, localFieldCount);
        this.additionalInfoRv = additionalInfoRv;
        this.assignedDeliveryBoys = assignedDeliveryBoys;
        this.themedTextView = themedTextView;
        this.orderItemsRv = orderItemsRv;
        this.orderTotalsRv = orderTotalsRv;
    }

    public OrderDetailsModel getOrderDetails() {
        return mOrderDetails;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false. A null value passes through to the setter, while a value of
        // the wrong type throws ClassCastException at the cast.
        switch (variableId) {
            case 11:
                setOrderDetails((OrderDetailsModel) variable);
                return true;
            case 31:
                setShowLoading((Boolean) variable);
                return true;
            case 17:
                setHandler((ClickAction) variable);
                return true;
        }
        return false;
    }

    public abstract void setOrderDetails(@Nullable OrderDetailsModel orderDetails);

    public abstract void setShowLoading(@Nullable Boolean showLoading);

    public abstract void setHandler(@Nullable ClickAction handler);
}
