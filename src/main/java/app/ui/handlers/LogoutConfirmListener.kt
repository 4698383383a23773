package app.ui.handlers

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.lorvilia.mobikul.helpers.Utils

/**
 * Logout confirmed in the drawer's dialog: the customer is logged out and the app goes home.
 */
class LogoutConfirmListener(val owner: SearchFragmentHolder, val activity: FragmentActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        Utils.logoutAndGoToHome(activity)
    }
}
