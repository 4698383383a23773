/*
 * Abstract binding base holding a RecyclerView and one bound OrderDetailsModel variable, whose
 * abstract setter a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.models.user.OrderDetailsModel;

public abstract class OrderDetailsBindingBase extends ViewDataBinding {

    // views
    public final RecyclerView itemsList;
    // variables
    public OrderDetailsModel mOrder;

    public OrderDetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView itemsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemsList = itemsList;
    }

    public abstract void setOrder(OrderDetailsModel Order);
}
