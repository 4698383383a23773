package app.ui.handlers

import com.lorvilia.mobikul.activities.OrdersAndReturnsActivity

/**
 * The orders-and-returns form's handler: the form checks its fields and asks the server for the
 * guest's order through the screen it belongs to.
 */
class AddressViewModel(val mContext: OrdersAndReturnsActivity)
