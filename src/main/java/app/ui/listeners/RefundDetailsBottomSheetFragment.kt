/*
 * Builds the refund sheet in onCreateView. It binds the displayed refund number, gives both lists
 * a vertical layout manager, and starts the request through the inherited load helper before
 * returning the root. load takes the request, a callback that receives the loading state, and a
 * callback that receives the RefundDetailsData.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RefundDetailsBindingBase
import app.ui.adapter.OrderItemsAdapter
import app.ui.adapter.OrderTotalsAdapter
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.models.user.RefundDetailsData
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails

/**
 * A refund's items and totals, loaded from the server. Arguments: refundIncrementId (shown),
 * incrementId (the order's number) and creditMemoId.
 */
class RefundDetailsBottomSheetFragment : OrderDocumentBottomSheet<RefundDetailsData>() {

    lateinit var mContentViewBinding: RefundDetailsBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_refund_details_bottom_sheet, container, false)
        mContentViewBinding.setIncrementId(requireArguments().getString("refundIncrementId"))
        mContentViewBinding.itemsList.layoutManager = LinearLayoutManager(context)
        mContentViewBinding.totalsList.layoutManager = LinearLayoutManager(context)
        loadRefund()
        return mContentViewBinding.root
    }

    private fun loadRefund() {
        // Missing incrementId or creditMemoId arguments are sent as empty strings. The customer
        // token from shared preferences is sent along with the store id.
        load(ApiClient.getClient()!!.create(ApiDetails::class.java)
            .getRefundDetails(AppSharedPref.getStoreId(requireContext()), AppSharedPref.getCustomerToken(requireContext()),
                requireArguments().getString("incrementId") ?: "", requireArguments().getString("creditMemoId") ?: ""),
            { mContentViewBinding.setLoading(it) }) { t ->
            mContentViewBinding.setModel(t)
            // Items use OrderItemsAdapter with the refund row layout. ShipmentBottomSheet uses the
            // same adapter with its own shipment layout.
            mContentViewBinding.itemsList.adapter = OrderItemsAdapter(t.items, R.layout.item_order_refund_item)
            mContentViewBinding.totalsList.adapter = OrderTotalsAdapter(t.totals)
        }
    }
}
