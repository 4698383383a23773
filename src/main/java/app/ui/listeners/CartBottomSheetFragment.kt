/*
 * Shows the server's cart for the current store, customer token and quote, and routes every edit
 * back through the server. refreshData loads the cart, and showCart binds it, rebuilds both lists
 * and pushes the item count to the hosting BaseActivity. Quantity, remove and move-to-wish-list
 * requests go through change, which toasts the server's message and on success updates the count
 * and reloads. Coupon buttons and emptying go through CouponPresenter and EmptyCartObserver, which
 * reload via callApi. Every reply checks isAdded first, because the sheet may already be closed
 * when a request returns.
 */
package app.ui.listeners

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentCartBottomSheetBinding
import app.databinding.ItemCartItemListBinding
import app.databinding.PriceDetailsBinding
import app.ui.handlers.CartFragmentHolder
import app.ui.handlers.CouponPresenter
import app.ui.handlers.EmptyCartObserver
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.CheckoutActivity
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.BaseModel
import com.lorvilia.mobikul.models.catalog.CartDetailsResponseModel
import com.lorvilia.mobikul.models.catalog.PriceDetailsItem
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray

/**
 * The cart (fragment_cart_bottom_sheet), opened from the cart icon and from "buy now": the items
 * the server holds for the customer's cart or the guest quote, with their options and prices, the
 * totals (item_price_details rows), the coupon, and the checkout bar that slides with scrolling.
 * Each change (quantity, remove, move to the wish list, empty, coupon) goes to the server and the
 * cart is loaded again.
 */
class CartBottomSheetFragment : BaseBottomSheetFragment() {

    companion object {
        /**
         * A zero start index, exposed to Java as a static field.
         */
        @JvmField
        val INITIAL_INDEX = 0
    }

    /**
     * Inflated in onCreateView; getBinding hands it to helpers such as CartScrollListener.
     */
    lateinit var mContentViewBinding: FragmentCartBottomSheetBinding

    /**
     * Created together with the fragment. It serves both coupon buttons, emptying the cart and the
     * error path of change.
     */
    private val mCouponPresenter = CouponPresenter(this)

