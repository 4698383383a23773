/*
 * Shows the checkout addresses passed in the "checkoutAddressList" argument. Before binding, it
 * marks the row whose id equals the selected address's id. A tap publishes that address to the
 * parent fragment manager as a fragment result and pops this fragment off the back stack. The row
 * layout is chosen each time a row is created, from whichever fragment currently sits in
 * R.id.container. A payment step gets the payment address row; any other step gets the plain
 * address row.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckoutAddressBinding
import app.databinding.ItemCheckoutAddressBinding
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.checkout.BillingShippingAddress
import com.lorvilia.mobikul.models.checkout.CheckoutAddressInfoResponseModel

/**
 * The addresses checkout offers (argument "checkoutAddressList"), shown over the checkout step; the
 * one tapped goes back to the step as the fragment result "checkoutAddressList" (key
 * "selectedAddress") and the list closes.
 */
class AddressListFragment : BaseFragment() {

    lateinit var mContentViewBinding: CheckoutAddressBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_address_list, container, false)
        return mContentViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without arguments. A missing
        // parcelable falls back to an empty list, which gives an empty RecyclerView.
        val addressInfo = requireArguments().getParcelable<CheckoutAddressInfoResponseModel>("checkoutAddressList")
        val addresses = addressInfo?.addressData ?: ArrayList()
        // Every address is reset, so at most the addresses matching the selected id end up marked.
        // With no selected address, no address that has an id is marked.
        addresses.forEach { it.isSelected = it.id == addressInfo?.selectedAddressData?.id }
        mContentViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mContentViewBinding.recyclerView.adapter = AddressAdapter(addresses)
    }

    /** Over the payment step the list offers billing addresses, in their own rows (item_checkout_payment_address). */
    private val rowLayout: Int
        get() = if (parentFragmentManager.findFragmentById(R.id.container) is PaymentInfoFragment) R.layout.item_checkout_payment_address
                else R.layout.item_checkout_address

    /**
     * The result key "checkoutAddressList" and bundle key "selectedAddress" must match what the
     * checkout step listens for. The result is set before popping so that it is waiting when the
     * step resumes.
     */
    private fun selectAddress(address: BillingShippingAddress) {
        parentFragmentManager.setFragmentResult("checkoutAddressList", Bundle().apply { putParcelable("selectedAddress", address) })
        parentFragmentManager.popBackStack()
    }

    /**
     * Inner class, so it can read rowLayout and call selectAddress on the fragment.
     */
    private inner class AddressAdapter(private val addresses: List<BillingShippingAddress>) : RecyclerView.Adapter<AddressAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: ItemCheckoutAddressBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount(): Int = addresses.size

        /**
         * Both row layouts are inflated as ItemCheckoutAddressBinding, so each must bind to a type
         * assignable to it.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), rowLayout, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val address = addresses[position]
            holder.binding.data = address
            holder.binding.executePendingBindings()
            // The lambda captures the address bound at this position, so a recycled row selects
            // its current address.
            holder.binding.root.setOnClickListener { selectAddress(address) }
        }
    }
}
