/*
 * Observes a catalog request and hands the parsed products model to the activity only when the
 * String reply is non-blank and its product list is non-empty; anything else, including errors, is
 * ignored.
 */
package app.listeners

import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.CatalogActivity
import com.lorvilia.mobikul.models.catalog.CatalogProductsResponseModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CatalogResponseSubscriber(private val activity: CatalogActivity) : Observer<Any> {

    override fun onSubscribe(d: Disposable) {
        activity.mCompositeDisposable.add(d)
    }

    override fun onComplete() {

    }

    override fun onNext(response: Any) {
        if ((response as String).isNotBlank()) {
            val catalogResponseModel = BaseActivity.mObjectMapper.readValue(response, CatalogProductsResponseModel::class.java)
            if (catalogResponseModel.productList.isNotEmpty()) {
                activity.onSuccessfulResponse(catalogResponseModel)
            }
        }
    }

    /**
     * Errors are dropped without any feedback to the user.
     */
    override fun onError(e: Throwable) {

    }
}
