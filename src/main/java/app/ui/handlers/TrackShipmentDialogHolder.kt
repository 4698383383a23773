package app.ui.handlers

import app.ui.listeners.TrackShipmentDialogFragment

/**
 * Only wraps the TrackShipmentDialogFragment reference, which can be swapped since it is a var.
 */
class TrackShipmentDialogHolder(@JvmField var fragment: TrackShipmentDialogFragment) {

}
