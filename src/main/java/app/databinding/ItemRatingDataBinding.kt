/*
 * Shows one rating criterion as a label and stars. setRating stores the rating and requests a
 * rebind without raising the invalidated flag. hasPendingBindings instead compares the rating with
 * the one last shown, and executeBindings records it as shown while writing the views.
 */
package app.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.user.ProductRatingData

/**
 * The stars of a review for one criterion (item_rating_data). The adapter writes the base's rating
 * field directly, so the row counts as pending whenever it differs from what it last showed.
 */
class ItemRatingDataBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ProductRatingBinding(component, root, 0) {

    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 3, null, null))

    val labelText = bindings[1] as AppCompatTextView
    val ratingBar = bindings[2] as AppCompatRatingBar

    private var shown: ProductRatingData? = null
    private var invalidated = true

    init {
        root.setTag(R.id.dataBinding, this)
    }

    override fun setRating(rating: ProductRatingData?) {
        this.rating = rating
        requestRebind()
    }

    override fun invalidateAll() {
        invalidated = true
        requestRebind()
    }

    /**
     * This is an identity comparison: assigning a different object, even with equal values, counts
     * as pending. Changing fields of the object already shown does not.
     */
    override fun hasPendingBindings(): Boolean = invalidated || shown !== rating

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 11) return false
        setRating(variable as ProductRatingData?)
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        invalidated = false
        // Recording the bound object here keeps hasPendingBindings false until rating is replaced
        // or invalidateAll is called.
        shown = rating
        labelText.text = rating?.label ?: ""
        // No rating shows an empty label and 0 stars.
        ratingBar.rating = rating?.value ?: 0f
    }
}
