/*
 * Shows an order's refunds from data the host OrderDetailsActivity already holds, with no request
 * of its own. onCreateView reads orderDetails from the activity's binding and binds it as the
 * header. It then fills the list with a RefundsAdapter over creditMemoList; a null orderDetails or
 * null list gives an empty list. Each row binds one CreditMemoList entry together with a
 * CreditMemoActions built on this fragment.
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
import app.databinding.CreditMemoBinding
import app.databinding.OrderDetailsBase
import app.ui.handlers.CreditMemoActions
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.OrderDetailsActivity
import com.lorvilia.mobikul.models.user.CreditMemoList

/**
 * The refunds section of an order (fragment_refunds): the order's header and its refunds; a refund
 * opens its details. Argument "incrementId": the order's number.
 */
class RefundsFragment : Fragment() {

    lateinit var mContentViewBinding: OrderDetailsBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_refunds, container, false)
        // requireActivity is cast to OrderDetailsActivity, so the fragment throws if any other
        // activity hosts it.
        val orderDetails = (requireActivity() as OrderDetailsActivity).binding().orderDetails
        mContentViewBinding.setOrderDetails(orderDetails)
        mContentViewBinding.refundsList.layoutManager = LinearLayoutManager(context)
        mContentViewBinding.refundsList.adapter = RefundsAdapter(orderDetails?.creditMemoList ?: ArrayList())
        return mContentViewBinding.root
    }

    /**
     * Declared inner so that rows can build CreditMemoActions with this@RefundsFragment.
     */
    private inner class RefundsAdapter(private val refunds: List<CreditMemoList>) : RecyclerView.Adapter<RefundsAdapter.ViewHolder>() {

        override fun getItemCount(): Int = refunds.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_order_refunds, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.setCreditMemo(refunds[position])
            holder.binding.setViewModel(CreditMemoActions(this@RefundsFragment))
            // Forces the binding to apply now, so a recycled row shows the new refund before it is
            // drawn rather than on the next frame.
            holder.binding.executePendingBindings()
        }

        inner class ViewHolder(val binding: CreditMemoBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        fun newInstance(incrementId: String): RefundsFragment =
            RefundsFragment().apply { arguments = Bundle().apply { putString("incrementId", incrementId) } }
    }
}
