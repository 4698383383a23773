/*
 * Observes a delivery chat request. Success goes straight to ApiObserver's own handling, and an
 * error also shows a toast with the message NetworkHelper derives from it.
 */
package app.listeners

import androidx.annotation.NonNull
import com.lorvilia.mobikul.activities.DeliveryChatActivity
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.BaseModel
import com.lorvilia.mobikul.network.ApiObserver

class DeliveryChatObserver(activity: DeliveryChatActivity) : ApiObserver<BaseModel>(activity, false) {

    override fun onError(@NonNull e: Throwable) {
        super.onError(e)
        ToastHelper.showToast(context, NetworkHelper.getErrorMessage(context, e)!!)
    }

    override fun onNext(@NonNull baseModel: BaseModel) {
        super.onNext(baseModel)
    }
}
