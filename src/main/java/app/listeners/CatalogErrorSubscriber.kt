/*
 * Observes a catalog request on a retry path. A non-blank String reply is parsed into a products
 * model and passed to the activity even when it lists no products. A blank reply or a stream error
 * shows a blocking error dialog whose buttons retry or leave. The Throwable given at construction
 * is the cause shown for a blank reply.
 */
package app.listeners

import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.CatalogActivity
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.models.catalog.CatalogProductsResponseModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CatalogErrorSubscriber(private val activity: CatalogActivity, private val error: Throwable?) : Observer<Any> {

    override fun onSubscribe(d: Disposable) {
        // Tied to the activity's composite, so the subscription is disposed together with the
        // activity's other subscriptions.
        activity.mCompositeDisposable.add(d)
    }

    override fun onComplete() {

    }

    override fun onNext(response: Any) {
        if ((response as String).isNotBlank()) {
            activity.onSuccessfulResponse(BaseActivity.mObjectMapper.readValue(response, CatalogProductsResponseModel::class.java))
        } else {
            // Not cancelable, so the user must choose either retry or dismiss; errors from the
            // stream itself are shown by onError.
            showError(error)
        }
    }

    override fun onError(e: Throwable) {
        showError(e)
    }

    private fun showError(cause: Throwable?) {
        AlertDialogHelper.showNewCustomDialog(activity = activity, title = activity.getString(R.string.error),
                message = NetworkHelper.getErrorMessage(activity, cause),
                setCancelable = false,
                positiveBtnText = activity.getString(R.string.try_again), positiveBtnClickListener = CatalogDismissListener(activity),
                negativeBtnText = activity.getString(R.string.dismiss), negativeBtnClickListener = CatalogExitDialogListener(activity))
    }
}
