/*
 * Parses the sub-category response and passes it to the activity. Errors go to activity.showError,
 * while blank responses are ignored. Each subscription is added to the activity's composite
 * disposable.
 */
package app.listeners

import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.SubCategoryActivity
import com.lorvilia.mobikul.models.catalog.SubCategoryResponseModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class SubCategoryObserver(val activity: SubCategoryActivity) : Observer<String> {

    override fun onSubscribe(disposable: Disposable) {
        activity.mCompositeDisposable.add(disposable)
    }

    override fun onNext(response: String) {
        // A blank response neither calls onSuccessfulResponse nor shows an error.
        if (!response.isBlank()) {
            val responseModel = BaseActivity.mObjectMapper.readValue(response, SubCategoryResponseModel::class.java)
            activity.onSuccessfulResponse(responseModel)
        }
    }

    override fun onError(e: Throwable) {
        activity.showError(e)
    }

    override fun onComplete() {

    }
}
