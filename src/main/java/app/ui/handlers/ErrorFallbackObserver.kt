package app.ui.handlers

import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.models.user.ShipmentDetailsData
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import app.ui.listeners.DismissDialogListener

/**
 * When a shipment could not be loaded offline (or was not modified), shows the copy kept from the
 * last load; without one, the error that stopped the load.
 */
class ErrorFallbackObserver(val controller: ShipmentController, val error: Throwable) : Observer<String> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(response: String) {
        if (response.isBlank()) {
            showError()
        } else {
            controller.onSuccessfulResponse(BaseActivity.mObjectMapper.readValue(response, ShipmentDetailsData::class.java))
        }
    }

    override fun onError(e: Throwable) {
        showError()
    }

    override fun onComplete() {
    }

    private fun showError() {
        val fragment = controller.mFragmentContext
        AlertDialogHelper.showNewCustomDialog(fragment.requireContext(), fragment.getString(R.string.error),
            NetworkHelper.getErrorMessage(fragment.requireContext(), error), false, fragment.getString(R.string.ok), DismissDialogListener.INSTANCE)
    }
}
