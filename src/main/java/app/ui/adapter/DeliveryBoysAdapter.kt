/*
 * Each row binds an assigned delivery person together with the one DeliveryBoyActions handler
 * given to the constructor, so every row gets the same handler instance. The list is read by
 * position only and is never changed here, so its order is the order on screen.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemAssignedDeliveryBoysBinding
import app.ui.handlers.DeliveryBoyActions
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.user.DeliveryBoys

/** The delivery persons assigned to an order (item_assigned_delivery_boys rows). */
class DeliveryBoysAdapter(private val deliveryBoys: List<DeliveryBoys>, private val handler: DeliveryBoyActions) :
    RecyclerView.Adapter<DeliveryBoysAdapter.ViewHolder>() {

    override fun getItemCount(): Int = deliveryBoys.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_assigned_delivery_boys, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setDeliveryBoy(deliveryBoys[position])
        holder.binding.setHandler(handler)
        // Runs the bindings at once so that a recycled row does not show the previous person for a
        // frame.
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: ItemAssignedDeliveryBoysBinding) : RecyclerView.ViewHolder(binding.root)
}
