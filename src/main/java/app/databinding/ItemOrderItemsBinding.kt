/*
 * Fills an order item row directly: bind writes the name, the price with quantity, the subtotal
 * and the product image as soon as it is called. This class keeps no dirty flag of its own.
 * mapBindings finds 5 views, and indexes 1 to 4 are used here.
 */
package app.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.BindingAdapterUtils
import com.lorvilia.mobikul.models.user.OrderItem

/** A product line of an order, invoice, shipment or refund (item_order_items): image, name, price × qty, subtotal. */
class ItemOrderItemsBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    OrderItemRowBinding(component, root) {

    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 5, null, null))

    val productImage = bindings[1] as AppCompatImageView
    val nameText = bindings[2] as AppCompatTextView
    val priceQtyText = bindings[3] as AppCompatTextView
    val subTotalText = bindings[4] as AppCompatTextView

    override fun bind(item: OrderItem) {
        nameText.text = item.name
        // Price and quantity share one view: a price of "$5.00" and a qty of 2 give "$5.00 · "
        // followed by the qty_x string formatted with 2.
        priceQtyText.text = item.price + " · " + root.resources.getString(R.string.qty_x, item.qty)
        subTotalText.text = item.subTotal
        // The image helper receives the dominant color along with the image URL.
        BindingAdapterUtils.setImageUrl(productImage, item.image, item.dominantColor)
    }
}
