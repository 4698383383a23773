/*
 * Stores the spinner's selected item as the suffix of the address in the activity's bound form.
 */
package app.listeners

import android.view.View
import android.widget.AdapterView
import com.lorvilia.mobikul.activities.AddEditAddressActivity

class AddressSuffixSelectListener(private val activity: AddEditAddressActivity) : AdapterView.OnItemSelectedListener {

    override fun onNothingSelected(parent: AdapterView<*>) {
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // The form must already be bound, since it is dereferenced with !!.
        activity.mContentViewBinding.addressForm!!.addressData.suffix = parent.selectedItem.toString()
    }
}
