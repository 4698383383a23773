package app.ui.handlers

import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.ToastHelper
import h.g.b.b.q.f_2

class AddressFailureListener(val activity: AddressActions) : f_2 {

    /**
     * Loading is cleared before the toast, and the exception itself is never shown.
     */
    override fun b(e: Exception) {
        activity.context.getBinding().setLoading(false)
        ToastHelper.showToast(activity.context, activity.context.getString(R.string.unable_to_get_exact_address))
    }

}
