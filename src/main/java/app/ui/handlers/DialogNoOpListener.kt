package app.ui.handlers

import android.content.DialogInterface

/** A dialog button that does nothing besides the dialog closing itself. */
object DialogNoOpListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
    }
}
