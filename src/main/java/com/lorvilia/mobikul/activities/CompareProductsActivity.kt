/*
 * Shows the compare list, keyed in the offline table by store, customer token and currency.
 * onCreate sets up the two lists and the clear-all dialog, turns on loading and calls callApi.
 * Offline, callApi hands the stored reply to CompareProductsObserver; online, it fetches the list
 * and stores every reply. A non-empty list goes through showCompareList, which builds the product
 * row, one add-to-cart view per product and the attribute rows. clearProducts and the error
 * dialog's retry both go through refreshCompareList, which sets loading again and repeats callApi.
 */
package com.lorvilia.mobikul.activities

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.CompareProductsBinding
import app.databinding.ItemCompareProductsAddToCartBinding
import app.listeners.CompareProductsDismissListener
import app.listeners.CompareProductsObserver
import app.ui.adapter.CompareAttributesAdapter
import app.ui.adapter.CompareProductsAdapter
import app.ui.handlers.ProductTileHandler
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.BaseModel
import com.lorvilia.mobikul.models.catalog.CompareListData
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The compare list (a guest's or the customer's): the products side by side with an add-to-cart
 * button under each, then their attributes row by row. A product's remove button takes it off
 * the list; "clear all" empties the list after asking.
 */
class CompareProductsActivity : BaseActivity() {

    lateinit var mContentViewBinding: CompareProductsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_compare_products)
        title = getString(R.string.compare_products)
        initSupportActionBar()
        // The products scroll sideways in one row, while the attributes are listed vertically
        // underneath.
        mContentViewBinding.compareRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mContentViewBinding.compareSecondRecycler.layoutManager = LinearLayoutManager(this)
        mContentViewBinding.clearButton.setOnClickListener {
            // Yes is handled by CompareProductsDismissListener with this activity. No has no
            // listener.
            AlertDialogHelper.showNewCustomDialog(
                this, getString(R.string.compare_clear_all), getString(R.string.compare_clear_warning), true,
                getString(R.string.yes), CompareProductsDismissListener(this),
                getString(R.string.no), null
            )
        }
        // The compare flag stays false and the loader stays on until a reply arrives. Only
        // showCompareList sets the flag to true.
        mContentViewBinding.setCompareFlag(false)
        mContentViewBinding.setLoading(true)
        callApi()
    }

    /** Loads the compare list from the server, or from the offline cache without a network. */
    private fun callApi() {
        // The key is rebuilt on every call, so a guest and a logged-in customer, or two
        // currencies, read and write separate entries.
        mHashIdentifier = Utils.getMd5String("getCompareList" + AppSharedPref.getStoreId(this) + AppSharedPref.getCustomerToken(this) + AppSharedPref.getCurrencyCode(this))
        if (!NetworkHelper.isNetworkAvailable(this)) {
            // Offline, the loader goes off at once and the stored reply is handed to
            // CompareProductsObserver.
            mContentViewBinding.setLoading(false)
            mDatabaseHelper.getResponseFromDatabaseOnThread(mHashIdentifier)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(CompareProductsObserver(this))
            // Returning here keeps the server call from being made without a network.
            return
        }
        ApiClient.getClient()!!.create(ApiDetails::class.java).getCompareList(
            AppSharedPref.getStoreId(this),
            AppSharedPref.getCustomerToken(this),
            AppSharedPref.getCurrencyCode(this),
            Utils.getScreenWidth()
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<CompareListData>(this, true) {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onNext(compareListData: CompareListData) {
                    super.onNext(compareListData)
                    mContentViewBinding.setLoading(false)
                    // Every reply is stored, an empty list included, so after a clear the offline
                    // copy also shows the empty list.
                    mDatabaseHelper.addOrUpdateIntoOfflineTable(mHashIdentifier, compareListData.eTag, mObjectMapper.writeValueAsString(compareListData))
                    // A null or empty productList binds the data with the flag false, so
                    // showCompareList does not run and no adapters or add-to-cart views are set
                    // up.
                    if (compareListData.productList?.isNotEmpty() == true) {
                        showCompareList(compareListData)
                    } else {
                        mContentViewBinding.setCompareData(compareListData)
                        mContentViewBinding.setCompareFlag(false)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mContentViewBinding.setLoading(false)
                    // Try again closes the dialog and starts refreshCompareList, which turns the
                    // loader back on. Dismiss closes the dialog and the screen.
                    AlertDialogHelper.showNewCustomDialog(
                        this@CompareProductsActivity, getString(R.string.error),
                        NetworkHelper.getErrorMessage(this@CompareProductsActivity, e), false,
                        getString(R.string.try_again), { dialog, _ -> dialog.dismiss(); refreshCompareList() },
                        getString(R.string.dismiss), { dialog, _ -> dialog.dismiss(); finish() }
                    )
                }
            })
    }

    /** Shows the list anew from the server, as after a product was removed. */
    fun refreshCompareList() {
        mContentViewBinding.setLoading(true)
        callApi()
    }

    fun showCompareList(compareListData: CompareListData) {
        // A null list becomes an empty one. A single ProductTileHandler serves both the product
        // tiles and the add-to-cart views, so both act on the same list.
        val products = compareListData.productList ?: ArrayList()
        val handler = ProductTileHandler(this, products)
        mContentViewBinding.setCompareData(compareListData)
        mContentViewBinding.setCompareFlag(true)
        mContentViewBinding.compareRecycler.adapter = CompareProductsAdapter(handler, products)
        // showCompareList runs again after every refresh, so the old add-to-cart views are removed
        // first. Without this, each refresh would add another full set.
        mContentViewBinding.compareFooter.removeAllViews()
        for (product in products) {
            // Attaching to compareFooter adds each view in the order of the list. For example,
            // with three products, child 0 through child 2 follow the same order as the products
            // in the row.
            val addToCart = DataBindingUtil.inflate<ItemCompareProductsAddToCartBinding>(
                LayoutInflater.from(this), R.layout.item_compare_products_add_to_cart, mContentViewBinding.compareFooter, true
            )
            addToCart.setData(product)
            addToCart.setHandler(handler)
            addToCart.executePendingBindings()
        }
        // The attribute rows come from attributeValueList as given, separate from productList.
        mContentViewBinding.compareSecondRecycler.adapter = CompareAttributesAdapter(compareListData.attributeValueList)
        mContentViewBinding.executePendingBindings()
    }

    /** Empties the compare list on the server, then shows it anew. */
    fun clearProducts() {
        mContentViewBinding.setLoading(true)
        ApiClient.getClient()!!.create(ApiDetails::class.java).clearCompare(
            AppSharedPref.getStoreId(this),
            AppSharedPref.getCustomerToken(this)
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<BaseModel>(this, true) {
                override fun onNext(response: BaseModel) {
                    super.onNext(response)
                    // The server's message is shown whatever it says. The list is then fetched
                    // again, which also updates the stored copy.
                    ToastHelper.showToast(this@CompareProductsActivity, response.message)
                    refreshCompareList()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // On failure the loader goes off and a generic toast appears. The list on
                    // screen is left as it was.
                    mContentViewBinding.setLoading(false)
                    ToastHelper.showToast(this@CompareProductsActivity, getString(R.string.something_went_wrong))
                }
            })
    }
}
