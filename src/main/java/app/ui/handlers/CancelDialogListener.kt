package app.ui.handlers

import android.content.DialogInterface

/**
 * Dialog button that only closes the dialog.
 */
object CancelDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
