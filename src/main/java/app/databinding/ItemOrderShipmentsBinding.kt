/*
 * Shows one shipment of an order and forwards taps on it to a handler. Changing the shipment marks
 * the binding dirty so its number is redrawn. The handler is only stored, because it is read at
 * tap time. executeBindings writes the number with a leading hash and styles the action text
 * through the theme helper.
 */
package app.databinding

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import app.ui.handlers.ShipmentController
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.BindingAdapterUtils
import com.lorvilia.mobikul.models.user.ShipmentItem

/** A shipment of an order (item_order_shipments): its number; a tap loads and shows the shipment. */
class ItemOrderShipmentsBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ShipmentItemBinding(component, root, 0) {

    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 4, null, null))

    val incrementIdText = bindings[1] as AppCompatTextView
    val itemLayout = bindings[2] as RelativeLayout
    val actionText = bindings[3] as AppCompatTextView

    private var dirty = true

    init {
        root.setTag(R.id.dataBinding, this)
        // The listener is set once and reads the current shipment and handler on each tap, so
        // later setter calls take effect without registering it again. If either value is null,
        // the tap does nothing.
        itemLayout.setOnClickListener { mShipmentItem?.let { mShipmentHandler?.onShipmentClick(it) } }
    }

    override fun setShipmentItem(shipmentItem: ShipmentItem?) {
        mShipmentItem = shipmentItem
        invalidateAll()
    }

    override fun setShipmentHandler(shipmentHandler: ShipmentController?) {
        // No rebind is requested, since no view shows the handler.
        mShipmentHandler = shipmentHandler
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variableId) {
        11 -> { setShipmentItem(variable as ShipmentItem?); true }
        17 -> { setShipmentHandler(variable as ShipmentController?); true }
        else -> false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        dirty = false
        // An incrementId of "100" shows "#100"; a null shipment or id shows just "#".
        incrementIdText.text = "#" + (mShipmentItem?.incrementId ?: "")
        BindingAdapterUtils.setAppThem(actionText, 12)
    }
}
