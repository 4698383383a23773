/*
 * Ignores the reply and any error without calling super. The base observer is given setErrorTag =
 * true by name.
 */
package app.ui.handlers

import android.content.Context
import app.shop.core.network.ApiObserver
import com.lorvilia.mobikul.models.BaseModel

class ResponseNoOpSubscriber(context: Context) : ApiObserver<BaseModel>(context = context, setErrorTag = true) {

    override fun onNext(responseModel: BaseModel) {}
    override fun onError(e: Throwable) {}

}
