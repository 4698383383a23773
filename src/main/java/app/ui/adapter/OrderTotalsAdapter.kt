/*
 * Shows each TotalsItem as one row of item_order_totals, in list order. The adapter only reads the
 * list and keeps no other state.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemOrderTotalsBinding
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.user.TotalsItem

/** The total rows of an order, invoice or refund. */
class OrderTotalsAdapter(private val totals: List<TotalsItem>) : RecyclerView.Adapter<OrderTotalsAdapter.ViewHolder>() {

    override fun getItemCount(): Int = totals.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_order_totals, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Sets the binding's total property, then runs the bindings at once, so a recycled row
        // does not show a previous total.
        holder.binding.total = totals[position]
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: ItemOrderTotalsBinding) : RecyclerView.ViewHolder(binding.root)
}
