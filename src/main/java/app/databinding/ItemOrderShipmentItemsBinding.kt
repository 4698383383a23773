/*
 * Binds a shipped order item. setItem, or setVariable with id 11, stores the item and marks the
 * binding dirty. executeBindings then writes the name, SKU and shipped quantity. The SKU and
 * quantity lines come from string resources formatted with the item's values.
 */
package app.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.user.OrderItem

/** A shipped product (item_order_shipment_items): name, SKU and the quantity shipped. */
class ItemOrderShipmentItemsBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    OrderShipmentItemBinding(component, root, 0) {

    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 4, null, null))

    val nameText = bindings[1] as AppCompatTextView
    val skuText = bindings[2] as AppCompatTextView
    val qtyText = bindings[3] as AppCompatTextView

    private var dirty = true

    init {
        root.setTag(R.id.dataBinding, this)
    }

    override fun setItem(item: OrderItem?) {
        this.item = item
        invalidateAll()
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 11) return false
        setItem(variable as OrderItem?)
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        dirty = false
        // With no item the views keep their earlier text; only the dirty flag is cleared.
        val item = item ?: return
        nameText.text = item.name
        // The SKU and the quantity each go through a format string, sku_x and qty_shipped_x,
        // rather than being shown bare.
        skuText.text = root.resources.getString(R.string.sku_x, item.sku)
        qtyText.text = root.resources.getString(R.string.qty_shipped_x, item.qty)
    }
}
