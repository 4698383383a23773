package app.ui.handlers

import android.content.DialogInterface

/** Closes the dialog that told of a failed wish list call. */
object DismissWishListErrorAction : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
