package app.ui.handlers

import app.ui.listeners.AccountFragment

/**
 * Only wraps the AccountFragment (cart) reference, which can be replaced.
 */
class CartFragmentHolder(var fragment: AccountFragment) {

}
