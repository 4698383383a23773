package app.ui.handlers

import android.content.DialogInterface
import com.lorvilia.mobikul.helpers.MobikulApplication

/** The "login" button of the login-required dialog: opens the login screen. */
class LoginClickHandler(private val holder: ContextHolder2) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val context = holder.context
        context.startActivity((context.applicationContext as MobikulApplication).getLoginAndSignUpActivity(context))
    }
}
