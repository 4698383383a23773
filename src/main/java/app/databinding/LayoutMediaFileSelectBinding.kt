/*
 * Holds the views of a file or image form attribute: the label, upload button, error text, hint
 * and the chosen file's path. It binds no variables. executeBindings is empty and
 * hasPendingBindings returns false, so the code holding the binding sets the texts and the
 * button's click itself.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import com.kgpedidos.android.R

/** A file or image attribute of a form (layout_media_file_select): label, the choose button and the chosen file's name. */
class LayoutMediaFileSelectBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ActionFooterBindingBase(component, root, 0, bindings[2] as AppCompatButton, bindings[1] as AppCompatTextView, bindings[0] as LinearLayoutCompat, bindings[3] as AppCompatTextView, bindings[4] as AppCompatTextView, bindings[5] as AppCompatTextView) {

    /**
     * Six slots: slot 0 is the root row and slots 1 to 5 are the ids in sViewsWithIds. Each slot
     * is cast to the type the base class expects, so a view of another type at that slot throws
     * ClassCastException here.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 6, null, sViewsWithIds))

    init {
        root.tag = null
        root.setTag(R.id.dataBinding, this)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {
        requestRebind()
    }

    override fun executeBindings() {
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.label, 1)
            put(R.id.btn_upload, 2)
            put(R.id.tv_error, 3)
            put(R.id.tv_hint, 4)
            put(R.id.tv_filepath, 5)
        }
    }
}
