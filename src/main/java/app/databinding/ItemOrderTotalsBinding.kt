/*
 * Shows one totals line: a label and a formatted value. Setting total, directly or through
 * setVariable with id 11, marks the binding dirty and requests a rebind. executeBindings then
 * copies the two strings into their views.
 */
package app.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.user.TotalsItem

/** A total row of an order, invoice or refund (item_order_totals): label and formatted value. */
class ItemOrderTotalsBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ViewDataBinding(component, root, 0) {

    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 3, null, null))

    val labelText = bindings[1] as AppCompatTextView
    val valueText = bindings[2] as AppCompatTextView

    var total: TotalsItem? = null
        set(value) {
            field = value
            invalidateAll()
        }

    private var dirty = true

    init {
        root.setTag(R.id.dataBinding, this)
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 11) return false
        // Assigning the property runs its setter, so the rebind is requested here as well. A value
        // of another type throws ClassCastException.
        total = variable as TotalsItem?
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        dirty = false
        // A null total or a null field blanks the view, so a reused row does not keep old text.
        labelText.text = total?.label ?: ""
        valueText.text = total?.formattedValue ?: ""
    }
}
