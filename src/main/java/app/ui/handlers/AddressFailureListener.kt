/*
 * Reacts to a failed Play services task by clearing flag one on the activity's binding and
 * toasting an unable-to-get-exact-address message.
 */
package app.ui.handlers

import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.ToastHelper
import com.google.android.gms.tasks.OnFailureListener

class AddressFailureListener(val activity: AddressActions) : OnFailureListener {

    override fun onFailure(e: Exception) {
        activity.activity.getBinding().setFlagOne(false)
        ToastHelper.showToast(activity.activity, activity.activity.getString(R.string.unable_to_get_exact_address))
    }

}
