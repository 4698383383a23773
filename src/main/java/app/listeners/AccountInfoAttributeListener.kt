/*
 * Turns a selection in the spinner for one additional account attribute into a code/value pair and
 * passes it to AccountInfoActivity.updateAttribute. Choosing the first entry clears the attribute
 * by sending an empty string.
 */
package app.listeners

import android.view.View
import android.widget.AdapterView
import com.lorvilia.mobikul.activities.AccountInfoActivity
import com.lorvilia.mobikul.models.user.AddInfoAttributesList

class AccountInfoAttributeListener(val activity: AccountInfoActivity, val attributeList: AddInfoAttributesList) : AdapterView.OnItemSelectedListener {

    /**
     * For pos 3, the value sent is options[2].value. The attribute name, the options list and the
     * chosen option's value must all be non-null, or the !! throws.
     */
    override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, pos: Int, id: Long) {
        if (pos != 0) {
            val attributeCode: String = attributeList.name!!
            // position 0 is the empty entry, so options are shifted by one
            val attributeValue: String = attributeList.options!![pos - 1].value!!
            activity.updateAttribute(attributeCode, attributeValue)
        } else {
            val attributeCode: String = attributeList.name!!
            activity.updateAttribute(attributeCode, "")
        }
    }

    override fun onNothingSelected(parentView: AdapterView<*>) {
        // do nothing
    }
}
