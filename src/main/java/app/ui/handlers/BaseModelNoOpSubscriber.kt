/*
 * Ignores both the reply and any error, for calls whose result the activity does not use. Neither
 * override calls super.
 */
package app.ui.handlers

import androidx.fragment.app.FragmentActivity
import app.shop.core.network.ApiObserver
import com.lorvilia.mobikul.models.BaseModel

class BaseModelNoOpSubscriber(activity: FragmentActivity) : ApiObserver<BaseModel>(activity = activity, setErrorTag = true)  {
    override fun onNext(baseModel: BaseModel) {
    }

    override fun onError(e: Throwable) {
    }
}
