package app.ui.handlers

import android.content.DialogInterface
import com.lorvilia.mobikul.models.user.LoginFormModel

/**
 * "Try again" after the password check before deleting the account failed: checks it again.
 */
class RetryLoginAction(val presenter: DeleteAccountPresenter, val loginModel: LoginFormModel?) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        presenter.verifyPassword(loginModel)
    }
}
