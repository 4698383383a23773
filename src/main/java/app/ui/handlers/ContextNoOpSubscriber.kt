/*
 * Discards both the reply and any error of a fire-and-forget call made with a plain Context.
 */
package app.ui.handlers

import android.content.Context
import com.lorvilia.mobikul.network.ApiObserver
import com.lorvilia.mobikul.models.BaseModel

class ContextNoOpSubscriber(context: Context) : ApiObserver<BaseModel>(context, true) {

    override fun onNext(responseModel: BaseModel) {}
    override fun onError(e: Throwable) {}

}
