package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.user.OrderItem

/**
 * The product lines of an order, invoice, shipment or refund, each in its row layout (item_order_items,
 * item_order_invoice_items, item_order_shipment_items, item_order_refund_item, item_order_items_for_review);
 * onClick, when given, is told the row tapped.
 */
class OrderItemsAdapter(private val items: List<OrderItem>, private val layout: Int = R.layout.item_order_items,
                        private val onClick: ((OrderItem) -> Unit)? = null) : RecyclerView.Adapter<OrderItemsAdapter.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setVariable(11, items[position])
        holder.binding.executePendingBindings()
        onClick?.let { click -> holder.binding.root.setOnClickListener { click(items[holder.adapterPosition]) } }
    }

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
