/*
 * Shows an invoice's number as a title and a refresh indicator, and passes the item and totals
 * lists to the base class. Every setter except setInvoiceViewModel stores its value and calls
 * invalidateAll. Because one boolean flag stands in for dirty bits, any change reruns the whole of
 * executeBindings.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import app.ui.handlers.InvoiceViewModel
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.user.InvoiceDetailsData

/** An invoice's details (fragment_order_invoice_details_bottom_sheet): its number, items and totals. */
class FragmentOrderInvoiceDetailsBottomSheetBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    InvoiceDetailsBinding(component, root, 0, bindings[0] as LinearLayoutCompat, bindings[3] as RecyclerView, bindings[4] as RecyclerView) {

    /**
     * Slots 3 and 4 are found by id; the container, title and progress bar in slots 0 to 2 are
     * found by their binding tags.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 5, null, sViewsWithIds))

    val titleText = bindings[1] as AppCompatTextView
    val progressBar = bindings[2] as ProgressBar

    /**
     * Starts true, so hasPendingBindings reports work before any setter runs. No rebind is
     * scheduled until a setter or invalidateAll calls requestRebind.
     */
    private var dirty = true

    init {
        root.setTag(R.id.dataBinding, this)
    }

    override fun setIncrementId(incrementId: String?) {
        mIncrementId = incrementId
        invalidateAll()
    }

    override fun setInvoiceDetails(invoiceDetails: InvoiceDetailsData?) {
        mInvoiceDetails = invoiceDetails
        invalidateAll()
    }

    override fun setIsRefreshing(isRefreshing: Boolean?) {
        mIsRefreshing = isRefreshing
        invalidateAll()
    }

    override fun setInvoiceViewModel(invoiceViewModel: InvoiceViewModel?) {
        // Stored without scheduling a rebind.
        mInvoiceViewModel = invoiceViewModel
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    /**
     * Ids 11, 17 and 31 go to the details, the view model and the refresh flag; other ids return
     * false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variableId) {
        11 -> { setInvoiceDetails(variable as InvoiceDetailsData?); true }
        17 -> { setInvoiceViewModel(variable as InvoiceViewModel?); true }
        31 -> { setIsRefreshing(variable as Boolean?); true }
        else -> false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        dirty = false
        // A null increment id is passed to the invoice_x format as an empty string, so the title
        // still resolves.
        titleText.text = root.resources.getString(R.string.invoice_x, mIncrementId ?: "")
        // Comparing with true treats a null flag as not refreshing, which hides the bar.
        progressBar.visibility = if (mIsRefreshing == true) View.VISIBLE else View.GONE
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.invoice_items_rv, 3)
            put(R.id.invoice_totals_rv, 4)
        }
    }
}
