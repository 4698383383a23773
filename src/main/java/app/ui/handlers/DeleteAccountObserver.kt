/*
 * Handles the delete-account response for the dialog run by DeleteAccountPresenter. Both outcomes
 * clear the dialog's loading state. Errors show a generic message rather than the server's. On
 * success the dialog is dismissed, and the recently viewed products table, the
 * "customerPreference" preferences and the cached new address are reset. The app then restarts at
 * HomeActivity in a fresh task.
 */
package app.ui.handlers

import android.content.Context
import android.content.Intent

import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.BaseModel
import com.lorvilia.mobikul.models.user.AddressDetailsData

import com.lorvilia.mobikul.network.ApiObserver

class DeleteAccountObserver(
    val fragment: DeleteAccountPresenter, context: Context) : ApiObserver<BaseModel>(context, true) {

    override fun onError(e: Throwable) {
        super.onError(e)
        fragment.mDeleteAccountDialogFragment.mContentViewBinding.setLoading(false)
        ToastHelper.showToast(fragment.mDeleteAccountDialogFragment.requireContext(),
            fragment.mDeleteAccountDialogFragment.getString(R.string.something_went_wrong))
    }

    override fun onNext(deleteAccountResponseModel: BaseModel) {
        super.onNext(deleteAccountResponseModel)
        fragment.mDeleteAccountDialogFragment.mContentViewBinding.setLoading(false)
        // The server message is shown even when the deletion failed.
        ToastHelper.showToast(fragment.mDeleteAccountDialogFragment.requireContext(), deleteAccountResponseModel.message)
        if (deleteAccountResponseModel.success) {
            fragment.mDeleteAccountDialogFragment.dismiss()
            BaseActivity.ensureDatabase()
            // Uses the database returned by ensureDatabase to empty the recently viewed products.
            BaseActivity.ensureDatabase().clearRecentlyViewedProductsTableData()
            // Removes every key in the customer preference file, not only the token.
            AppSharedPref.getSharedPreferenceEditor(fragment.mDeleteAccountDialogFragment.requireContext(), "customerPreference").clear().apply()
            // Overwrites the cached address with an empty AddressDetailsData.
            AppSharedPref.setCustomerCachedNewAddress(fragment.mDeleteAccountDialogFragment.requireContext(), AddressDetailsData())
            ToastHelper.showToast(fragment.mDeleteAccountDialogFragment.requireContext(), fragment.mDeleteAccountDialogFragment.requireContext().getString(R.string.account_deleted_message))
            val homeActivityIntent = Intent(fragment.mDeleteAccountDialogFragment.requireContext(), HomeActivity::class.java)
            // NEW_TASK with CLEAR_TASK drops the existing back stack, so Back cannot return to the
            // deleted account's screens.
            homeActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            fragment.mDeleteAccountDialogFragment.requireContext().startActivity(homeActivityIntent)
        }
    }
}
