package app.ui.handlers

import androidx.fragment.app.FragmentActivity
import app.shop.core.network.ApiObserver
import com.lorvilia.mobikul.models.BaseModel

/**
 * Logout reply and errors are both ignored, and the base handlers are skipped.
 */
class LogoutSubscriber(activity: FragmentActivity) : ApiObserver<BaseModel>(activity = activity, setErrorTag = true) {
    override fun onNext(logoutResponse: BaseModel) {
    }

    override fun onError(e: Throwable) {
    }
}
