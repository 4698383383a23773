package app.ui.handlers

import app.ui.listeners.CartFragment

/**
 * Only wraps the CartFragment reference and declares no behaviour.
 */
class ReviewFragmentHolder(val fragment: CartFragment) {

}
