package app.ui.handlers

import app.ui.listeners.CartBottomSheetFragment

/**
 * Only wraps the CartBottomSheetFragment (cart) reference, which can be replaced.
 */
class CartFragmentHolder(var fragment: CartBottomSheetFragment) {

}
