package app.ui.handlers

import android.content.DialogInterface

/**
 * "Dismiss" after saving the account information failed: closes the dialog, keeping the form.
 */
object DismissListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
