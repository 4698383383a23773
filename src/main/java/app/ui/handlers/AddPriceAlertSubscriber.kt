/*
 * Handles the reply to a price-alert request from the product page. Both outcomes clear the
 * loading flag on the activity's binding. A reply toasts the server's message even when its
 * success is false, and an error toasts a fixed generic text.
 */
package app.ui.handlers

import com.lorvilia.mobikul.network.ApiObserver
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.ProductDetailsActivity
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.BaseModel

class AddPriceAlertSubscriber(
    private val _this: LoginDialogHolder,
    activity: ProductDetailsActivity
) : ApiObserver<BaseModel>(context = activity, setErrorTag = true) {
    override fun onNext(addPriceAlertResponse: BaseModel) {
        super.onNext(addPriceAlertResponse)
        _this.activity.binding.loading = false
        ToastHelper.showToast(context = _this.activity, message = addPriceAlertResponse.message)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        _this.activity.binding.loading = false
        ToastHelper.showToast(context = _this.activity, message = _this.activity.resources.getString(R.string.something_went_wrong))
    }

}
