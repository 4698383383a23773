/*
 * Lists the products of an order under review. Each OrderReviewItemProduct is bound into an
 * item_order_product_review row, together with a holder wrapping the adapter's context. Rows only
 * display data, and no listeners are attached here.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemOrderProductReviewBinding
import app.ui.handlers.ApplicationContextHolder
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.checkout.OrderReviewItemProduct

class OrderReviewAdapter(private val context: Context, private val items: ArrayList<OrderReviewItemProduct>) : RecyclerView.Adapter<OrderReviewAdapter.OrderReviewViewHolder>() {
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: OrderReviewViewHolder, position: Int) {
        val product = items[position]
        holder.binding?.product = product
        // A new ApplicationContextHolder is made on every bind, around the same context passed to
        // the adapter.
        holder.binding?.contextHolder = ApplicationContextHolder(context)
        // Flushes the bindings at once, so a recycled row shows its new product without waiting
        // for the next frame.
        holder.binding?.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderReviewViewHolder =
            OrderReviewViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_product_review, parent, false))

    /**
     * View Holder for order review list
     * @param itemView view of the item
     */
    class OrderReviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = DataBindingUtil.bind<ItemOrderProductReviewBinding>(itemView)
    }
}
