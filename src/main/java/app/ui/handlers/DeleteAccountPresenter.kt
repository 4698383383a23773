/*
 * Deletes the account only after checking the password again. verifyPassword sends a login call
 * with the stored customer email and the entered password, and DeleteAccountLoginObserver issues
 * the delete call only once that login succeeds. The dialog's loading state is driven from both
 * steps, and the result of the delete call goes to DeleteAccountObserver.
 */
package app.ui.handlers

import android.content.Context
import app.network.UserApi
import app.ui.listeners.DeleteAccountDialog
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.BaseModel
import com.lorvilia.mobikul.models.user.LoginFormModel
import com.lorvilia.mobikul.models.user.LoginResponseModel
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.ui.listeners.DismissDialogListener

/**
 * Presents the delete-account flow for [app.ui.listeners.DeleteAccountDialog]: re-verifies the entered
 * password with [UserApi.login], and on success submits [ApiDetails.deleteAccount].
 */
class DeleteAccountPresenter(var mDeleteAccountDialogFragment: DeleteAccountDialog) {

    /**
     * The keyboard is hidden and loading shown before the call is made.
     */
    fun verifyPassword(loginModel: LoginFormModel?) {
        Utils.hideKeyboard(mDeleteAccountDialogFragment.mContentViewBinding.passwordTil)
        mDeleteAccountDialogFragment.mContentViewBinding.setLoading(true)
        // The email always comes from the stored customer email, so any email already in the model
        // is not used.
        loginModel?.email = AppSharedPref.getCustomerEmail(mDeleteAccountDialogFragment.requireContext())
        // The login runs on the io scheduler and reports on the main thread, where the observer
        // changes the dialog's views.
        UserApi.login(mDeleteAccountDialogFragment.requireContext(), loginModel!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(DeleteAccountLoginObserver(this, loginModel, mDeleteAccountDialogFragment.requireContext()))
    }

    /**
     * Keeps loginModel so that a retry can send the same credentials again.
     */
    class DeleteAccountLoginObserver(private val presenter: DeleteAccountPresenter, private val loginModel: LoginFormModel?,
                                     context: Context) : ApiObserver<LoginResponseModel>(context, true) {

        /**
         * On failure, loading ends and a dialog offers either to retry the login through
         * RetryLoginAction or to dismiss.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            presenter.mDeleteAccountDialogFragment.mContentViewBinding.setLoading(false)
            AlertDialogHelper.showNewCustomDialog(presenter.mDeleteAccountDialogFragment.context as BaseActivity,
                    presenter.mDeleteAccountDialogFragment.getString(R.string.error),
                    NetworkHelper.getErrorMessage(presenter.mDeleteAccountDialogFragment.requireContext(), e),
                    false,
                    presenter.mDeleteAccountDialogFragment.getString(R.string.try_again),
                    RetryLoginAction(presenter, loginModel),
                    presenter.mDeleteAccountDialogFragment.getString(R.string.dismiss),
                    DismissDialogListener.INSTANCE)
        }

        override fun onNext(loginResponseModel: LoginResponseModel) {
            super.onNext(loginResponseModel)
            presenter.mDeleteAccountDialogFragment.mContentViewBinding.setLoading(false)
            if (loginResponseModel.success) {
                // Loading is switched off for every response and switched back on only after a
                // successful check, so it stays visible during the delete request.
                presenter.mDeleteAccountDialogFragment.mContentViewBinding.setLoading(true)
                // The delete request is identified only by website id, store id and customer
                // token, all taken from shared preferences.
                ApiClient.getClient()!!.create(ApiDetails::class.java)
                        .deleteAccount(AppSharedPref.getWebsiteId(presenter.mDeleteAccountDialogFragment.requireContext()),
                                AppSharedPref.getStoreId(presenter.mDeleteAccountDialogFragment.requireContext()),
                                AppSharedPref.getCustomerToken(presenter.mDeleteAccountDialogFragment.requireContext()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(DeleteAccountObserver(presenter, presenter.mDeleteAccountDialogFragment.requireContext()))
            } else {
                // A failed check shows the server's message as a toast, and no delete request is
                // made.
                ToastHelper.showToast(presenter.mDeleteAccountDialogFragment.requireContext(), loginResponseModel.message)
            }
        }
    }
}
