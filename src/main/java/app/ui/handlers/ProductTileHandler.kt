package app.ui.handlers

import android.content.Context
import android.view.View
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.MobikulApplication
import com.lorvilia.mobikul.models.product.ProductTileData
import app.ui.listeners.DismissDialogListener
import app.network.ApiConnection
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.checkout.AddToCartResponseModel
import com.lorvilia.mobikul.models.product.AddToWishListResponse
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject

/**
 * The taps on product tiles (carousels, lists, related products) of the screen context, over
 * the tiles' productList: a tile opens its product page; a hidden price asks a guest to log in.
 */
class ProductTileHandler(val context: Context, val productList: List<ProductTileData>) {

    /** Set while a wish list call for one of the tiles runs. */
    var isUpdating = false

    /** Opens the product page with what the tile already shows. */
    fun onProductClick(id: String?, name: String?, thumbNail: String?, dominantColor: String?) {
        val intent = (context.applicationContext as MobikulApplication).getProductDetailsActivity(context)
        intent.putExtra("productId", id)
        intent.putExtra("productName", name)
        intent.putExtra("productImage", thumbNail)
        intent.putExtra("productDominantColor", dominantColor)
        context.startActivity(intent)
    }

    /**
     * A product with required options is chosen on its page; one without is added straight from
     * the tile, one piece with no options (offline, into the offline cart).
     */
    fun onAddToCartClick(requiredOptions: Boolean, id: String?, name: String?, thumbNail: String?, dominantColor: String?) {
        if (requiredOptions) {
            onProductClick(id, name, thumbNail, dominantColor)
        } else if (NetworkHelper.isNetworkAvailable(context)) {
            ApiConnection.addToCart(context, id, "1", JSONObject(), null, JSONArray())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiObserver<AddToCartResponseModel>(context, true) {
                    override fun onNext(t: AddToCartResponseModel) {
                        super.onNext(t)
                        ToastHelper.showToast(context, t.message)
                        if (t.success) {
                            if (t.quoteId != 0) {
                                AppSharedPref.setQuoteId(context, t.quoteId)
                            }
                            (context as? BaseActivity)?.updateCartCount(t.cartCount)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        ToastHelper.showToast(context, NetworkHelper.getErrorMessage(context, e))
                    }
                })
        } else {
            AlertDialogHelper.showNewCustomDialog(context, context.getString(R.string.added_to_offline_cart),
                context.getString(R.string.offline_mode_add_to_cart_message), false,
                context.getString(R.string.ok), DismissDialogListener.INSTANCE)
            BaseActivity.databaseHandler.addToCartOffline(id, "1", JSONObject().toString(), JSONArray().toString())
        }
    }

    /** The AR card of the tile at position: its product page, which holds the product's AR view. */
    fun openArView(position: Int) {
        val product = productList.getOrNull(position) ?: return
        onProductClick(product.id, product.name, product.thumbNail, product.dominantColor)
    }

    /** A guest is asked to log in to see the price; "Login" opens the login screen. */
    fun onHidePriceButtonClick() {
        if (!AppSharedPref.isLoggedIn(context)) {
            AlertDialogHelper.showNewCustomDialog(
                context,
                context.getString(R.string.login_required),
                context.getString(R.string.login_first_price),
                true,
                context.getString(R.string.login),
                LoginDialogClickListener2(this),
                context.getString(R.string.dismiss),
                DismissDialogListener.INSTANCE
            )
        }
    }

    /**
     * The heart of the tile at position: a guest is asked to log in first; for a customer it adds
     * the product to the wish list, or takes it off when it is there. The tile's heart follows
     * its product (isInWishList) once the server has answered.
     */
    fun onWishlistClick(view: View, position: Int, id: String?, inWishList: Boolean, wishListItemId: String?) {
        if (AppSharedPref.isLoggedIn(context)) {
            val product = productList.getOrNull(position)
            if (isUpdating || product == null) {
                return
            }
            isUpdating = true
            val api = ApiClient.getClient()!!.create(ApiDetails::class.java)
            if (inWishList) {
                api.removeFromWishList(AppSharedPref.getStoreId(context), AppSharedPref.getCustomerToken(context), wishListItemId ?: "")
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RemoveWishListItemObserver(this, position, view, context))
                return
            }
            api.addToWishList(AppSharedPref.getStoreId(context), AppSharedPref.getCustomerToken(context), id ?: "")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiObserver<AddToWishListResponse>(context, true) {
                    override fun onNext(t: AddToWishListResponse) {
                        super.onNext(t)
                        isUpdating = false
                        if (t.success) {
                            product.wishListItemId = t.itemId
                            product.isInWishList = true
                        }
                        ToastHelper.showToast(context, t.message)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        isUpdating = false
                        ToastHelper.showToast(context, NetworkHelper.getErrorMessage(context, e))
                    }
                })
        } else {
            AlertDialogHelper.showNewCustomDialog(
                context,
                context.getString(R.string.login_required),
                context.getString(R.string.login_first),
                true,
                context.getString(R.string.login),
                LoginDialogClickListener2(this),
                context.getString(R.string.dismiss),
                DismissDialogListener.INSTANCE
            )
        }
    }
}
