package app.ui.handlers

import android.content.DialogInterface

/**
 * "Dismiss" after the password check before deleting the account failed: closes the dialog.
 */
object DismissLoginErrorAction : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
