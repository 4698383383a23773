/*
 * Binds the advanced search screen. The loader shows while loading. The search card, reset button
 * and fab show only once form data is set and loading is not in progress. Setting the loader flag
 * or the form data marks the binding dirty and requests a rebind, while the handler is only
 * stored. setVariable maps ids 9, 11 and 17 to the three setters and returns false for any other
 * id.
 */
package app.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import app.ui.handlers.AdvancedSearchState
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.catalog.AdvancedSearchFormModel

/**
 * The advanced search screen (activity_advanced_search): the form's card and container (the screen
 * adds a row per field), the reset button, the search button (fab) and the loader.
 */
class AdvancedSearchBinding2 private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    AdvancedSearchBinding(component, root, 0, bindings[3] as LinearLayoutCompat, bindings[1] as NestedScrollView,
        bindings[2] as MaterialCardView) {

    /**
     * Seven slots from the layout's binding tags. Slots 1 to 3 go to the parent class and slots 4
     * to 6 to the fields below.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 7, null, null))

    @JvmField
    val resetButton = bindings[4] as AppCompatButton
    @JvmField
    val fab = bindings[5] as FloatingActionButton
    @JvmField
    val loader = bindings[6] as ProgressBar

    private var dirty = true

    init {
        root.setTag(R.id.dataBinding, this)
    }

    override fun setShowLoader(showLoader: Boolean?) {
        mShowLoader = showLoader
        invalidateAll()
    }

    override fun setSearchFormData(SearchFormData: AdvancedSearchFormModel?) {
        mSearchFormData = SearchFormData
        invalidateAll()
    }

    /**
     * Stored without a rebind because executeBindings reads nothing from it.
     */
    override fun setSearchHandler(SearchHandler: AdvancedSearchState?) {
        mSearchHandler = SearchHandler
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variableId) {
        9 -> { setShowLoader(variable as Boolean?); true }
        11 -> { setSearchFormData(variable as AdvancedSearchFormModel?); true }
        17 -> { setSearchHandler(variable as AdvancedSearchState?); true }
        else -> false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * Example: form data set and showLoader false gives loader gone and card, reset and fab
     * visible. showLoader true hides all three and shows the loader. With no form data and no
     * loading, none of the four is visible. Reset and fab copy the card's visibility, so the card
     * must be set first.
     */
    override fun executeBindings() {
        dirty = false
        val loading = mShowLoader == true
        loader.visibility = if (loading) View.VISIBLE else View.GONE
        searchCard.visibility = if (mSearchFormData == null || loading) View.GONE else View.VISIBLE
        resetButton.visibility = searchCard.visibility
        fab.visibility = searchCard.visibility
    }
}
