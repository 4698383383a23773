/*
 * Sets the orders screen's loading and empty states from two inputs, loading and data. Each
 * setter, or setVariable with id 11 or 31, stores the value and marks the binding dirty. The next
 * bind then stops a finished pull-to-refresh, picks whether the centre spinner shows and decides
 * whether the no-orders text appears. ordersRv's items are not touched here.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.user.OrderListResponseModel

/**
 * The my-orders screen (activity_my_orders): the list in a pull-to-refresh layout, a loading
 * spinner while a page loads, and a note when the customer has no orders.
 */
class MyOrdersBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ViewDataBinding(component, root, 0) {

    /**
     * Five slots: slot 0 is the root, and of the rest only slots 3 and 4 are mapped by id in
     * sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 5, null, sViewsWithIds))

    val emptyText = bindings[1] as AppCompatTextView
    val progressBar = bindings[2] as ProgressBar
    val swipeRefreshLayout = bindings[3] as SwipeRefreshLayout
    val ordersRv = bindings[4] as RecyclerView

    /** True while a page is loading. */
    var loading: Boolean? = null
        set(value) {
            field = value
            invalidateAll()
        }

    var data: OrderListResponseModel? = null
        set(value) {
            field = value
            invalidateAll()
        }

    /**
     * Starts true so the first bind sets the spinner and the empty text even before any variable
     * is set.
     */
    private var dirty = true

    init {
        root.setTag(R.id.dataBinding, this)
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variableId) {
        11 -> { data = variable as OrderListResponseModel?; true }
        31 -> { loading = variable as Boolean?; true }
        else -> false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        dirty = false
        // A null loading counts as not loading.
        val isLoading = loading == true
        // The pull-to-refresh spinner shows a reload; the centre one the first and later pages.
        if (!isLoading) {
            // Stops the pull-to-refresh spinner once loading ends, so the line below reads its
            // reset state.
            swipeRefreshLayout.isRefreshing = false
        }
        // Loading true with isRefreshing false gives VISIBLE. Loading true during a
        // pull-to-refresh gives GONE, so only one spinner shows. Loading false gives GONE.
        progressBar.visibility = if (isLoading && !swipeRefreshLayout.isRefreshing) View.VISIBLE else View.GONE
        // The note needs a finished load whose list is present and empty; a null data or a load in
        // progress hides it, so nothing shows before the first response.
        emptyText.visibility = if (!isLoading && data != null && data!!.orderList.isEmpty()) View.VISIBLE else View.GONE
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.swipe_refresh_layout, 3)
            put(R.id.my_orders_rv, 4)
        }
    }
}
