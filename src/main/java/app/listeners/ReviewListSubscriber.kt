/*
 * Parses a review list response string with the shared object mapper and passes it to the
 * activity; the subscription joins the activity's composite disposable.
 */
package app.listeners

import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.MyReviewListActivity
import com.lorvilia.mobikul.models.user.ReviewListResponseModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ReviewListSubscriber(private val activity: MyReviewListActivity) : Observer<String> {
    override fun onSubscribe(disposable: Disposable) {
        activity.mCompositeDisposable.add(disposable)
    }

    override fun onNext(response: String) {
        if (!response.isBlank()) {
            val reviewListResponseModel: ReviewListResponseModel =
                BaseActivity.mObjectMapper.readValue(response, ReviewListResponseModel::class.java)
            // Blank strings, pages with no reviews and errors never reach the activity; the check
            // uses this page's list, not the total.
            if (reviewListResponseModel.reviewList.size > 0) {
                activity.onSuccessfulResponse(reviewListResponseModel)
            }
        }
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }

}
