package app.ui.handlers

import android.content.DialogInterface

/** Closes the dialog that told why the server refused a wish list change. */
object DismissRemoveErrorAction : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
