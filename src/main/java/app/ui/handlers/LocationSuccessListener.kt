/*
 * Clears the binding's first flag. It then has the activity resolve the received coordinates to an
 * address, or shows a toast when no location came back.
 */
package app.ui.handlers

import android.location.Location
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.ToastHelper

// Receives the last known location and resolves it to an address.
class LocationSuccessListener(val context: AddressActions) : com.google.android.gms.tasks.OnSuccessListener<Any?> {
  override fun onSuccess(location: Any?) {
    context.activity.getBinding().setFlagOne(false)
    if (location != null) {
      // Any non-null result must be a Location; another type throws here.
      location as Location
      context.activity.fetchAddressFromLocation(location.latitude.toString(), location.longitude.toString())
    } else {
      ToastHelper.showToast(context.activity, context.activity.getString(R.string.unable_to_get_exact_address))
    }
  }
}
