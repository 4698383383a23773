/*
 * Parses a page of downloadable products and passes it to the activity only when it holds at least
 * one item. Blank responses, empty pages and errors are all dropped without notice. Each
 * subscription is added to the activity's composite disposable.
 */
package app.listeners

import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.MyDownloadableProductsActivity
import com.lorvilia.mobikul.models.user.DownloadableProductsListResponseModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class DownloadableProductsObserver(val activity: MyDownloadableProductsActivity) : Observer<String> {

    override fun onSubscribe(disposable: Disposable) {
        activity.mCompositeDisposable.add(disposable)
    }

    override fun onNext(response: String) {
        if (!response.isBlank()) {
            val responseModel = BaseActivity.mObjectMapper.readValue(response, DownloadableProductsListResponseModel::class.java)

            // An empty page never reaches onSuccessfulResponse, so the activity's current state
            // stays unchanged.
            if (responseModel.downloadsList.size > 0) {
                activity.onSuccessfulResponse(responseModel)
            }
        }
    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }
}
