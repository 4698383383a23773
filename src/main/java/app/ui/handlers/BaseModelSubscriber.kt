package app.ui.handlers

import androidx.fragment.app.FragmentActivity
import app.ui.network.ApiObserver
import com.lorvilia.mobikul.models.BaseModel

class BaseModelSubscriber(context: FragmentActivity) : ApiObserver<BaseModel>(context, true) {

    override fun onNext(baseModel: BaseModel) {
        // The response is ignored.
    }

    /**
     * Since super.onError is never called, none of the base observer's error handling runs.
     */
    override fun onError(t: Throwable) {
        // Errors are swallowed without calling the base handler.
    }
}
