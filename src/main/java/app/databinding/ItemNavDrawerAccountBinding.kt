package app.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import com.kgpedidos.android.R

/**
 * An account option row of the drawer (item_nav_drawer_account): icon and title, filled by its
 * adapter; the row has no layout variables.
 */
class ItemNavDrawerAccountBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    IconTitleBinding(component, root, 0, bindings[1] as AppCompatImageView, bindings[2] as AppCompatTextView) {

    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 3, null, null))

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
