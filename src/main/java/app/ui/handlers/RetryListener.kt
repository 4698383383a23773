package app.ui.handlers

import android.content.DialogInterface
import com.lorvilia.mobikul.models.user.AccountInfoResponseModel

/**
 * "Try again" after saving the account information failed: saves the same form again.
 */
class RetryListener(val controller: AccountInfoController, val accountInfoResponseModel: AccountInfoResponseModel) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        controller.saveAccountInfo(accountInfoResponseModel)
    }
}
