package app.ui.handlers

import android.content.Intent
import com.lorvilia.mobikul.activities.AddEditAddressActivity
import com.lorvilia.mobikul.activities.AddressBookActivity

class AddressBookNavigator(val activity: AddressBookActivity) {

    fun openAddressEdit(addressId: String) {
        Intent(activity, AddEditAddressActivity::class.java).run {
            putExtra("addressId", addressId)
            // addressBookModel must already be loaded; !! throws otherwise. The edit result
            // returns under request code 1008.
            putExtra("addressCount", activity.binding.addressBookModel!!.addressCount)
            activity.startActivityForResult(this, 1008)
        }
    }
}
