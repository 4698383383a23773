/*
 * Handles address-book actions from the address list: opening an address for editing in
 * AddEditAddressActivity, and deleting one after the user confirms. Deleting first shows a warning
 * dialog. Only its delete button raises the loading flag and sends the request. The reply goes to
 * AddressDeleteSubscriber, which receives this navigator so it can reach the activity again.
 */
package app.ui.handlers

import android.content.DialogInterface
import android.content.Intent
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.AddEditAddressActivity
import com.lorvilia.mobikul.activities.AddressBookActivity
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AddressBookNavigator(val activity: AddressBookActivity) {

    fun openAddressEdit(addressId: String) {
        Intent(activity, AddEditAddressActivity::class.java).run {
            putExtra("addressId", addressId)
            // addressBook must already be loaded; !! throws otherwise. The edit result
            // returns under AddEditAddressActivity.requestCode.
            putExtra("addressCount", activity.binding.addressBook!!.addressCount)
            activity.startActivityForResult(this, AddEditAddressActivity.requestCode)
        }
    }

    /** Asks to confirm, then deletes the address; AddressDeleteSubscriber takes the reply. */
    fun deleteAddress(addressId: String) {
        AlertDialogHelper.showNewCustomDialog(activity, activity.getString(R.string.warning),
            activity.getString(R.string.delete_address_warning), false,
            activity.getString(R.string.delete), DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                // Loading starts only after confirmation. The cancel button just dismisses the
                // dialog and sends nothing.
                activity.binding.setLoading(true)
                // The request runs on the io scheduler and returns to the main thread, where
                // AddressDeleteSubscriber clears this flag and may reload the list.
                ApiClient.getClient()!!.create(ApiDetails::class.java)
                    .deleteAddress(AppSharedPref.getStoreId(activity), AppSharedPref.getCustomerToken(activity), addressId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(AddressDeleteSubscriber(this, activity))
            },
            activity.getString(R.string.cancel), DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
    }
}
