/*
 * Ties a binding to the augmented-reality screen's root so the binding can be found from that
 * view. It keeps no views or variables, and every binding hook does nothing.
 */
package app.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.kgpedidos.android.R

/** The augmented-reality screen's root (activity_ar); the code binds no view in it. */
class ArBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    init {
        // The returned array is not kept, because no view is read from it.
        mapBindings(component, root, 1, null, null)
        root.setTag(R.id.dataBinding, this)
    }

    override fun invalidateAll() {
    }

    override fun hasPendingBindings(): Boolean = false

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
    }
}
