package app.ui.handlers

import app.ui.listeners.CartFragment2

/**
 * Only wraps the CartFragment2 reference, which can be replaced.
 */
class CartFragmentHolder(var fragment: CartFragment2) {

}
