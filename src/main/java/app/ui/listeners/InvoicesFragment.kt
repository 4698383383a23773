/*
 * Takes the order details already held by the hosting OrderDetailsActivity's binding rather than
 * loading anything. It binds them as the header and lists the order's invoices with an inner
 * adapter. Each invoice row is bound to its invoice and an InvoiceDetailsFragment handler for this
 * fragment.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.InvoiceItemBinding2
import app.databinding.OrderDetailsBindingBase
import app.ui.handlers.InvoiceDetailsFragment
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.OrderDetailsActivity
import com.lorvilia.mobikul.models.user.InvoiceItem

/**
 * The invoices section of an order (fragment_invoices): the order's header and its invoices; an
 * invoice opens its details. Argument "incrementId": the order's number.
 */
class InvoicesFragment : Fragment() {

    lateinit var mContentViewBinding: OrderDetailsBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_invoices, container, false)
        // The host must be an OrderDetailsActivity; any other activity makes this cast throw
        // ClassCastException.
        val orderDetails = (requireActivity() as OrderDetailsActivity).binding().orderDetails
        mContentViewBinding.setOrder(orderDetails)
        mContentViewBinding.itemsList.layoutManager = LinearLayoutManager(context)
        // Null order details or a null invoice list give an empty list, so zero rows.
        mContentViewBinding.itemsList.adapter = InvoicesAdapter(orderDetails?.invoiceList ?: ArrayList())
        return mContentViewBinding.root
    }

    /**
     * Inner, so its rows can reach this@InvoicesFragment for their handler.
     */
    private inner class InvoicesAdapter(private val invoices: List<InvoiceItem>) : RecyclerView.Adapter<InvoicesAdapter.ViewHolder>() {

        override fun getItemCount(): Int = invoices.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_order_invoices, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.setInvoice(invoices[position])
            // A new handler is built on every bind, each one for this fragment.
            holder.binding.setHandler(InvoiceDetailsFragment(this@InvoicesFragment))
            // Applies the bindings at once, so a recycled row never shows the previous invoice.
            holder.binding.executePendingBindings()
        }

        inner class ViewHolder(val binding: InvoiceItemBinding2) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        /**
         * Stores the order number under "incrementId".
         */
        fun newInstance(incrementId: String): InvoicesFragment =
            InvoicesFragment().apply { arguments = Bundle().apply { putString("incrementId", incrementId) } }
    }
}
