/*
 * Parses the account-info response into AccountInfoResponseModel and passes it to the activity, or
 * shows an error dialog with try-again and dismiss actions. onSubscribe adds each subscription to
 * the activity's composite disposable. A blank response has no exception of its own, so the
 * Throwable given to the constructor is used as the cause shown in that case.
 */
package app.listeners

import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.AccountInfoActivity
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.models.user.AccountInfoResponseModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class AccountInfoObserver(val activity: AccountInfoActivity, val error: Throwable) : Observer<String> {

    override fun onSubscribe(disposable: Disposable) {
        activity.mCompositeDisposable.add(disposable)
    }

    override fun onNext(response: String) {
        if (!response.isBlank()) {
            val responseModel = BaseActivity.mObjectMapper.readValue(response, AccountInfoResponseModel::class.java)
            activity.onSuccessfulResponse(responseModel)
        } else {
            showError(error)
        }
    }

    override fun onError(e: Throwable) {
        showError(e)
    }

    /**
     * Both the blank-response path and onError end here. The try-again button is wired to
     * AccountInfoReloadListener and the dismiss button to AccountInfoDismissListener2.
     */
    private fun showError(cause: Throwable) {
        AlertDialogHelper.showNewCustomDialog(
            activity,
            activity.getString(R.string.error),
            NetworkHelper.getErrorMessage(activity, cause),
            false,
            activity.getString(R.string.try_again),
            AccountInfoReloadListener(activity),
            activity.getString(R.string.dismiss),
            AccountInfoDismissListener2(activity)
        )
    }

    override fun onComplete() {

    }
}
