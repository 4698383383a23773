/*
 * Holds a reference to an OrderDetailsActivity and has no behaviour of its own.
 */
package app.ui.handlers

import com.lorvilia.mobikul.activities.OrderDetailsActivity

class OrderDetailsHolder(val activity: OrderDetailsActivity) {

}
