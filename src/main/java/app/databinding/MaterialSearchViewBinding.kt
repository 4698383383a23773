/*
 * Holds the search view's seventeen views, found by position when the layout is inflated, and
 * binds nothing. It has no variables, executeBindings is empty and hasPendingBindings returns
 * false. Any text, list content or visibility change therefore comes from the code that holds the
 * binding.
 */
package app.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.kgpedidos.android.R

/**
 * The search view (material_search_view): the query bar, the links to the popular terms and the
 * advanced search, the recent searches, the store's categories and the suggestions (tags and products). No variables; the
 * view drives it.
 */
class MaterialSearchViewBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    androidx.databinding.ViewDataBinding(component, root, 0) {

    /**
     * Eighteen slots with no id map: slot 0 is the root and the fields below take slots 1 to 17.
     * Each field casts its slot, so a view of another type at that index throws
     * ClassCastException.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 18, null, null))

    @JvmField
    val backButton = bindings[1] as AppCompatImageView
    @JvmField
    val etSearch = bindings[2] as AppCompatEditText
    @JvmField
    val clearButton = bindings[3] as AppCompatImageView
    @JvmField
    val scrollView = bindings[4] as NestedScrollView
    @JvmField
    val searchTermsButton = bindings[5] as AppCompatTextView
    @JvmField
    val advancedSearchButton = bindings[6] as AppCompatTextView
    @JvmField
    val recentSearchesLayout = bindings[7] as LinearLayout
    @JvmField
    val clearRecentSearches = bindings[8] as AppCompatTextView
    @JvmField
    val recentSearchesRv = bindings[9] as RecyclerView
    @JvmField
    val suggestionsLayout = bindings[10] as LinearLayout
    @JvmField
    val suggestionTagsRv = bindings[11] as RecyclerView
    @JvmField
    val suggestionProductsHeading = bindings[12] as AppCompatTextView
    @JvmField
    val suggestionProductsRv = bindings[13] as RecyclerView
    @JvmField
    val noSuggestionsText = bindings[14] as AppCompatTextView
    @JvmField
    val cameraButton = bindings[15] as AppCompatImageView
    @JvmField
    val categoriesLayout = bindings[16] as LinearLayout
    @JvmField
    val categoriesRv = bindings[17] as RecyclerView

    /**
     * Stores this binding on the root under R.id.dataBinding so the view leads back to it.
     */
    init {
        root.setTag(R.id.dataBinding, this)
    }

    override fun invalidateAll() {
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = false

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * Empty, since with no variables there is nothing to draw; the rebind requested by
     * invalidateAll ends here.
     */
    override fun executeBindings() {
    }
}
