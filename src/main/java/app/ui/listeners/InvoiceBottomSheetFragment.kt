/*
 * Shows the invoice number from the arguments at once. It then fetches the details through the
 * base class's load, passing the request, a lambda that forwards a flag to setIsRefreshing, and a
 * lambda that binds the reply and fills the items and totals lists.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.InvoiceDetailsBinding
import app.ui.adapter.OrderItemsAdapter
import app.ui.adapter.OrderTotalsAdapter
import app.ui.handlers.InvoiceViewModel
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.models.user.InvoiceDetailsData
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails

/**
 * An invoice's items and totals, loaded from the server. Arguments: invoiceIncrementId (shown),
 * incrementId (the order's number) and invoiceId.
 */
class InvoiceBottomSheetFragment : OrderDocumentBottomSheet<InvoiceDetailsData>() {

    lateinit var mContentViewBinding: InvoiceDetailsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_invoice_details_bottom_sheet, container, false)
        mContentViewBinding.setIncrementId(requireArguments().getString("invoiceIncrementId"))
        mContentViewBinding.setInvoiceViewModel(InvoiceViewModel(this))
        mContentViewBinding.itemsList.layoutManager = LinearLayoutManager(context)
        mContentViewBinding.totalsList.layoutManager = LinearLayoutManager(context)
        // Called after both layout managers are set, since the reply's lambda only sets adapters.
        loadInvoice()
        return mContentViewBinding.root
    }

    private fun loadInvoice() {
        load(ApiClient.getClient()!!.create(ApiDetails::class.java)
            .getInvoiceDetails(AppSharedPref.getStoreId(requireContext()), AppSharedPref.getCustomerToken(requireContext()),
                requireArguments().getString("incrementId") ?: "", requireArguments().getString("invoiceId") ?: ""),
            { mContentViewBinding.setIsRefreshing(it) }) { t ->
            mContentViewBinding.setInvoiceDetails(t)
            // Invoice items reuse the shared OrderItemsAdapter with the invoice's own row layout.
            mContentViewBinding.itemsList.adapter = OrderItemsAdapter(t.items, R.layout.item_order_invoice_items)
            mContentViewBinding.totalsList.adapter = OrderTotalsAdapter(t.totals)
        }
    }
}
