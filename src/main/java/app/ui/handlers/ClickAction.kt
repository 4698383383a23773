package app.ui.handlers

import app.ui.listeners.OrderItemListBottomSheet
import app.ui.listeners.OrderItemsFragment

/**
 * The items-ordered section's action: the items count row opens the list of all ordered items.
 */
class ClickAction(val fragment: OrderItemsFragment) {

    fun onActionClick() {
        OrderItemListBottomSheet().show(fragment.childFragmentManager, OrderItemListBottomSheet::class.java.simpleName)
    }
}
