/*
 * Abstract binding for one order row with three text views for id, date and total, plus an order
 * and a click handler. The two variables are protected, so outside code reads them through the
 * getters and changes them only through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.user.OrderList;

import app.ui.handlers.OrderClickHandler;

public abstract class OrderListBinding extends ViewDataBinding {
    public OrderListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView orderIdText, AppCompatTextView orderDateText, AppCompatTextView orderTotalText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderIdText = orderIdText;
        this.orderDateText = orderDateText;
        this.orderTotalText = orderTotalText;
    }
    protected OrderList order;

    protected OrderClickHandler handler;

    public abstract void setOrder(OrderList order);
    public abstract void setHandler(OrderClickHandler handler);
    /**
     * Returns null until a value has been stored in order.
     */
    public OrderList getOrder() {
        return order;
    }
    public OrderClickHandler getHandler() {
        return handler;
    }
    // views
    public final AppCompatTextView orderIdText;

    public final AppCompatTextView orderDateText;

    public final AppCompatTextView orderTotalText;

}
