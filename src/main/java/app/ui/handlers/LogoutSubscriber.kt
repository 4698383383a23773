/*
 * Ignores the logout reply and any error, so the call's outcome changes nothing on screen. Neither
 * override calls super.
 */
package app.ui.handlers

import androidx.fragment.app.FragmentActivity
import com.lorvilia.mobikul.network.ApiObserver
import com.lorvilia.mobikul.models.BaseModel

class LogoutSubscriber(activity: FragmentActivity) : ApiObserver<BaseModel>(context = activity, setErrorTag = true) {
    override fun onNext(logoutResponse: BaseModel) {
    }

    override fun onError(e: Throwable) {
    }
}
