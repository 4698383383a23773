/*
 * Shows one recent search term and replays it on tap. setTextValue stores the term and schedules a
 * rebind that writes it to the text view. setTextHandler only stores the handler, which is read
 * when the row is tapped.
 */
package app.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import app.ui.handlers.SearchViewHolder
import com.kgpedidos.android.R

/** One recent search (item_recent_searches): its term; a tap searches it again in the handler's search view. */
class ItemRecentSearchesBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    TextItemBinding2(component, root, 0) {

    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 2, null, null))

    @JvmField
    val searchTermText = bindings[1] as AppCompatTextView

    private var dirty = true

    init {
        root.setTag(R.id.dataBinding, this)
        // On tap, the term is put into the handler's search view and submitted, because setQuery's
        // second argument requests submission. With no handler or no search view, nothing happens.
        root.setOnClickListener { mTextHandler?.searchView?.setQuery(mTextValue, true) }
    }

    override fun setTextValue(TextValue: String?) {
        mTextValue = TextValue
        invalidateAll()
    }

    override fun setTextHandler(TextHandler: SearchViewHolder?) {
        mTextHandler = TextHandler
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variableId) {
        // Ids 11 and 17 are the only variables accepted; any other id returns false.
        11 -> { setTextValue(variable as String?); true }
        17 -> { setTextHandler(variable as SearchViewHolder?); true }
        else -> false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        dirty = false
        searchTermText.text = mTextValue
    }
}
