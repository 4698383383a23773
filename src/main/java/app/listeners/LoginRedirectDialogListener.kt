/*
 * Dismisses the dialog and starts the app's login and sign-up screen for a result under code 1001;
 * the application object must be a MobikulApplication or the cast throws.
 */
package app.listeners

import android.content.DialogInterface
import com.lorvilia.mobikul.activities.AddEditAddressActivity
import com.lorvilia.mobikul.helpers.MobikulApplication

class LoginRedirectDialogListener(private val activity: AddEditAddressActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, whichButton: Int) {
        dialogInterface.dismiss()
        activity.startActivityForResult((activity.application as MobikulApplication).getLoginAndSignUpActivity(activity), 1001)
    }
}
