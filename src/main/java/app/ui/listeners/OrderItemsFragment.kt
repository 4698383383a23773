/*
 * Reads the order details already bound in the host OrderDetailsActivity and binds them to the
 * layout. It then fills three lists from them: items, totals and assigned delivery people. All of
 * this happens in onCreateView, so the section shows the details as they were when the view was
 * made.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.BaseOrderDetailBinding
import app.ui.adapter.DeliveryBoysAdapter
import app.ui.adapter.OrderItemsAdapter
import app.ui.adapter.OrderTotalsAdapter
import app.ui.handlers.ClickAction
import app.ui.handlers.DeliveryBoyActions
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.OrderDetailsActivity

/**
 * The items-ordered section of an order (fragment_item_ordered): number, date, status, items,
 * totals, addresses and shipping method of the order its screen holds.
 */
class OrderItemsFragment : Fragment() {

    lateinit var mContentViewBinding: BaseOrderDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_item_ordered, container, false)
        // The cast fails unless the host is OrderDetailsActivity.
        val orderDetails = (requireActivity() as OrderDetailsActivity).binding().orderDetails
        mContentViewBinding.setOrderDetails(orderDetails)
        mContentViewBinding.setHandler(ClickAction(this))
        mContentViewBinding.orderItemsRv.layoutManager = LinearLayoutManager(context)
        // Each list falls back to an empty one when the details, the order data or the list itself
        // is null.
        mContentViewBinding.orderItemsRv.adapter = OrderItemsAdapter(orderDetails?.orderData?.items ?: ArrayList())
        mContentViewBinding.orderTotalsRv.layoutManager = LinearLayoutManager(context)
        mContentViewBinding.orderTotalsRv.adapter = OrderTotalsAdapter(orderDetails?.orderData?.totals ?: ArrayList())
        mContentViewBinding.assignedDeliveryBoys.layoutManager = LinearLayoutManager(context)
        // The row actions get the same details object, which may be null.
        mContentViewBinding.assignedDeliveryBoys.adapter = DeliveryBoysAdapter(orderDetails?.deliveryBoys ?: ArrayList(), DeliveryBoyActions(this, orderDetails))
        return mContentViewBinding.root
    }
}
