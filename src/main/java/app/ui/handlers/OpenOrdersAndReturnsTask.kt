package app.ui.handlers

import android.content.Intent
import com.lorvilia.mobikul.activities.OrdersAndReturnsActivity

/**
 * Drawer row: opens the orders-and-returns (guest order lookup) form.
 */
class OpenOrdersAndReturnsTask(val owner: MenuFragmentHolder) : Runnable {
    override fun run() {
        val context = owner.fragment.requireContext()
        context.startActivity(Intent(context, OrdersAndReturnsActivity::class.java))
    }
}
