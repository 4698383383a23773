/*
 * Lists the user's orders, binding each OrderList and a click handler for that order into an
 * item_my_orders row. Holders keep the binding made when they are created and reuse it for each
 * order they show.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderListBinding
import app.ui.handlers.OrderClickHandler
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.user.OrderList

/**
 * Orders list adapter
 */
class OrdersAdapter(private val context: Context, private val items: ArrayList<OrderList>) : RecyclerView.Adapter<OrdersAdapter.OrdersViewHolder>() {
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrdersViewHolder =
            OrdersViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_orders, parent, false))

    override fun onBindViewHolder(holder: OrdersViewHolder,position: Int) {
        val order = items[position]
        holder.binding?.order = order
        // The handler is rebuilt on every bind with the row's orderId, so a recycled row acts on
        // the order it now shows, not the one it showed before.
        holder.binding?.handler = OrderClickHandler(context, order.orderId)
        holder.binding?.executePendingBindings()
    }

    /**
     * OrdersViewHolder for orders list
     *
     * @param itemView : item view
     */
    class OrdersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = DataBindingUtil.bind<OrderListBinding>(itemView)
    }
}
