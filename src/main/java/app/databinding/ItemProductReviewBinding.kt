/*
 * Binds one review and builds its per-criterion rating rows. Setting productReview marks the
 * binding invalidated and requests a rebind. executeBindings then fills the title, author line and
 * text. It also empties the ratings container and inflates a fresh ItemRatingDataBinding row into
 * it for each rating.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.product.ProductReviewData

/**
 * One review of the product's review lists (item_product_review): its summary, who wrote it and
 * when, its text, and one item_rating_data row for each criterion it rates.
 */
class ItemProductReviewBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ViewDataBinding(component, root, 0) {

    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 5, null, null))

    val titleText = bindings[1] as AppCompatTextView
    val reviewByText = bindings[2] as AppCompatTextView
    val detailsText = bindings[3] as AppCompatTextView
    val ratingsContainer = bindings[4] as LinearLayout

    var productReview: ProductReviewData? = null
        set(value) {
            field = value
            // This has the same effect as calling invalidateAll.
            invalidated = true
            requestRebind()
        }

    private var invalidated = true

    init {
        root.setTag(R.id.dataBinding, this)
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
        val review = productReview
        titleText.text = review?.title ?: ""
        // The author line is product_review_by formatted with reviewBy and reviewOn, in that
        // order; a null review blanks it.
        reviewByText.text = if (review == null) "" else root.context.getString(R.string.product_review_by, review.reviewBy, review.reviewOn)
        detailsText.text = review?.details ?: ""
        // Rows are removed before new ones are added, so rebinding a review with 3 ratings leaves
        // 3 rows, not 6.
        ratingsContainer.removeAllViews()
        // A null review loops over an empty list, so the container stays empty.
        for (rating in review?.ratings ?: ArrayList()) {
            // Inflating with attachToParent true adds the row to the container at once. The
            // returned binding is kept only to set its rating.
            val row = DataBindingUtil.inflate<ItemRatingDataBinding>(LayoutInflater.from(root.context), R.layout.item_rating_data,
                ratingsContainer, true)
            row.setRating(rating)
            // The row is bound at once, so its label and stars show in this pass rather than on a
            // later frame.
            row.executePendingBindings()
        }
    }
}
