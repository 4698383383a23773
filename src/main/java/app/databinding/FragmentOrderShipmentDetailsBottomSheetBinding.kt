/*
 * Binds a shipment's bottom sheet: the title shows the shipment's increment id, and the track
 * button appears only when the shipment has tracking data. The setters for details, loading and
 * message store their value and mark the whole binding dirty. The next executeBindings pass then
 * recomputes both views from shipmentDetails. The actions handler is read only when the track
 * button is clicked, so setting it needs no rebind. The items container and list are found by id
 * and handed to the base class.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import app.ui.handlers.ShipmentActions
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.user.ShipmentDetailsData

/**
 * A shipment's details (fragment_order_shipment_details_bottom_sheet): its number, the items shipped
 * and, when it has tracking numbers, the button that shows them.
 */
class FragmentOrderShipmentDetailsBottomSheetBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ShipmentDetailsBinding(component, root, 0, bindings[3] as LinearLayoutCompat, bindings[4] as RecyclerView) {

    /**
     * Maps five view slots, with the id table placing the items container in slot 3 and the list
     * in slot 4.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 5, null, sViewsWithIds))

    val titleText = bindings[1] as AppCompatTextView
    val trackButton = bindings[2] as AppCompatButton

    /**
     * Starts true so the first pass binds even if no setter is called.
     */
    private var dirty = true

    init {
        root.setTag(R.id.dataBinding, this)
        // The safe call means a click before a handler is set does nothing.
        trackButton.setOnClickListener { shipmentActions?.onTrackClick() }
    }

    override fun setLoading(loading: Boolean?) {
        this.loading = loading
        invalidateAll()
    }

    override fun setMessage(message: String?) {
        this.message = message
        invalidateAll()
    }

    override fun setShipmentDetails(shipmentDetails: ShipmentDetailsData?) {
        this.shipmentDetails = shipmentDetails
        invalidateAll()
    }

    override fun setShipmentActions(shipmentActions: ShipmentActions?) {
        this.shipmentActions = shipmentActions
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variableId) {
        11 -> { setShipmentDetails(variable as ShipmentDetailsData?); true }
        17 -> { setShipmentActions(variable as ShipmentActions?); true }
        31 -> { setLoading(variable as Boolean?); true }
        else -> false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        dirty = false
        val details = shipmentDetails
        titleText.text = root.resources.getString(R.string.shipment_x, details?.incrementId ?: "")
        // Example: null details put an empty increment id into the title and make the button GONE,
        // while details with two tracking entries show it.
        trackButton.visibility = if (details == null || details.trackingData.isEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.shipment_items_container, 3)
            put(R.id.shipment_items_rv, 4)
        }
    }
}
