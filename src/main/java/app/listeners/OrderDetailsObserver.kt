/*
 * Parses the order details JSON string and hands the model to the activity for display. The
 * subscription is added to the activity's composite disposable. Errors and completion are ignored,
 * so a failed request leaves the screen as it was.
 */
package app.listeners

import androidx.annotation.NonNull
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.OrderDetailsActivity
import com.lorvilia.mobikul.models.user.OrderDetailsModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class OrderDetailsObserver(private val activity: OrderDetailsActivity) : Observer<Any> {

    override fun onSubscribe(d: Disposable) {
        activity.mCompositeDisposable.add(d)
    }

    override fun onNext(@NonNull response: Any) {
        // The response must be a String; a blank one shows nothing.
        if (!(response as String).isBlank()) {
            val orderDetailsData  = BaseActivity.mObjectMapper.readValue(response, OrderDetailsModel::class.java)
            activity.showOrderDetails(orderDetailsData)
        }
    }

    override fun onError(e: Throwable) {
        /*intentionally left blank*/
    }


    override fun onComplete() {
        /*intentionally left blank*/
    }
}
