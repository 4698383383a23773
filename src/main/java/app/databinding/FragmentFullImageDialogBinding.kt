/*
 * Exposes the full-screen picture view and its close control with no layout variables, so every
 * binding hook does nothing. This class sets neither the image nor a close action.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.kgpedidos.android.R

/** A picture shown over the whole screen, with its close button (fragment_full_image_dialog). */
class FragmentFullImageDialogBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ViewDataBinding(component, root, 0) {

    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 3, null, VIEWS_WITH_IDS))

    companion object {
        // Both views are found by id, in slots 1 and 2. The companion is ready before the
        // secondary constructor reads it.
        private val VIEWS_WITH_IDS = SparseIntArray().apply {
            put(R.id.full_image, 1)
            put(R.id.full_image_close, 2)
        }
    }

    val fullImage = bindings[1] as ImageView
    val fullImageClose = bindings[2] as TextView

    init {
        root.setTag(R.id.dataBinding, this)
    }

    override fun invalidateAll() {
    }

    /**
     * Always false, so running pending bindings does nothing.
     */
    override fun hasPendingBindings(): Boolean = false

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
    }
}
