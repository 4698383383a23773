package app.ui.handlers

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Logout confirmed in the drawer's dialog: the server is told (its reply is ignored, see
 * LogoutSubscriber), the customer is forgotten and the app goes home.
 */
class LogoutConfirmListener(val owner: MenuFragmentHolder, val activity: FragmentActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        ApiClient.getClient()!!.create(ApiDetails::class.java)
            .logOut(AppSharedPref.getCustomerToken(activity), AppSharedPref.getFcmToken(activity) ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LogoutSubscriber(activity))
        Utils.logoutAndGoToHome(activity)
    }
}
