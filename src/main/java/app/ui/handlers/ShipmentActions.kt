package app.ui.handlers

import app.ui.listeners.TrackShipmentDialogFragment
import app.ui.listeners.ShipmentBottomSheet

/** The shipment sheet's actions: tracking shows the shipment's tracking numbers in a dialog. */
class ShipmentActions(val sheet: ShipmentBottomSheet) {

    fun onTrackClick() {
        val details = sheet.mContentViewBinding.shipmentDetails ?: return
        TrackShipmentDialogFragment.newInstance(details.trackingData).show(sheet.childFragmentManager, TrackShipmentDialogFragment::class.java.simpleName)
    }
}
