/*
 * Wraps a layout whose root view is the radio button itself, with no variables or expressions, so
 * every rebind hook does nothing.
 */
package app.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.kgpedidos.android.R

/** One choice of an option's radio group (custom_radio_button). */
class CustomRadioButtonBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ViewDataBinding(component, root, 0) {

    /**
     * Maps a single slot, index 0, which is the root view. No id table is passed, so radioButton
     * is simply the root cast to AppCompatRadioButton.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 1, null, null))

    val radioButton = bindings[0] as AppCompatRadioButton

    init {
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
