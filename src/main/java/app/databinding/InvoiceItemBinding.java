/*
 * Abstract binding for an invoice row that exposes a TableLayout and carries one OrderItem, which
 * subclasses bind through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.TableLayout;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.user.OrderItem;

public abstract class InvoiceItemBinding extends ViewDataBinding {
    public InvoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TableLayout itemTable) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemTable = itemTable;
    }
    /**
     * Public, so holders of the binding can read the item without a getter.
     */
    public OrderItem item;

    public abstract void setItem(OrderItem item);
    // views
    public final TableLayout itemTable;

}
