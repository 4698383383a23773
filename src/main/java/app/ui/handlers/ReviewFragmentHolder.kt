package app.ui.handlers

import app.ui.listeners.ProductCreateReviewBottomSheetFragment
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * The review form's handler (layout variable handler) over its ProductCreateReviewBottomSheetFragment: sends the review.
 */
class ReviewFragmentHolder(val fragment: ProductCreateReviewBottomSheetFragment) {

    /** Sends the nickname, summary, comment and the stars given per criterion; ReviewSubmitSubscriber takes the reply. */
    fun submitReview() {
        val binding = fragment.getBinding()
        val review = binding.mReviewData ?: return
        val ratings = JSONObject()
        for (rating in fragment.ratingFormDataList) {
            if (rating.ratingValue > 0) {
                ratings.put(rating.id, rating.ratingValue.toInt())
            }
        }
        binding.setLoading(true)
        val context = fragment.requireContext()
        ApiClient.getClient()!!.create(ApiDetails::class.java).saveReview(
            AppSharedPref.getStoreId(context), AppSharedPref.getCustomerToken(context), binding.mProductId ?: "",
            review.nickname, review.summary, review.comment, ratings.toString()
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReviewSubmitSubscriber(this, context))
    }
}
