/*
 * Abstract data-binding base for one order item row. It holds one OrderItem variable, and storing
 * and binding it is left to a concrete subclass's setItem.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.user.OrderItem;

public abstract class OrderShipmentItemBinding extends ViewDataBinding {
    // variables
    public OrderItem item;

    public OrderShipmentItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable OrderItem item);
}
