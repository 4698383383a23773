package app.ui.handlers

import android.content.DialogInterface

/** Closes the error dialog, leaving the screen as it is. */
object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
