/*
 * Dialog click handler that closes the dialog and starts the application's login and sign-up
 * screen.
 */
package app.ui.handlers

import android.content.DialogInterface
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.helpers.MobikulApplication

class LoginDialogClickListener2(val target: ProductTileHandler) : DialogInterface.OnClickListener {

    /**
     * target.context must be a BaseActivity for the casts, and the result comes back under request
     * code 1001.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        (((target.context as BaseActivity).application) as MobikulApplication)
                .getLoginAndSignUpActivity(target.context)
                .let { (target.context as BaseActivity).startActivityForResult(it, 1001) }
    }
}
