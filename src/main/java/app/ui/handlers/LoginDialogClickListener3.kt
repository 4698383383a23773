/*
 * Dialog button handler that closes the dialog and starts the login and sign-up activity supplied
 * by the application. The application must be a MobikulApplication or the cast throws. Request
 * code 1001 returns the result to the same activity.
 */
package app.ui.handlers

import android.content.DialogInterface
import com.lorvilia.mobikul.helpers.MobikulApplication

class LoginDialogClickListener3(private val _this: CarouselHandler) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
        _this.activity.startActivityForResult((_this.activity.application as MobikulApplication).getLoginAndSignUpActivity(activity = _this.activity), 1001)
    }
}
