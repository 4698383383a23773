/*
 * Copies the text of the chosen suffix in the spinner into the account info model.
 */
package app.listeners

import android.view.View
import android.widget.AdapterView
import com.lorvilia.mobikul.activities.AccountInfoActivity

class SuffixSelectionListener(val activity: AccountInfoActivity) : AdapterView.OnItemSelectedListener {

    override fun onNothingSelected(parent: AdapterView<*>) {}

    /**
     * The text stored comes from selectedItem.toString(), so whatever the adapter item prints
     * becomes suffixValue. The position and id arguments are unused.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Each selection overwrites suffixValue, and binding.accountInfo must not be null.
        activity.binding.accountInfo!!.suffixValue = parent.selectedItem.toString()
    }
}
