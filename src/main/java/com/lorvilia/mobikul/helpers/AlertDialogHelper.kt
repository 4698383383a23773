package com.lorvilia.mobikul.helpers

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class AlertDialogHelper {

    /** Button callbacks of a dialog: the positive button's and the negative button's. */
    interface AlertDialogCallBack {
        fun onPossitiveButtonClick()

        fun onNegativeButtonClick()
    }

    companion object {

        /**
         * Shows a dialog with a title, a message and up to two buttons. A button whose text is null
         * or empty is left out; a button without a listener just closes the dialog.
         */
        @JvmStatic
        fun showNewCustomDialog(activity: Context, title: String?, message: String?, setCancelable: Boolean,
                                positiveBtnText: String? = null, positiveBtnClickListener: DialogInterface.OnClickListener? = null,
                                negativeBtnText: String? = null, negativeBtnClickListener: DialogInterface.OnClickListener? = null) {
            val builder = AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(setCancelable)
            if (!positiveBtnText.isNullOrEmpty()) {
                builder.setPositiveButton(positiveBtnText, positiveBtnClickListener)
            }
            if (!negativeBtnText.isNullOrEmpty()) {
                builder.setNegativeButton(negativeBtnText, negativeBtnClickListener)
            }
            builder.show()
        }

        /** As above, with the positive callback told of a positive click and the negative one of a negative click. */
        @JvmStatic
        fun showNewCustomDialog(activity: Context, title: String?, message: String?, setCancelable: Boolean,
                                positiveBtnText: String?, positiveBtnClickListener: AlertDialogCallBack?,
                                negativeBtnText: String?, negativeBtnClickListener: AlertDialogCallBack?) {
            showNewCustomDialog(activity, title, message, setCancelable,
                    positiveBtnText, positiveBtnClickListener?.let { DialogInterface.OnClickListener { _, _ -> it.onPossitiveButtonClick() } },
                    negativeBtnText, negativeBtnClickListener?.let { DialogInterface.OnClickListener { _, _ -> it.onNegativeButtonClick() } })
        }
    }
}
