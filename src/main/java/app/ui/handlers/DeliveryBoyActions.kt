package app.ui.handlers

import android.content.Intent
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import app.ui.listeners.AddressMapFragment
import app.ui.listeners.DeliveryBoyReviewFragment
import com.google.android.gms.maps.model.LatLng
import com.lorvilia.mobikul.activities.DeliveryChatActivity
import com.lorvilia.mobikul.models.user.DeliveryBoys
import com.lorvilia.mobikul.models.user.OrderDetailsModel

/**
 * What a delivery person's row of an order offers: the map from where they are to the order's
 * shipping address, the chat with them, and the sheet to rate them.
 */
class DeliveryBoyActions(val fragment: Fragment, private val orderDetails: OrderDetailsModel?) {

    fun onTrackClick(deliveryBoy: DeliveryBoys) {
        // The address lines without the name (first) and the telephone ("T: ...").
        val lines = HtmlCompat.fromHtml(orderDetails?.shippingAddress ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            .split("\n").map { it.trim() }.filter { it.isNotEmpty() }
        val address = lines.drop(1).filterNot { it.startsWith("T:") }.joinToString(", ")
        AddressMapFragment.newInstance(LatLng(deliveryBoy.latitude, deliveryBoy.longitude), address)
            .show(fragment.childFragmentManager, AddressMapFragment::class.java.simpleName)
    }

    fun onChatClick(deliveryBoy: DeliveryBoys) {
        fragment.startActivity(Intent(fragment.requireContext(), DeliveryChatActivity::class.java)
            .putExtra("userName", deliveryBoy.name)
            .putExtra("accountType", "deliveryboy")
            .putExtra("userId", deliveryBoy.id))
    }

    fun onRateClick(deliveryBoy: DeliveryBoys) {
        DeliveryBoyReviewFragment.newInstance(deliveryBoy.id).show(fragment.childFragmentManager, DeliveryBoyReviewFragment::class.java.simpleName)
    }
}
