/*
 * Binds the review details screen. The private constructor receives an eight-slot mapping of the
 * layout, passes the review list (found by id, slot 7) to the base and keeps slots 1 to 6. Setting
 * the review details or the loader flag marks the binding dirty and requests a rebind.
 * executeBindings then shows or hides the progress bar and writes the product, title, text, date
 * and image. The handler is used only from the product name's click listener.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import app.ui.handlers.ReviewHandler
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.BindingAdapterUtils
import com.lorvilia.mobikul.models.user.ReviewDetailsResponseModel

/**
 * A review the customer wrote (activity_review_details): the product (its name opens the product
 * page), the stars per criterion in reviewList, the title, text and date.
 */
class ReviewDetailsBinding2 private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ReviewDetailsBinding(component, root, 0, bindings[7] as RecyclerView) {

    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 8, null, sViewsWithIds))

    val productImage = bindings[1] as AppCompatImageView
    val productNameText = bindings[2] as AppCompatTextView
    val titleText = bindings[3] as AppCompatTextView
    val detailsText = bindings[4] as AppCompatTextView
    val dateText = bindings[5] as AppCompatTextView
    val progressBar = bindings[6] as ProgressBar

    private var dirty = true

    init {
        root.setTag(R.id.dataBinding, this)
        // The listener reads the current details and handler at tap time, so it is set once and
        // still works for later values; it does nothing while either is null.
        productNameText.setOnClickListener { mReviewDetails?.let { mReviewHandler?.onClickProduct(it) } }
    }

    override fun setShowLoader(showLoader: Boolean?) {
        mShowLoader = showLoader
        invalidateAll()
    }

    /**
     * No rebind is requested, since no bound view depends on the handler.
     */
    override fun setReviewHandler(reviewHandler: ReviewHandler?) {
        mReviewHandler = reviewHandler
    }

    override fun setReviewDetails(reviewDetails: ReviewDetailsResponseModel?) {
        mReviewDetails = reviewDetails
        invalidateAll()
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variableId) {
        11 -> { setReviewDetails(variable as ReviewDetailsResponseModel?); true }
        17 -> { setReviewHandler(variable as ReviewHandler?); true }
        31 -> { setShowLoader(variable as Boolean?); true }
        else -> false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        dirty = false
        // Only an explicit true shows the bar; null or false hides it. This runs before the null
        // check, so the loader still updates when no details are set.
        progressBar.visibility = if (mShowLoader == true) View.VISIBLE else View.GONE
        // With no details, the text views and the image keep whatever they last showed.
        val details = mReviewDetails ?: return
        productNameText.text = details.productName
        titleText.text = details.title
        detailsText.text = details.details
        dateText.text = root.resources.getString(R.string.reviewed_on_x, details.reviewDate)
        BindingAdapterUtils.setImageUrl(productImage, details.thumbNail, details.dominantColor)
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.review_list, 7)
        }
    }
}
