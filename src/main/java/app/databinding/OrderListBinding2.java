/*
 * Base binding for an order list screen: a RecyclerView for the orders and a LottieAnimationView.
 * It also declares three bound variables, an empty flag, an OrderListResponseModel and an
 * OrderListHandler, whose setters a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvilia.mobikul.models.user.OrderListResponseModel;

import app.ui.handlers.OrderListHandler;

public abstract class OrderListBinding2 extends ViewDataBinding {

    // variables
    public Boolean mEmptyFlag;
    public OrderListResponseModel mOrderList;
    public OrderListHandler mHandler;
    // views
    public final LottieAnimationView animationView;
    public final RecyclerView recyclerView;

    public OrderListBinding2(Object bindingComponent, View root, int localFieldCount
            , LottieAnimationView animationView
            , RecyclerView recyclerView) {
        // Both views are stored once and never reassigned, and localFieldCount is passed to
        // ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);

        this.animationView = animationView;
        this.recyclerView = recyclerView;
    }

    public abstract void setEmptyFlag(Boolean emptyFlag);

    public abstract void setOrderList(OrderListResponseModel orderList);

    public abstract void setHandler(OrderListHandler handler);

}
