package app.ui.handlers

import app.ui.listeners.OrdersFragment

/**
 * Only wraps the OrdersFragment reference, which can be replaced.
 */
class OrdersFragmentHolder(var fragment: OrdersFragment) {

}
