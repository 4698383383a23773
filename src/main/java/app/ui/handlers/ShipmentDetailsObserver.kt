package app.ui.handlers

import android.content.Context
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.schedulers.Schedulers
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.models.user.ShipmentDetailsData
import io.reactivex.android.schedulers.AndroidSchedulers
import retrofit2.HttpException
import app.ui.listeners.DismissDialogListener

/**
 * Observer for the shipment details request: hands a successful response to the controller,
 * otherwise shows an error dialog or falls back to the cached response.
 */

class ShipmentDetailsObserver(val controller: ShipmentController, context: Context) : ApiObserver<ShipmentDetailsData>(context, true) {

    /**
     * Invoked with a new emission value.
     *
     * @param shipmentDetailsData the new emission value
     */
    override fun onNext(shipmentDetailsData: ShipmentDetailsData) {
        super.onNext(shipmentDetailsData)
        // Loading is cleared before branching, so the indicator stops whether or not the request
        // succeeded.
        controller.mFragmentContext.getContentViewBinding().setLoading(false)
        if (shipmentDetailsData.success) {
            controller.onSuccessfulResponse(shipmentDetailsData)
        } else {
            // A response with success false still arrives through onNext; its server message is
            // shown instead of calling the controller.
            AlertDialogHelper.showNewCustomDialog(
                    controller.mFragmentContext.context as BaseActivity, controller.mFragmentContext.getString(R.string.error),
                    shipmentDetailsData.message, false, controller.mFragmentContext.getString(R.string.ok), DismissDialogListener.INSTANCE, "", null)
        }
    }

    /**
     * Called once the Observable has terminated using Observer#onError(Throwable) onError, no further
     * events will be delivered.
     *
     *
     * If the Observable calls this method, it must not call Observer#onNext onNext or
     * Observer#onComplete onCompleted.
     *
     * @param e [Throwable] received by Observer from Observable. Passed to `onError` of registered Observer
     */
    override fun onError(e: Throwable) {
        super.onError(e)
        controller.mFragmentContext.getContentViewBinding().setLoading(false)

        // Show an error only when online and the failure is not HTTP 304 Not Modified; when
        // offline or on 304, the cached response for this screen is used instead.
        if (NetworkHelper.isNetworkAvailable(controller.mFragmentContext.requireContext()) && !(e is HttpException && e.code() == 304)) {
            AlertDialogHelper.showNewCustomDialog(
                controller.mFragmentContext.context as BaseActivity, controller.mFragmentContext.getString(R.string.error),
                NetworkHelper.getErrorMessage(controller.mFragmentContext.requireContext(), e), false, controller.mFragmentContext.getString(R.string.ok), DismissDialogListener.INSTANCE, "", null)
        } else {
            // The cached response is looked up by the activity's mHashIdentifier and delivered on
            // the main thread to ErrorFallbackObserver, which also gets the original error.
            BaseActivity.getDatabaseHelper().getResponseFromDatabaseOnThread((controller.mFragmentContext.context as BaseActivity).mHashIdentifier)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ErrorFallbackObserver(controller, e))
        }
    }
}
