/*
 * Binds a refunded order item as soon as bind is called: its name, its price joined to the
 * refunded quantity, and the refunded amount.
 */
package app.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.user.OrderItem

/** A refunded product (item_order_refund_item): name, price × quantity refunded, and the amount. */
class ItemOrderRefundItemBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    OrderItemRowBinding(component, root) {

    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 4, null, null))

    val nameText = bindings[1] as AppCompatTextView
    val priceQtyText = bindings[2] as AppCompatTextView
    val subTotalText = bindings[3] as AppCompatTextView

    override fun bind(item: OrderItem) {
        nameText.text = item.name
        // For price "$9.00" and qty 1, the text is "$9.00 · " followed by qty_refunded_x formatted
        // with 1.
        priceQtyText.text = item.price + " · " + root.resources.getString(R.string.qty_refunded_x, item.qty)
        subTotalText.text = item.subTotal
    }
}
