package app.ui.handlers

import app.ui.listeners.CameraSearchChoiceDialogFragment

/**
 * Only wraps the CameraSearchChoiceDialogFragment reference, which can be replaced.
 */
class OrdersFragmentHolder(var fragment: CameraSearchChoiceDialogFragment) {

}
