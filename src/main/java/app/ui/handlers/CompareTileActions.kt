package app.ui.handlers

import com.lorvilia.mobikul.activities.CompareProductsActivity
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The remove button of a compared product's column on the compare page (the handler's context):
 * takes the product off the compare list; RemoveCompareObserver shows the page anew.
 */
fun ProductTileHandler.onRemoveFromCompareClick(productId: String?) {
    (context as CompareProductsActivity).mContentViewBinding.setLoading(true)
    ApiClient.getClient()!!.create(ApiDetails::class.java).removeFromCompare(
        AppSharedPref.getStoreId(context),
        AppSharedPref.getCustomerToken(context),
        productId ?: ""
    ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(RemoveCompareObserver(this, context))
}
