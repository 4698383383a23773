package app.ui.handlers

import android.content.DialogInterface
import app.ui.listeners.DeleteAccountDialog

/**
 * The confirmed "delete account": asks for the customer's password in the delete account dialog.
 */
class DeleteAccountListener(val controller: AccountInfoController) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        DeleteAccountDialog().show(controller.mContext.supportFragmentManager, DeleteAccountDialog::class.java.simpleName)
    }
}
