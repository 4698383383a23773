package app.network

import android.content.Context
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.models.checkout.AddToCartResponseModel
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import io.reactivex.Observable
import org.json.JSONArray
import org.json.JSONObject

/**
 * Adding to the cart, from the product page and from the tiles: into the customer's cart, or the
 * guest quote (the reply gives a new guest its quote id).
 */
object ApiConnection {

    @JvmStatic
    fun addToCart(context: Context, productId: String?, qty: String, params: JSONObject, files: Any?, relatedProducts: JSONArray): Observable<AddToCartResponseModel> =
        ApiClient.getClient()!!.create(ApiDetails::class.java).addToCart(
            AppSharedPref.getStoreId(context),
            AppSharedPref.getCustomerToken(context),
            AppSharedPref.getQuoteId(context),
            productId ?: "",
            qty,
            params.toString(),
            relatedProducts.toString(),
            AppSharedPref.getCurrencyCode(context)
        )
}
