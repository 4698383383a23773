/*
 * Binds one rating criterion of the review form in both directions. setData stores the form entry
 * and schedules a rebind that shows its name and stars. The bar's change listener writes each new
 * rating back into that same entry's ratingValue. setVariable accepts no id, so the entry can only
 * be given through setData.
 */
package app.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.product.RatingFormData

/**
 * One criterion of the review form (item_product_create_review_rating): its name and the stars
 * given, which the bar writes back into the data.
 */
class ItemProductCreateReviewRatingBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    RatingFormBinding(component, root, 0, bindings[2] as AppCompatRatingBar) {

    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 3, null, null))

    val nameText = bindings[1] as AppCompatTextView

    private var invalidated = true

    init {
        root.setTag(R.id.dataBinding, this)
        // The listener does not check whether the user made the change, and with no data it stores
        // nothing.
        ratingBar.setOnRatingBarChangeListener { _, rating, _ -> data?.ratingValue = rating }
    }

    override fun setData(data: RatingFormData?) {
        this.data = data
        invalidateAll()
    }

    override fun invalidateAll() {
        invalidated = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = invalidated

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        invalidated = false
        val current = data
        nameText.text = current?.name ?: ""
        // Without data, the bar is reset to 0 stars.
        ratingBar.rating = current?.ratingValue ?: 0f
    }
}
