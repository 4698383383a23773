package app.ui.handlers

import app.ui.listeners.AccountFragment2
import app.ui.listeners.ShipmentBottomSheet

/** The shipment sheet's actions: tracking shows the shipment's tracking numbers in a dialog. */
class ShipmentActions(val sheet: ShipmentBottomSheet) {

    fun onTrackClick() {
        val details = sheet.mContentViewBinding.shipmentDetails ?: return
        AccountFragment2.newInstance(details.trackingData).show(sheet.childFragmentManager, AccountFragment2::class.java.simpleName)
    }
}