    fun getBinding(): FragmentCartBottomSheetBinding = mContentViewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_cart_bottom_sheet, container, false)
        mContentViewBinding.cartItemsRv.layoutManager = LinearLayoutManager(requireContext())
        mContentViewBinding.priceDetailsRv.layoutManager = LinearLayoutManager(requireContext())
        mContentViewBinding.scrollView.setOnScrollChangeListener(CartScrollListener(this))
        mContentViewBinding.applyCouponBtn.setOnClickListener {
            // false applies the code typed in the discount field.
            mCouponPresenter.applyCoupon(mContentViewBinding.discountCode.text.toString(), false)
        }
        mContentViewBinding.removeCouponBtn.setOnClickListener {
            // true removes the coupon; it sends the code of the loaded cart, or an empty string if
            // no cart has been bound yet.
            mCouponPresenter.applyCoupon(mContentViewBinding.cartDetails?.couponCode ?: "", true)
        }
        mContentViewBinding.emptyCartBtn.setOnClickListener { confirmEmptyCart() }
        mContentViewBinding.proceedToCheckoutBtn.setOnClickListener { proceedToCheckout() }
        return mContentViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first load runs only after the view exists, since refreshData writes to the binding.
        refreshData()
    }

    /**
     * Builds a fresh service on each call; getClient()!! throws if the client is null.
     */
    private fun api(): ApiDetails = ApiClient.getClient()!!.create(ApiDetails::class.java)

    /** Loads the cart as the server computes it, and shows its count on the screen below. */
    fun refreshData() {
        mContentViewBinding.loading = true
        val context = requireContext()
        // Both the customer token and the quote id are sent, so the same call serves customers and
        // guests.
        api().getCartDetails(AppSharedPref.getStoreId(context), AppSharedPref.getCustomerToken(context),
            AppSharedPref.getQuoteId(context), AppSharedPref.getCurrencyCode(context))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<CartDetailsResponseModel>(context, true) {
                override fun onNext(t: CartDetailsResponseModel) {
                    super.onNext(t)
                    // The sheet may have been dismissed while the request ran, and then the
                    // binding must not be touched.
                    if (!isAdded) return
                    mContentViewBinding.loading = false
                    if (t.success) {
                        showCart(t)
                    } else if (t.otherError == "customerNotExist") {
                        // The account is gone: OK signs out and goes home (LogoutDialogListener).
                        AlertDialogHelper.showNewCustomDialog(requireContext(), getString(R.string.error), t.message, false,
                            getString(R.string.ok), LogoutDialogListener(this@CartBottomSheetFragment))
                    } else {
                        // For any other failure, only the message is shown and the current content
                        // stays.
                        ToastHelper.showToast(requireContext(), t.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (!isAdded) return
                    mContentViewBinding.loading = false
                    // Try again dismisses the dialog and reloads; dismiss only closes it through
                    // DismissKListener.
                    AlertDialogHelper.showNewCustomDialog(requireContext(), getString(R.string.error),
                        NetworkHelper.getErrorMessage(requireContext(), e), false,
                        getString(R.string.try_again), DismissAndRefreshListener(this@CartBottomSheetFragment),
                        getString(R.string.dismiss), DismissKListener(this@CartBottomSheetFragment))
                }
            })
    }

    /** The name the coupon and empty-cart replies (CouponPresenter, EmptyCartObserver) reload the cart by. */
    fun callApi() = refreshData()

    private fun showCart(cart: CartDetailsResponseModel) {
        mContentViewBinding.setCartDetails(cart)
        // Both adapters are replaced on every load rather than updated in place. Rows reach this
        // fragment through CartFragmentHolder.
        mContentViewBinding.cartItemsRv.adapter = CartItemsAdapter(CartFragmentHolder(this), cart.items)
        mContentViewBinding.priceDetailsRv.adapter = PriceDetailsAdapter(cart.totals)
        mContentViewBinding.executePendingBindings()
        (activity as? BaseActivity)?.updateCartCount(cart.cartCount)
    }

    /** Sets the line's quantity (at least 1; the server checks the stock). */
    fun updateQty(item: CartDetailsResponseModel.CartItem, qty: Int) {
        // A quantity below 1 sends no request, so a line can only be deleted with the remove
        // button. For example, minus on a quantity of 1 gives 0 and is ignored.
        if (qty < 1) return
        val context = requireContext()
        // updateCart takes parallel JSON arrays of item ids and quantities; here each holds one
        // element, the item's id and the quantity as a string, for example "3".
        change(api().updateCart(AppSharedPref.getStoreId(context), AppSharedPref.getCustomerToken(context),
            AppSharedPref.getQuoteId(context), JSONArray().put(item.id).toString(), JSONArray().put(qty.toString()).toString()))
    }

    /** A tap on the quantity asks for the new one (dialog_enter_qty). */
    fun enterQty(item: CartDetailsResponseModel.CartItem) {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_enter_qty, null)
        // !! makes a layout without qty_input throw here.
        val input: EditText = view.findViewById(R.id.qty_input)!!
        // Pre-filled with the line's current quantity text.
        input.setText(item.qty)
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.enter_qty)
            .setView(view)
            .setPositiveButton(R.string.update) { dialog, _ ->
                dialog.dismiss()
                // Empty or non-numeric input becomes 0, which updateQty then ignores.
                updateQty(item, input.text.toString().toIntOrNull() ?: 0)
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    fun removeItem(item: CartDetailsResponseModel.CartItem) {
        val context = requireContext()
        change(api().removeCartItem(AppSharedPref.getStoreId(context), AppSharedPref.getCustomerToken(context),
            AppSharedPref.getQuoteId(context), item.id))
    }

    /** Only a signed-in customer has a wish list. */
    fun moveToWishList(item: CartDetailsResponseModel.CartItem) {
        val context = requireContext()
        // Guests are stopped before any request is made.
        if (!AppSharedPref.isLoggedIn(context)) {
            ToastHelper.showToast(context, getString(R.string.login_first))
            return
        }
        change(api().moveToWishListFromCart(AppSharedPref.getStoreId(context), AppSharedPref.getCustomerToken(context),
            AppSharedPref.getQuoteId(context), item.id))
    }

    /** A customer goes straight to checkout; a guest is asked first (as a guest, or log in). */
    fun proceedToCheckout() {
        // Both paths dismiss the cart. For a guest, ProceedCheckoutBottomSheet is shown on the
        // parent fragment manager first.
        if (AppSharedPref.isLoggedIn(requireContext())) {
            startActivity(Intent(requireContext(), CheckoutActivity::class.java))
            dismiss()
        } else {
            ProceedCheckoutBottomSheet().show(parentFragmentManager, ProceedCheckoutBottomSheet::class.java.simpleName)
            dismiss()
        }
    }

    private fun confirmEmptyCart() {
        // Yes dismisses the dialog and then calls emptyCart; no only dismisses it.
        AlertDialogHelper.showNewCustomDialog(requireContext(), getString(R.string.empty_cart), getString(R.string.empty_cart_confirm), true,
            getString(R.string.yes), { dialog, _ -> dialog.dismiss(); emptyCart() },
            getString(R.string.no), { dialog, _ -> dialog.dismiss() })
    }

    fun emptyCart() {
        val context = requireContext()
        // The reply is handled by EmptyCartObserver, which is given the coupon presenter rather
        // than the fragment.
        mContentViewBinding.loading = true
        api().emptyCart(AppSharedPref.getStoreId(context), AppSharedPref.getCustomerToken(context), AppSharedPref.getQuoteId(context))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(EmptyCartObserver(mCouponPresenter, context))
    }

    /** A change to the cart: its message is shown; on success the count follows and the cart reloads. */
    private fun change(call: Observable<BaseModel>) {
        mContentViewBinding.loading = true
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<BaseModel>(requireContext(), true) {
                override fun onNext(t: BaseModel) {
                    super.onNext(t)
                    if (!isAdded) return
                    mContentViewBinding.loading = false
                    // The server's message is shown for failures as well as successes.
                    ToastHelper.showToast(requireContext(), t.message)
                    if (t.success) {
                        (activity as? BaseActivity)?.updateCartCount(t.cartCount)
                        refreshData()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (!isAdded) return
                    mContentViewBinding.loading = false
                    // Network errors are reported through the coupon presenter's showError.
                    mCouponPresenter.showError(e)
                }
            })
    }

    private class CartItemsAdapter(private val holder: CartFragmentHolder, private val items: List<CartDetailsResponseModel.CartItem>) :
        RecyclerView.Adapter<CartItemsAdapter.ViewHolder>() {

        class ViewHolder(val binding: ItemCartItemListBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_cart_item_list, parent, false))

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            val item = items[position]
            val binding = viewHolder.binding
            binding.item = item
            // An unreadable quantity counts as 1 for minus and 0 for plus, so either gives a valid
            // or ignored request. For example, "2" gives 1 and 3.
            binding.qtyMinusBtn.setOnClickListener { holder.fragment.updateQty(item, (item.qty.toIntOrNull() ?: 1) - 1) }
            binding.qtyPlusBtn.setOnClickListener { holder.fragment.updateQty(item, (item.qty.toIntOrNull() ?: 0) + 1) }
            binding.qtyText.setOnClickListener { holder.fragment.enterQty(item) }
            binding.removeItemBtn.setOnClickListener { holder.fragment.removeItem(item) }
            binding.moveToWishlistBtn.setOnClickListener { holder.fragment.moveToWishList(item) }
            // Bindings are applied now, so the row shows this item before it is laid out.
            binding.executePendingBindings()
        }
    }

    private class PriceDetailsAdapter(private val rows: List<PriceDetailsItem>) : RecyclerView.Adapter<PriceDetailsAdapter.ViewHolder>() {

        class ViewHolder(val binding: PriceDetailsBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount(): Int = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_price_details, parent, false))

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            // Each row shows one entry of the cart's totals in server order.
            viewHolder.binding.setPriceDetails(rows[position])
            viewHolder.binding.executePendingBindings()
        }
    }
}
