package app.ui.handlers

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.kgpedidos.android.R
import app.network.ApiConnection
import app.ui.listeners.CartBottomSheetFragment
import app.ui.listeners.ProductCreateReviewBottomSheetFragment
import app.listeners.ProductDetailsDismissListener
import app.ui.listeners.DismissDialogListener
import app.ui.listeners.HideSignupFragment
import com.lorvilia.mobikul.models.homepage.AddToCartRequestPopupForm
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.checkout.AddToCartResponseModel
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject
import com.lorvilia.mobikul.activities.ProductDetailsActivity
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.BindingAdapterUtils
import com.lorvilia.mobikul.models.product.AddToWishListResponse
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails

/**
 * The product page's actions (layout variable productActions): the login prompt, the quantity
 * steppers' press-and-hold repeat, and the buttons for the cart, the wish list, reviews and the
 * camera view.
 */
class LoginDialogHolder(val activity: ProductDetailsActivity) {

    /** The page, under the name the page's binding reads. */
    @JvmField
    val mContext: ProductDetailsActivity = activity

    /** Set while a wish list call runs; taps on the heart are ignored meanwhile. */
    @JvmField
    var mWishListLoading = false

    // Press-and-hold on a quantity stepper: the quantity shown, the direction and the pause between
    // steps; repeatRunnable runs on repeatHandler until the finger lifts (Increment/DecrementTouchListener).
    @JvmField
    var quantity = 1

    @JvmField
    var isIncrement = false

    @JvmField
    var repeatDelay = 200

    @JvmField
    val repeatHandler = Handler(Looper.getMainLooper())

    @JvmField
    val repeatRunnable: Runnable = QuantityRepeatRunnable(this)

    /** Asks the user to log in first: "Login" opens the login screen, "Dismiss" closes the dialog. */
    fun showLoginRequiredDialog(message: String) {
        AlertDialogHelper.showNewCustomDialog(
            activity,
            activity.getString(R.string.login_required),
            message,
            true,
            activity.getString(R.string.login),
            LoginDialogClickListener(this),
            activity.getString(R.string.dismiss),
            ProductDetailsDismissListener.instance
        )
    }

    /**
     * Adds the page's quantity of the product, with the options chosen, to the cart; buy now then
     * opens the cart. Offline, the item goes to the offline cart.
     */
    fun addToCart(buyNow: Boolean) {
        val model = activity.mContentViewBinding.productDetails ?: return
        val qty = model.qty ?: "1"
        val params = activity.productOptions.params() ?: return
        if (NetworkHelper.isNetworkAvailable(activity)) {
            activity.mContentViewBinding.setLoading(true)
            ApiConnection.addToCart(activity, model.id, qty, params, null, JSONArray())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiObserver<AddToCartResponseModel>(activity, true) {
                    override fun onNext(t: AddToCartResponseModel) {
                        super.onNext(t)
                        activity.mContentViewBinding.setLoading(false)
                        ToastHelper.showToast(activity, t.message)
                        if (t.success) {
                            if (t.quoteId != 0) {
                                AppSharedPref.setQuoteId(activity, t.quoteId)
                            }
                            activity.updateCartCount(t.cartCount)
                            if (buyNow) {
                                CartBottomSheetFragment().show(activity.supportFragmentManager, CartBottomSheetFragment::class.java.simpleName)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        activity.mContentViewBinding.setLoading(false)
                        ToastHelper.showToast(activity, NetworkHelper.getErrorMessage(activity, e))
                    }
                })
        } else {
            AlertDialogHelper.showNewCustomDialog(activity, activity.getString(R.string.added_to_offline_cart),
                activity.getString(R.string.offline_mode_add_to_cart_message), false,
                activity.getString(R.string.ok), DismissDialogListener.INSTANCE)
            BaseActivity.databaseHandler.addToCartOffline(model.id, qty, params.toString(), JSONArray().toString())
        }
    }

    /** A product with a hidden price: the request form (HideSignupFragment) asks the shop for it. */
    fun requestAddToCart() {
        val form = AppSharedPref.getHidePriceData(activity).addToCartRequestPopupForm?.firstOrNull() ?: AddToCartRequestPopupForm()
        HideSignupFragment.newInstance(activity.mContentViewBinding.productDetails?.id, form)
            .show(activity.supportFragmentManager, HideSignupFragment::class.java.simpleName)
    }

    /** Adds the product to the customer's wish list; the heart fills while the call runs and stays full when it is added. */
    fun addToWishList() {
        val model = activity.mContentViewBinding.productDetails ?: return
        mWishListLoading = true
        activity.mContentViewBinding.wishListAnimationView.playAnimation()
        ApiClient.getClient()!!.create(ApiDetails::class.java).addToWishList(
            AppSharedPref.getStoreId(activity), AppSharedPref.getCustomerToken(activity), model.id ?: ""
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<AddToWishListResponse>(activity, true) {
                override fun onNext(t: AddToWishListResponse) {
                    super.onNext(t)
                    mWishListLoading = false
                    if (t.success) {
                        model.isInWishList = true
                        model.wishListItemId = t.itemId
                        BindingAdapterUtils.setIsInWishList(activity.mContentViewBinding.wishListAnimationView, true)
                        BaseActivity.databaseHelper.updateRecentlyViewedProduct(AppSharedPref.getStoreId(activity),
                            AppSharedPref.getCurrencyCode(activity), model.id, BaseActivity.mObjectMapper.writeValueAsString(model))
                    } else {
                        BindingAdapterUtils.setIsInWishList(activity.mContentViewBinding.wishListAnimationView, false)
                    }
                    ToastHelper.showToast(activity, t.message)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mWishListLoading = false
                    BindingAdapterUtils.setIsInWishList(activity.mContentViewBinding.wishListAnimationView, false)
                    ToastHelper.showToast(activity, NetworkHelper.getErrorMessage(activity, e))
                }
            })
    }

    /** Takes the product off the wish list (the in-wish-list menu's remove); WishListRemoveObserver takes the reply. */
    fun removeFromWishList() {
        val model = activity.mContentViewBinding.productDetails ?: return
        mWishListLoading = true
        BindingAdapterUtils.setIsInWishList(activity.mContentViewBinding.wishListAnimationView, false)
        ApiClient.getClient()!!.create(ApiDetails::class.java).removeFromWishList(
            AppSharedPref.getStoreId(activity), AppSharedPref.getCustomerToken(activity), model.wishListItemId ?: ""
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(WishListRemoveObserver(this, activity))
    }

    /** Opens the review form (ProductCreateReviewBottomSheetFragment) for the product. */
    fun addReview() {
        val model = activity.mContentViewBinding.productDetails ?: return
        val fragment = ProductCreateReviewBottomSheetFragment()
        fragment.arguments = Bundle().apply { putString("productId", model.id) }
        fragment.show(activity.supportFragmentManager, ProductCreateReviewBottomSheetFragment::class.java.simpleName)
    }

    /** The product's AR model (arUrl) in the device's AR viewer, an app outside this one. */
    fun openCamera() {
        val model = activity.mContentViewBinding.productDetails ?: return
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(model.arUrl)))
    }
}
