package app.ui.handlers

import android.content.Intent
import app.ui.listeners.AddressBookFragment
import com.lorvilia.mobikul.activities.AddEditAddressActivity

/** The dashboard addresses tab's actions: a tap on a default address edits it. */
class AddressBookHandler(@JvmField val fragment: AddressBookFragment) {

    fun selectAddress(id: String) {
        fragment.startActivityForResult(Intent(fragment.requireContext(), AddEditAddressActivity::class.java)
            .putExtra("addressId", id), AddEditAddressActivity.requestCode)
    }
}
