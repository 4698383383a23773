/*
 * Parses the wish list response string and passes it to the activity, or shows the activity's
 * error dialog on failure; the subscription joins the activity's composite disposable.
 */
package app.listeners

import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.MyWishListActivity
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.models.user.WishListResponseModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class WishListSubscriber(private val activity: MyWishListActivity) : Observer<String> {
    override fun onSubscribe(disposable: Disposable) {
        activity.mCompositeDisposable.add(disposable)
    }

    override fun onNext(response: String) {
        if (!response.isBlank()) {
            val wishListResponseModel: WishListResponseModel =
                BaseActivity.mObjectMapper.readValue(response, WishListResponseModel::class.java)
            // A blank string or a total count of zero is dropped without reaching the activity.
            if (wishListResponseModel.totalCount > 0) {
                activity.onSuccessfulResponse(wishListResponseModel)
            }
        }
    }

    override fun onError(e: Throwable) {
        // The network helper supplies the message, and the dialog gets a remove listener for the
        // same activity.
        activity.showErrorDialog(NetworkHelper.getErrorMessage(activity, e), MyWishListRemoveListener(activity))
    }

    override fun onComplete() {
    }

}
