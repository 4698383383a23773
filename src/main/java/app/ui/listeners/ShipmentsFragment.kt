/*
 * Lists an order's shipments using the orderDetails held by the host OrderDetailsActivity's
 * binding, with no request of its own. onCreateView binds that object as the header and builds a
 * ShipmentsAdapter over shipmentList; a null value gives an empty list. One ShipmentController,
 * created with this fragment, is shared by every row. getContentViewBinding exposes the private
 * binding to code outside the class.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderDetailsBaseBinding
import app.databinding.ShipmentItemBinding
import app.ui.handlers.ShipmentController
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.OrderDetailsActivity
import com.lorvilia.mobikul.models.user.ShipmentItem

/**
 * The shipments section of an order (fragment_shipments): the order's header and its shipments; a
 * shipment opens with its items and tracking numbers. Argument "incrementId": the order's number.
 */
class ShipmentsFragment : Fragment() {

    private lateinit var mContentViewBinding: OrderDetailsBaseBinding

    fun getContentViewBinding(): OrderDetailsBaseBinding = mContentViewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_shipments, container, false)
        // Throws if the host is not an OrderDetailsActivity.
        val orderDetails = (requireActivity() as OrderDetailsActivity).binding().orderDetails
        mContentViewBinding.setOrderDetails(orderDetails)
        mContentViewBinding.shipmentsList.layoutManager = LinearLayoutManager(context)
        mContentViewBinding.shipmentsList.adapter = ShipmentsAdapter(orderDetails?.shipmentList ?: ArrayList(), ShipmentController(this))
        return mContentViewBinding.root
    }

    /**
     * Not inner, unlike the refunds adapter, so the controller is passed in rather than reached
     * through the fragment.
     */
    private class ShipmentsAdapter(private val shipments: List<ShipmentItem>, private val controller: ShipmentController) :
        RecyclerView.Adapter<ShipmentsAdapter.ViewHolder>() {

        override fun getItemCount(): Int = shipments.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_order_shipments, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.setShipmentItem(shipments[position])
            holder.binding.setShipmentHandler(controller)
            // Applies the binding at once, so a recycled row never shows the previous shipment.
            holder.binding.executePendingBindings()
        }

        class ViewHolder(val binding: ShipmentItemBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        /**
         * Stores the order number under the key incrementId, the same key
         * RefundsFragment.newInstance uses.
         */
        fun newInstance(incrementId: String): ShipmentsFragment =
            ShipmentsFragment().apply { arguments = Bundle().apply { putString("incrementId", incrementId) } }
    }
}
