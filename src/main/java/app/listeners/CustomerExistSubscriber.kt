/*
 * Handles the check of whether an email already belongs to a customer while an address is added.
 * Flag one is cleared when the call ends either way. If the account exists, a sign-in dialog is
 * offered.
 */
package app.listeners

import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.AddEditAddressActivity
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.models.user.CheckCustomerByEmailResponseData
import com.lorvilia.mobikul.network.ApiObserver

class CustomerExistSubscriber(private val activity: AddEditAddressActivity) : ApiObserver<CheckCustomerByEmailResponseData>(activity, true) {
    override fun onNext(responseModel: CheckCustomerByEmailResponseData) {
        super.onNext(responseModel)
        activity.mContentViewBinding.setFlagOne(false)
        if (responseModel.success && responseModel.isCustomerExist) {
            // Sign in leads to the login redirect listener, and continue uses the shared dismiss
            // listener.
            AlertDialogHelper.showNewCustomDialog(activity, activity.getString(R.string.sign_in), activity.getString(R.string.customer_exist),
                    false, activity.getString(R.string.sign_in),
                    LoginRedirectDialogListener(activity), activity.getString(R.string.continue_text),
                    DismissDialogListener.instance)
        }
    }

    override fun onError(t: Throwable) {
        super.onError(t)
        activity.mContentViewBinding.setFlagOne(false)
    }
}
