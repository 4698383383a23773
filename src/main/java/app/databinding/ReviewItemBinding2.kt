/*
 * Binds one review list row to a review item and a handler, and opens either the review's details
 * or its product when the row or the product name is clicked. Setters store the value, OR a bit
 * into mDirtyFlags and request a rebind. executeBindings takes and clears the bits, redrawing the
 * name, rating row and thumbnail for bit 1 or 4, and the click listeners and language-dependent
 * arrow for bit 4 alone. No observable is registered, so only the setters, setVariable and
 * invalidateAll trigger rebinds.
 */
package app.databinding

import android.content.Intent
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.handlers.ReviewsListHandler
import app.ui.items.ItemClickListener
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.ReviewDetailsActivity
import com.lorvilia.mobikul.helpers.BindingAdapterUtils
import com.lorvilia.mobikul.helpers.MobikulApplication
import com.lorvilia.mobikul.models.user.ReviewsListItem
import common.support.BindingViewHelper
import androidx.databinding.adapters.RatingBarBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * The base class receives slot 1 as image, and 0 as the number of observable slots, so
 * onFieldChange never has a registered observable to handle.
 */
class ReviewItemBinding2 private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) :
    app.databinding.ReviewItemBinding(
        component, view, 0,
        os[1] as AppCompatImageView
    ), ItemClickListener.ItemClickCallback {

    /**
     * All bits are set until init calls invalidateAll, which replaces them with 4, the full-rebind
     * bit.
     */
    var mDirtyFlags: Long = -1

    /**
     * The root view at slot 0 is held as mboundView1; it takes the row click listener.
     */
    val mboundView1: LinearLayoutCompat = os[0] as LinearLayoutCompat
    val mboundView2: AppCompatTextView = os[2] as AppCompatTextView
    val mboundView3: LinearLayoutCompat = os[3] as LinearLayoutCompat
    val mboundView4: AppCompatRatingBar = os[4] as AppCompatRatingBar
    val mboundView5: AppCompatTextView = os[5] as AppCompatTextView
    val mboundView6: AppCompatImageView = os[6] as AppCompatImageView

    /**
     * Created in init with the numbers 1 and 2 that onItemClick switches on; they are attached to
     * mboundView1 and mboundView2 during the full rebind.
     */
    val mCallback29: View.OnClickListener
    val mCallback30: View.OnClickListener

    /**
     * mapBindings collects 7 views into os. Indexes 0 and 2..6 fill the fields above, and index 1
     * is passed up as image.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        ViewDataBinding.mapBindings(component, root, 7, null, null)
    )

    init {
        this.mboundView1.tag = null
        this.mboundView2.tag = null
        this.mboundView3.tag = null
        this.mboundView4.tag = null
        this.mboundView5.tag = null
        this.mboundView6.tag = null
        this.image.tag = null

        view.setTag(R.id.dataBinding, this)
        this.mCallback29 = ItemClickListener(this, 1)
        this.mCallback30 = ItemClickListener(this, 2)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with 4, which every block of executeBindings tests, so a single
            // pass redraws the whole row.
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * True from any setter or invalidateAll until the next executeBindings clears the bits.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun setReview(Review: ReviewsListItem?) {
        // Bit 1 causes the name, rating and image to be redrawn; the listeners are left as they
        // are.
        this.review = Review
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(11)
        requestRebind()
    }

    override fun setHandler(Handler: ReviewsListHandler?) {
        // Bit 2 is tested by no block of executeBindings; the handler is read only when a click
        // arrives.
        this.handler = Handler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(17)
        requestRebind()
    }

    /**
     * Lets generic code set variables by id: 11 goes to setReview and 17 to setHandler, and the
     * true result reports that the id was accepted. Other ids return false and change nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variableId) {
        11 -> { setReview(variable as ReviewsListItem?); true }
        17 -> { setHandler(variable as ReviewsListHandler?); true }
        else -> false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Copies and clears the dirty bits under the lock, then reads review once so every view in
     * this pass comes from the same item.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val review = review
        var reviewCustomerRating = 0f
        // Starts at 0, the value of View.VISIBLE, so mboundView3 stays visible unless the rating
        // is exactly 0f.
        var reviewCustomerRatingMBoundView5AndroidStringXStarsReviewCustomerRatingInt8 = 0
        var reviewThumbNail: String? = null
        var reviewProName: String? = null
        var reviewThumbNailDominantColor: String? = null
        var reviewCustomerRatingMBoundView5AndroidStringXStarsReviewCustomerRating: String? = null

        // flag 1: review changed, flag 4: full rebind
        if ((dirtyFlags and 5L) != 0L) {

            // A null review leaves the rating at 0f and the text and image values null, so the row
            // shows no name and hides the rating row.
            if (review != null) {
                reviewThumbNail = review.thumbNail
                reviewCustomerRating = review.customerRating
                reviewThumbNailDominantColor = review.dominantColor
                reviewProName = review.proName
            }

            // For a rating of 4.5f, the x_stars resource is formatted with 4.5 and mboundView3
            // stays visible; for 0f the text is still formatted but the row is GONE.
            reviewCustomerRatingMBoundView5AndroidStringXStarsReviewCustomerRating =
                mboundView5.resources.getString(R.string.x_stars, reviewCustomerRating)

            val reviewCustomerRatingMboundView4Android0Boolean = reviewCustomerRating == 0f

            if ((dirtyFlags and 5L) != 0L) {
                dirtyFlags = if (reviewCustomerRatingMboundView4Android0Boolean) {
                    dirtyFlags or 16L
                } else {
                    dirtyFlags or 8L
                }
            }
            // the rating row is hidden when there is no rating
            if (reviewCustomerRatingMboundView4Android0Boolean) {
                reviewCustomerRatingMBoundView5AndroidStringXStarsReviewCustomerRatingInt8 = View.GONE
            }
        }

        if ((dirtyFlags and 4L) != 0L) {
            dirtyFlags = if (BindingViewHelper.isLanguage(root, "ar")) {
                dirtyFlags or 64L
            } else {
                dirtyFlags or 32L
            }
        }

        // Listeners and the arrow do not read the review, so they are set only on a full rebind;
        // in Arabic the arrow points left.
        if ((dirtyFlags and 4L) != 0L) {
            this.mboundView1.setOnClickListener(this.mCallback29)
            this.mboundView2.setOnClickListener(this.mCallback30)
            BindingAdapterUtils.setSrcCompat(
                this.mboundView6,
                if (BindingViewHelper.isLanguage(root, "ar")) {
                    AppCompatResources.getDrawable(mboundView6.context, R.drawable.ic_left_arrow_grey)
                } else {
                    AppCompatResources.getDrawable(mboundView6.context, R.drawable.ic_right_arrow_grey)
                }
            )
        }

        if ((dirtyFlags and 5L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, reviewProName)
            this.mboundView3.setVisibility(reviewCustomerRatingMBoundView5AndroidStringXStarsReviewCustomerRatingInt8)
            RatingBarBindingAdapter.setRating(this.mboundView4, reviewCustomerRating)
            TextViewBindingAdapter.setText(this.mboundView5, reviewCustomerRatingMBoundView5AndroidStringXStarsReviewCustomerRating)
            // The thumbnail URL and dominant color both come from the review and are passed
            // together to setImageUrl.
            BindingAdapterUtils.setImageUrl(this.image, reviewThumbNail, reviewThumbNailDominantColor)
        }
    }

    /**
     * Clicking the row needs both handler and review; it starts ReviewDetailsActivity from the
     * handler's context with the review id under "reviewId". Clicking the product name is guarded
     * only by a non-null handler.
     */
    override fun onItemClick(sourceId: Int, callbackArg: View?) {
        when (sourceId) {
            1 -> {
                val handlerReviewJavaLangObjectNull = handler
                val handlerJavaLangObjectNull1 = review
                if (handlerReviewJavaLangObjectNull != null && handlerJavaLangObjectNull1 != null) {
                    val id = handlerJavaLangObjectNull1.id
                    val intent = Intent(handlerReviewJavaLangObjectNull.context, ReviewDetailsActivity::class.java)
                    intent.putExtra("reviewId", id)
                    handlerReviewJavaLangObjectNull.context!!.startActivity(intent)
                }
            }

            2 -> {
                val handlerReviewJavaLangObjectNull = handler
                val handlerJavaLangObjectNull1 = review
                if (handlerReviewJavaLangObjectNull != null) {
                    val reviewsListItem = handlerJavaLangObjectNull1!!
                    // The application context is cast to the app's application class, which builds
                    // the product screen intent from the handler's context.
                    val application =
                        handlerReviewJavaLangObjectNull.context?.applicationContext as MobikulApplication
                    val productDetailsActivity =
                        application.getProductDetailsActivity(handlerReviewJavaLangObjectNull.context!!)
                    // Product id, name, thumbnail and dominant color from the review are passed as
                    // extras under the keys shown.
                    productDetailsActivity.putExtra("productId", reviewsListItem.productId)
                    productDetailsActivity.putExtra("productName", reviewsListItem.proName)
                    productDetailsActivity.putExtra("productImage", reviewsListItem.thumbNail)
                    productDetailsActivity.putExtra("productDominantColor", reviewsListItem.dominantColor)
                    handlerReviewJavaLangObjectNull.context!!.startActivity(productDetailsActivity)
                }
            }
            else -> {
            }
        }
    }
}
