/*
 * Parses raw JSON strings from an RxJava stream into an order-list model and passes each one to
 * updateOrderList. Subscriptions go to the activity's composite disposable.
 */
package app.ui.listeners

import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.models.user.OrderListResponseModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class OrderListResponseObserver(private val fragment: OrderListFragment) : Observer<Any> {

    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
        (fragment.context as BaseActivity).mCompositeDisposable.add(d)
    }

    override fun onNext(response: Any) {
        (response as String).let {
            // A blank string leaves the list unchanged.
            if (it.isBlank()) {
                return
            }
            OrderListFragment.updateOrderList(fragment, BaseActivity.mObjectMapper.readValue(it, OrderListResponseModel::class.java))
        }
    }

    /**
     * Errors are ignored, so the list simply stays as it was.
     */
    override fun onError(e: Throwable) {
    }
}
