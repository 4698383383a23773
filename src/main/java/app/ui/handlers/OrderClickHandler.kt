package app.ui.handlers

import android.content.Context
import android.content.Intent
import com.lorvilia.mobikul.activities.OrderDetailsActivity

/**
 * Opens an order of the list in the order details screen.
 */
class OrderClickHandler(private val context: Context, private val orderId: String) {

    fun onClick() {
        context.startActivity(Intent(context, OrderDetailsActivity::class.java).putExtra(OrderDetailsActivity.ORDER_ID, orderId))
    }
}
