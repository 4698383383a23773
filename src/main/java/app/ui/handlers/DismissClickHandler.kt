package app.ui.handlers

import android.content.DialogInterface

/** A dialog button that only closes the dialog. */
class DismissClickHandler : DialogInterface.OnClickListener {
    companion object {
        @JvmField
        val instance = DismissClickHandler()
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
