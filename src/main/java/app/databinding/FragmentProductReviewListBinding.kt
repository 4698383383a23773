/*
 * Binds the review list header: the count text and the loading spinner, while the list itself is
 * handed to the base class. Both setters store their value and mark the whole binding dirty, and
 * executeBindings then rebuilds both views. setVariable accepts no id, so values must come through
 * the setters.
 */
package app.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.product.ReviewListData

/**
 * The product's review list (fragment_product_review_list): how many reviews it has, the reviews,
 * and the spinner while they load.
 */
class FragmentProductReviewListBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ReviewDataBinding(component, root, 0, bindings[3] as RecyclerView) {

    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 4, null, null))

    val countText = bindings[1] as AppCompatTextView
    val progressBar = bindings[2] as ProgressBar

    /**
     * Starts true so the first pass binds before any setter is called.
     */
    private var invalidated = true

    init {
        root.setTag(R.id.dataBinding, this)
    }

    override fun setReviewData(reviewData: ReviewListData?) {
        this.reviewData = reviewData
        invalidateAll()
    }

    override fun setIsLoading(isLoading: Boolean?) {
        this.isLoading = isLoading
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
        val data = reviewData
        // Without data the count is blank instead of formatted; with data, totalCount is passed as
        // the argument of the x_reviews string.
        countText.text = if (data == null) "" else root.resources.getString(R.string.x_reviews, data.totalCount)
        // Only an explicit true shows the spinner; null hides it.
        progressBar.visibility = if (isLoading == true) View.VISIBLE else View.GONE
    }
}
