/*
 * Dismisses the dialog and opens the application's login and sign-up screen for a result, with
 * request code 1001 for the activity to match on return.
 */
package app.listeners

import android.content.DialogInterface
import com.lorvilia.mobikul.activities.ProductDetailsActivity
import com.lorvilia.mobikul.helpers.MobikulApplication

class LoginDialogClickListener(private val activity: ProductDetailsActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val app = activity.application as MobikulApplication
        activity.startActivityForResult(app.getLoginAndSignUpActivity(activity), 1001)
    }
}
