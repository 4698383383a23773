/*
 * Handles the reply to an address deletion started by AddressBookNavigator. It clears the loading
 * flag in both outcomes and toasts either the server's message or a generic one. It reloads the
 * addresses only when the server reports success.
 */
package app.ui.handlers

import com.lorvilia.mobikul.network.ApiObserver
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.AddressBookActivity
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.BaseModel

class AddressDeleteSubscriber(
    private val _this: AddressBookNavigator,
    activity: AddressBookActivity
) : ApiObserver<BaseModel>(activity, false) {
    override fun onNext(deleteAddress: BaseModel) {
        super.onNext(deleteAddress)
        _this.activity.binding.setLoading(false)
        ToastHelper.showToast(_this.activity, deleteAddress.message)
        // A failed deletion leaves the list on screen as it is.
        if (deleteAddress.success)
            _this.activity.reloadAddresses()


    }

    override fun onError(e: Throwable) {
        super.onError(e)
        _this.activity.binding.setLoading(false)
        ToastHelper.showToast(_this.activity, _this.activity.getString(R.string.something_went_wrong))
    }

}
