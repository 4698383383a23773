/*
 * Binds one invoiced order item into a table row. setItem, or setVariable with id 11, stores the
 * item, marks the binding dirty and requests a rebind. The next executeBindings then writes the
 * name, price, quantity and subtotal. hasPendingBindings reports that dirty flag.
 */
package app.databinding

import android.view.View
import android.widget.TableLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.user.OrderItem

/** An invoiced product (item_order_invoice_items): a table row of name, price, qty and subtotal. */
class ItemOrderInvoiceItemsBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    InvoiceItemBinding(component, root, 0, bindings[1] as TableLayout) {

    /**
     * mapBindings collects 6 views from the inflated root. Index 1 goes to the base class as the
     * table, and indexes 2 to 5 are the text views below.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 6, null, null))

    val nameText = bindings[2] as AppCompatTextView
    val priceText = bindings[3] as AppCompatTextView
    val qtyText = bindings[4] as AppCompatTextView
    val subTotalText = bindings[5] as AppCompatTextView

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
        // Other ids return false, so the caller can tell that this layout lacks that variable. A
        // value that is not an OrderItem throws ClassCastException.
        if (variableId != 11) return false
        setItem(variable as OrderItem?)
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        dirty = false
        // With no item the dirty flag is still cleared, but the views keep whatever they showed
        // before.
        val item = item ?: return
        nameText.text = item.name
        priceText.text = item.price
        // A qty of 2 shows as "× 2".
        qtyText.text = "× " + item.qty
        subTotalText.text = item.subTotal
    }
}
