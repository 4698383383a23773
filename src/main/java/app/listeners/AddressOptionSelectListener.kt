/*
 * Writes the option picked in a spinner into the activity, under the attribute's name.
 */
package app.listeners

import android.view.View
import android.widget.AdapterView
import com.lorvilia.mobikul.activities.AddEditAddressActivity
import com.lorvilia.mobikul.models.user.AddInfoAttributesList

class AddressOptionSelectListener(private val activity: AddEditAddressActivity, private val attributesList: AddInfoAttributesList) : AdapterView.OnItemSelectedListener {

    override fun onNothingSelected(parentView: AdapterView<*>) {
    }

    override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
        // position 0 is the empty placeholder entry, so options are shifted by one
        if (position != 0) {
            // Position 3 maps to options[2], while choosing the placeholder clears the attribute
            // with an empty string; the name, the options and the chosen value must be non-null
            // because of the !! operators.
            activity.updateAttribute(attributesList.name!!, attributesList.options!![position - 1].value!!)
        } else {
            activity.updateAttribute(attributesList.name!!, "")
        }
    }
}
