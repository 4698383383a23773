package app.ui.handlers

import android.content.DialogInterface

/** A dialog button that closes its dialog. */
object DialogCloseListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
