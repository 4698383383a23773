package app.ui.handlers

import android.content.DialogInterface

/** Closes the dialog. */
object CloseDialogAction : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
