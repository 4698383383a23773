/*
 * Builds its list from the order details already bound in the host OrderDetailsActivity, so it
 * sends no request of its own and works only inside that activity. Each row tap starts the product
 * details activity that the application class supplies, with the item's data as extras.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.OrderItemsBinding
import app.ui.adapter.OrderItemsAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.OrderDetailsActivity
import com.lorvilia.mobikul.helpers.MobikulApplication

/**
 * All the items of the order on screen, to review, in a bottom sheet (fragment_order_item_list_bottom_sheet):
 * a tapped item opens its product page, where it is reviewed.
 */
class OrderItemListBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<OrderItemsBinding>(inflater, R.layout.fragment_order_item_list_bottom_sheet, container, false)
        // The cast fails unless the host is OrderDetailsActivity; null details or null order data
        // give an empty list.
        val orderDetails = (requireActivity() as OrderDetailsActivity).binding().orderDetails
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = OrderItemsAdapter(orderDetails?.orderData?.items ?: ArrayList(), R.layout.item_order_items_for_review) { item ->
            val intent = (requireContext().applicationContext as MobikulApplication).getProductDetailsActivity(requireContext())
            // The product id, name, image and dominant colour travel as extras under these keys.
            intent.putExtra("productId", item.productId)
            intent.putExtra("productName", item.name)
            intent.putExtra("productImage", item.image)
            intent.putExtra("productDominantColor", item.dominantColor)
            startActivity(intent)
        }
        return binding.root
    }
}
