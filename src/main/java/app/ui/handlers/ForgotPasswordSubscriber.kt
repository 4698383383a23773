/*
 * Handles the reply to a forgot-password request for the dialog held by ForgotPasswordHolder. In
 * both outcomes it hides the loader and toasts either the server's message or a generic one. It
 * dismisses the dialog only when the server reports success, so a failed request leaves the dialog
 * open for another try.
 */
package app.ui.handlers

import android.content.Context
import com.lorvilia.mobikul.network.ApiObserver
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.BaseModel

class ForgotPasswordSubscriber(private val _this: ForgotPasswordHolder, context: Context) : ApiObserver<BaseModel>(context = context, setErrorTag = true) {
    override fun onNext(forgotPasswordResponseModel: BaseModel) {
        super.onNext(forgotPasswordResponseModel)
        _this.fragment.binding.setShowLoader(false)
        ToastHelper.showToast(context = _this.fragment.requireContext(), message = forgotPasswordResponseModel.message)
        if (forgotPasswordResponseModel.success)
            _this.fragment.dismiss()
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        _this.fragment.binding.setShowLoader(false)
        ToastHelper.showToast(context = _this.fragment.requireContext(), message = _this.fragment.getString(R.string.something_went_wrong))
    }

}
