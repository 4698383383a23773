package app.ui.listeners

import android.view.View
import android.widget.AdapterView

/** The prefix chosen from the list; position 0 is the blank entry. */
class PrefixSelectedListener(val fragment: SignUpBottomSheetFragment) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.mContentViewBinding.formModel?.prefix = parent?.getItemAtPosition(position)?.toString() ?: ""
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
