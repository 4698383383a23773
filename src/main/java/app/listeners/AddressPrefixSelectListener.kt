/*
 * Stores the spinner's selected item as the prefix of the address in the activity's bound form.
 */
package app.listeners

import android.view.View
import android.widget.AdapterView
import com.lorvilia.mobikul.activities.AddEditAddressActivity

class AddressPrefixSelectListener(private val activity: AddEditAddressActivity) : AdapterView.OnItemSelectedListener {

    override fun onNothingSelected(parent: AdapterView<*>) {
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Nothing is written when the selection, form or address data is null.
        parent.selectedItem?.let {
            activity.mContentViewBinding.addressForm?.addressData?.prefix = it.toString()
        }
    }
}
