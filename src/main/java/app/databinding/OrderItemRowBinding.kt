package app.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.user.OrderItem

/** A row showing one ordered product (variable id 11): the rows of an order, a refund and the items to review. */
abstract class OrderItemRowBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    var item: OrderItem? = null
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
        item = variable as OrderItem?
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        dirty = false
        bind(item ?: return)
    }

    /** Shows the product in the row's views. */
    protected abstract fun bind(item: OrderItem)
}
