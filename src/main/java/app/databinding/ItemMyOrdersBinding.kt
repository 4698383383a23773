/*
 * Binds an order row whose id, date and total views live in OrderListBinding and whose status view
 * is declared here. Pending state is not kept in bits. The row is pending after invalidateAll, or
 * whenever the base's order or handler is not the very object last bound. executeBindings records
 * what it shows and fills every view, using empty text for a null order.
 */
package app.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import app.ui.handlers.OrderClickHandler
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.BindingAdapterUtils
import com.lorvilia.mobikul.models.user.OrderList

/**
 * An order row (item_my_orders): number, date, total and status; a tap hands the order to its
 * handler. The adapter writes the base's order and handler fields directly, so the row counts as
 * pending whenever they differ from what it last showed.
 */
class ItemMyOrdersBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    OrderListBinding(component, root, 0, bindings[1] as AppCompatTextView, bindings[2] as AppCompatTextView, bindings[3] as AppCompatTextView) {

    /**
     * Five slots: 1 to 3 go to the base's text views, 4 is the status view.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 5, null, null))

    val orderStatusText = bindings[4] as AppCompatTextView

    private var shownOrder: OrderList? = null
    private var shownHandler: OrderClickHandler? = null
    private var invalidated = true

    init {
        root.setTag(R.id.dataBinding, this)
        root.setOnClickListener { handler?.onClick() }
    }

    override fun setOrder(order: OrderList?) {
        this.order = order
        requestRebind()
    }

    override fun setHandler(handler: OrderClickHandler?) {
        this.handler = handler
        requestRebind()
    }

    override fun invalidateAll() {
        invalidated = true
        requestRebind()
    }

    /**
     * Compares identity, not equality. After order A is bound, assigning a different object B
     * makes shownOrder !== order, so the row is pending. Changing A's fields in place does not,
     * and only invalidateAll forces that redraw.
     */
    override fun hasPendingBindings(): Boolean = invalidated || shownOrder !== order || shownHandler !== handler

    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variableId) {
        11 -> { setOrder(variable as OrderList?); true }
        17 -> { setHandler(variable as OrderClickHandler?); true }
        else -> false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * Records the bound order and handler before writing views, so hasPendingBindings turns false
     * for exactly these objects.
     */
    override fun executeBindings() {
        val order = this.order
        invalidated = false
        shownOrder = order
        shownHandler = handler
        orderIdText.text = if (order == null) "" else root.resources.getString(R.string.order_x, order.orderId)
        orderDateText.text = order?.date ?: ""
        orderTotalText.text = order?.orderTotal ?: ""
        orderStatusText.text = order?.status ?: ""
        // The background is chosen from order.state, which is passed as null when there is no
        // order.
        BindingAdapterUtils.setOrderStatusBackground(orderStatusText, order?.state)
    }
}
