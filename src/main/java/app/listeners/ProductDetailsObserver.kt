/*
 * Parses the product page JSON string into a model and passes it to the activity. The subscription
 * joins the activity's composite disposable, and a stream error goes to the activity's
 * showCacheError along with the throwable.
 */
package app.listeners

import androidx.annotation.NonNull
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.ProductDetailsActivity
import com.lorvilia.mobikul.models.product.ProductDetailsPageModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ProductDetailsObserver(private val activity: ProductDetailsActivity) : Observer<Any> {

    override fun onSubscribe(d: Disposable) {
        activity.mCompositeDisposable.add(d)
    }

    override fun onNext(@NonNull response: Any) {
        // A blank response leaves the page as it is; the activity's doOnNext shows the dialog.
        if (!(response as String).isBlank()) {
            val productDetailsPageModel = BaseActivity.mObjectMapper.readValue(response, ProductDetailsPageModel::class.java)
            activity.setProductDetails(productDetailsPageModel)
        }
    }

    override fun onError(e: Throwable) {
        activity.showCacheError(e)
    }


    /**
     * Completion does nothing, so only errors and non-blank responses change the page.
     */
    override fun onComplete() {
        /*intentionally left blank*/
    }
}
