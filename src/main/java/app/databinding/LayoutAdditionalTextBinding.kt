/*
 * Shows one additional-info attribute by writing its label and value into the two text views.
 * setAttributes stores the attribute and marks the binding dirty, and the next bind copies both
 * strings. There is a single dirty flag because there is a single input.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.user.AddInfoAttributesList

/** One additional-info row (layout_additional_text): the field's label and its value. */
class LayoutAdditionalTextBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    AddInfoBinding(component, root, 0, bindings[1] as AppCompatTextView, bindings[0] as LinearLayoutCompat, null, bindings[2] as TextView) {

    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 3, null, null))

    /**
     * Starts true so the first bind fills the views even before setAttributes is called.
     */
    private var dirty = true

    init {
        root.setTag(R.id.dataBinding, this)
    }

    override fun setAttributes(attributes: AddInfoAttributesList?) {
        this.attributes = attributes
        invalidateAll()
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    /**
     * The attribute is set only through setAttributes; no variable id is accepted here.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        dirty = false
        labelText.text = attributes?.label
        // With a null attribute both safe calls yield null, so both text views are cleared.
        valueText.text = attributes?.value
    }
}
