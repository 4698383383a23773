/*
 * Binds the search terms screen: mapBindings fills a four-slot array from the layout's tags, the
 * constructor keeps slots 1 to 3, and the loading flag is the one bound value.
 */
package app.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.kgpedidos.android.R

/** The popular search terms screen (activity_search_terms): the terms, the empty text and the loader. */
class SearchTermsBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ViewDataBinding(component, root, 0) {

    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 4, null, null))

    @JvmField
    val termsRv = bindings[1] as RecyclerView
    @JvmField
    val emptyText = bindings[2] as AppCompatTextView
    @JvmField
    val loader = bindings[3] as ProgressBar

    /**
     * Assigning mLoading directly does not schedule a rebind; setLoading does.
     */
    var mLoading: Boolean = false

    private var dirty = true

    init {
        root.setTag(R.id.dataBinding, this)
    }

    fun setLoading(loading: Boolean) {
        mLoading = loading
        invalidateAll()
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variableId) {
        // Variable 9 is cast to a non-null Boolean, so a null value throws instead of clearing the
        // flag.
        9 -> { setLoading(variable as Boolean); true }
        else -> false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        dirty = false
        // The list and the empty text are left to callers; executeBindings only toggles the
        // loader.
        loader.visibility = if (mLoading) View.VISIBLE else View.GONE
    }
}
