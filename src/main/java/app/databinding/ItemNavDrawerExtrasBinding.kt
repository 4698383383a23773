package app.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.kgpedidos.android.R

/**
 * A drawer row (item_nav_drawer_extras): its title between a left and a right container, filled by
 * whoever inflates it; the row has no layout variables.
 */
class ItemNavDrawerExtrasBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    TitleBarBinding(component, root, 0, bindings[2] as TextView, bindings[1] as LinearLayout, bindings[3] as LinearLayout) {

    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 4, null, null))

    init {
        root.setTag(R.id.dataBinding, this)
    }

    override fun invalidateAll() {
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = false

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
    }
}
