/*
 * Parses a page of orders and passes it to the activity only when the page is not empty. Blank
 * responses, empty pages and errors are ignored. Each subscription is added to the activity's
 * composite disposable.
 */
package app.listeners

import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.MyOrdersActivity
import com.lorvilia.mobikul.models.user.OrderListResponseModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class MyOrdersObserver(val activity : MyOrdersActivity) : Observer<String> {

    override fun onSubscribe(disposable: Disposable) {
        activity.mCompositeDisposable.add(disposable)
    }

    override fun onNext(response: String) {
        if (!response.isBlank()) {
            val responseModel = BaseActivity.mObjectMapper.readValue(response, OrderListResponseModel::class.java)

            // An empty order page is not forwarded, so onSuccessfulResponse only ever sees
            // non-empty lists.
            if (responseModel.orderList.size > 0) {
                activity.onSuccessfulResponse(responseModel)
            }
        }
    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }
}
