/*
 * Receives a whole ShipmentDetailsData as a JSON string argument. newInstance writes it with
 * BaseActivity.mObjectMapper, and onCreateView reads it back with the same mapper. The parsed
 * details feed the header binding and an OrderItemsAdapter over their items, and ShipmentActions
 * receives this sheet.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ShipmentDetailsBinding
import app.ui.adapter.OrderItemsAdapter
import app.ui.handlers.ShipmentActions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.models.user.ShipmentDetailsData

/** A shipment's items, and its tracking numbers on request (fragment_order_shipment_details_bottom_sheet). */
class ShipmentBottomSheet : BottomSheetDialogFragment() {

    lateinit var mContentViewBinding: ShipmentDetailsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_shipment_details_bottom_sheet, container, false)
        // Creating the sheet without newInstance leaves no shipment argument, and requireArguments
        // or the mapper then throws.
        val details = BaseActivity.mObjectMapper.readValue(requireArguments().getString(SHIPMENT), ShipmentDetailsData::class.java)
        mContentViewBinding.setShipmentDetails(details)
        mContentViewBinding.setShipmentActions(ShipmentActions(this))
        mContentViewBinding.itemsRecycler.layoutManager = LinearLayoutManager(context)
        mContentViewBinding.itemsRecycler.adapter = OrderItemsAdapter(details.items, R.layout.item_order_shipment_items)
        return mContentViewBinding.root
    }

    companion object {
        private const val SHIPMENT = "shipment"

        fun newInstance(details: ShipmentDetailsData): ShipmentBottomSheet = ShipmentBottomSheet().apply {
            // Keeping the details as a string in the arguments lets them survive when the system
            // recreates the fragment.
            arguments = Bundle().apply { putString(SHIPMENT, BaseActivity.mObjectMapper.writeValueAsString(details)) }
        }
    }
}
