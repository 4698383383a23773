/*
 * Whichever button is clicked, dismisses the dialog and starts the login and sign-up screen that
 * MobikulApplication supplies for the holder's activity.
 */
package app.ui.handlers

import android.content.DialogInterface
import com.lorvilia.mobikul.helpers.MobikulApplication

class LoginDialogClickListener(val context: LoginDialogHolder) : DialogInterface.OnClickListener {

  override fun onClick(dialogInterface: DialogInterface, i: Int) {
    dialogInterface.dismiss()
    context.activity.startActivity(((context.activity.application as MobikulApplication).getLoginAndSignUpActivity(context.activity)))
  }
}
