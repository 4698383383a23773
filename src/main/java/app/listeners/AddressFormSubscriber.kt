/*
 * Parses the address form response string and hands it to the activity, or shows an error dialog
 * whose buttons retry the save or cancel; the subscription joins the activity's composite
 * disposable.
 */
package app.listeners

import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.AddEditAddressActivity
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.models.user.AddressFormResponseModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class AddressFormSubscriber(private val activity: AddEditAddressActivity, private val error: Throwable) :
    Observer<String> {
    override fun onSubscribe(disposable: Disposable) {
        activity.mCompositeDisposable.add(disposable)
    }

    override fun onNext(response: String) {
        if (!response.isBlank()) {
            val addressFormResponseModel: AddressFormResponseModel =
                BaseActivity.mObjectMapper.readValue(response, AddressFormResponseModel::class.java)
            activity.onSuccessfulResponse(addressFormResponseModel)
        } else {
            // A blank response carries no error of its own, so the throwable given to the
            // constructor is shown instead.
            showError(error)
        }
    }

    override fun onError(e: Throwable) {
        showError(e)
    }

    /**
     * The dialog message is built from the cause by the network helper; try-again gets a save
     * listener and dismiss gets a cancel listener, both bound to the same activity.
     */
    private fun showError(cause: Throwable?) {
        activity.apply {
            AlertDialogHelper.showNewCustomDialog(
                activity,
                getString(R.string.error),
                NetworkHelper.getErrorMessage(activity, cause),
                false,
                getString(R.string.try_again),
                AddEditAddressSaveListener(activity),
                getString(R.string.dismiss),
                AddEditAddressCancelListener(activity)
            )
        }
    }

    override fun onComplete() {
    }

}
