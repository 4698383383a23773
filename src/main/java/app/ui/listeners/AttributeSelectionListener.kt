/*
 * Each spinner selection stores the value of the option at that position under the attribute's
 * name. A position past the options list, or a null list, stores an empty string.
 */
package app.ui.listeners

import android.view.View
import android.widget.AdapterView
import com.lorvilia.mobikul.models.user.AddInfoAttributesList

/** Keeps the value of the option chosen for a select attribute. */
class AttributeSelectionListener(val fragment: SignUpBottomSheetFragment, val attribute: AddInfoAttributesList) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.storeFieldValue(attribute.name, attribute.options?.getOrNull(position)?.value ?: "")
    }

    /**
     * Leaves the last stored value unchanged.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
