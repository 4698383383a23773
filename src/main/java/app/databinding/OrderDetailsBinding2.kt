/*
 * Sets the order details screen's spinner and its section links from two inputs, loading and
 * orderDetails. Setting either through setVariable with id 11 or 31 marks the binding dirty and
 * requests a rebind. The bind then stops a finished pull-to-refresh, picks the spinner's
 * visibility and sets the invoices, shipments and refunds links. sectionItems is not touched by
 * the bind.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.card.MaterialCardView
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.user.OrderDetailsModel

/**
 * The order details screen (activity_order_details): a back layer listing the order's sections
 * (items, invoices, shipments, refunds; a section shows only when the order has it) over the main
 * card that holds the chosen section.
 */
class OrderDetailsBinding2 private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ViewDataBinding(component, root, 0) {

    /**
     * Ten slots: slot 1, the progress bar, is not in sViewsWithIds, while slots 2 to 9 are found
     * by id.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 10, null, sViewsWithIds))

    @JvmField
    val progressBar = bindings[1] as ProgressBar
    @JvmField
    val backLayer = bindings[2] as LinearLayoutCompat
    @JvmField
    val sectionItems = bindings[3] as AppCompatTextView
    @JvmField
    val sectionInvoices = bindings[4] as AppCompatTextView
    @JvmField
    val sectionShipments = bindings[5] as AppCompatTextView
    @JvmField
    val sectionRefunds = bindings[6] as AppCompatTextView
    @JvmField
    val swipeRefreshLayout = bindings[7] as SwipeRefreshLayout
    @JvmField
    val mainContainer = bindings[8] as MaterialCardView
    @JvmField
    val container = bindings[9] as FrameLayout

    /** Read as a field (also from Java); set through setVariable, which redraws. */
    @JvmField
    var orderDetails: OrderDetailsModel? = null

    /**
     * The orderDetails object the last bind drew. Because orderDetails can be assigned directly
     * without invalidateAll, comparing the two lets hasPendingBindings still notice the
     * replacement.
     */
    private var shownDetails: OrderDetailsModel? = null

    var loading: Boolean? = null
        set(value) {
            field = value
            invalidateAll()
        }

    private var dirty = true

    init {
        root.setTag(R.id.dataBinding, this)
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    /**
     * True when a variable marked the binding dirty, or when orderDetails now holds a different
     * object from the last bind. The comparison is by reference, so changes inside the same object
     * are not seen.
     */
    override fun hasPendingBindings(): Boolean = dirty || shownDetails !== orderDetails

    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variableId) {
        // orderDetails has no custom setter, so invalidateAll is called here to mark and schedule
        // the redraw; loading's own setter already does this.
        11 -> { orderDetails = variable as OrderDetailsModel?; invalidateAll(); true }
        31 -> { loading = variable as Boolean?; true }
        else -> false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        dirty = false
        val isLoading = loading == true
        // Stops the pull-to-refresh spinner once loading ends, before the next line reads its
        // state.
        if (!isLoading) {
            swipeRefreshLayout.isRefreshing = false
        }
        // For example, loading true with isRefreshing false gives VISIBLE, while loading true
        // during a pull-to-refresh gives GONE, so only one spinner shows.
        progressBar.visibility = if (isLoading && !swipeRefreshLayout.isRefreshing) View.VISIBLE else View.GONE
        val details = orderDetails
        shownDetails = details
        // A null order, or a null or empty list, hides a link: details?.invoiceList is null when
        // details is null, and isNullOrEmpty is true both for null and for an empty list.
        sectionInvoices.visibility = if (details?.invoiceList.isNullOrEmpty()) View.GONE else View.VISIBLE
        sectionShipments.visibility = if (details?.shipmentList.isNullOrEmpty()) View.GONE else View.VISIBLE
        sectionRefunds.visibility = if (details?.creditMemoList.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.back_layer, 2)
            put(R.id.section_items, 3)
            put(R.id.section_invoices, 4)
            put(R.id.section_shipments, 5)
            put(R.id.section_refunds, 6)
            put(R.id.swipe_refresh_layout, 7)
            put(R.id.main_container, 8)
            put(R.id.order_details_container, 9)
        }
    }
}
