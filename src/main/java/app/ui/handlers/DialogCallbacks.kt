package app.ui.handlers

import android.content.DialogInterface

/**
 * Dialog buttons that only close their dialog.
 */
enum class DialogCallbacks : DialogInterface.OnClickListener {
    CANCEL;

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
