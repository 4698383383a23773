/*
 * Shows the customer's downloadable purchases in a paged list. loadPage() advances page and
 * requests that page from the server. A successful response is cached under an MD5 key of method
 * name, store id, customer token and page, then merged into the downloads list that
 * DownloadsAdapter shares. On a network error, the cached copy stored under the same key goes to
 * DownloadableProductsObserver, and an error dialog offers retry or dismiss. page must change
 * before the key is built, so the request and its cache entry name the same page.
 */
package com.lorvilia.mobikul.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.DownloadableProductsBinding
import app.listeners.DownloadableProductsObserver
import app.listeners.DownloadableProductsScrollListener
import app.listeners.MyDownloadableProductsDecrementRefreshListener
import app.listeners.MyDownloadableProductsExitListener
import app.ui.adapter.DownloadsAdapter
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.user.DownloadableProductsListResponseModel
import com.lorvilia.mobikul.models.user.DownloadsList
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The customer's downloadable products: each download link bought, a page at a time as the list
 * is scrolled; a row downloads the file while the link has downloads left.
 */
class MyDownloadableProductsActivity : BaseActivity() {

    companion object {
        /** The account menu's id of this screen. */
        const val CLASS_ID = 104
    }

    lateinit var binding: DownloadableProductsBinding

    /** The last page asked for; loadPage() asks for the one after it. */
    @JvmField
    var page = 0

    /**
     * Shared by reference with DownloadsAdapter, so it is only cleared and added to in place,
     * never reassigned. The adapter redraws only after notifyDataSetChanged().
     */
    private val downloads = ArrayList<DownloadsList>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_downloadable_products)
        supportActionBar?.title = getString(R.string.my_downloadable_products)
        initSupportActionBar()
        binding.productsList.layoutManager = LinearLayoutManager(this)
        binding.productsList.adapter = DownloadsAdapter(this, downloads)
        // The adapter and scroll listener are attached before the first loadPage(), so the first
        // response has a list to fill.
        binding.productsList.addOnScrollListener(DownloadableProductsScrollListener(this))
        loadPage()
    }

    fun loadNextPage() {
        loadPage()
    }

    /** Asks for the page after the last one asked for; page 1 replaces the list, later pages add to it. */
    fun loadPage() {
        // Incremented before the key and request are built. The first call moves page from 0 to 1,
        // which makes onSuccessfulResponse() clear the list.
        page++
        binding.setLoading(true)
        // Offline cache key: each customer, store and page gets its own cached response.
        mHashIdentifier = Utils.getMd5String("getDownloadsList" + AppSharedPref.getStoreId(this) + AppSharedPref.getCustomerToken(this) + page)
        ApiClient.getClient()!!.create(ApiDetails::class.java)
            .getDownloadsList(AppSharedPref.getStoreId(this), AppSharedPref.getCustomerToken(this), page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<DownloadableProductsListResponseModel>(this, true) {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onNext(t: DownloadableProductsListResponseModel) {
                    binding.setLoading(false)
                    if (t.success) {
                        // Only successful responses are stored, with the server's eTag, so a later
                        // failed request for the same page can fall back to this copy.
                        mDatabaseHelper.addOrUpdateIntoOfflineTable(mHashIdentifier, t.eTag, mObjectMapper.writeValueAsString(t))
                        onSuccessfulResponse(t)
                    } else {
                        showError(t.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    binding.setLoading(false)
                    // Offline, the last copy of this page is shown if there is one.
                    mDatabaseHelper.getResponseFromDatabaseOnThread(mHashIdentifier)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(DownloadableProductsObserver(this@MyDownloadableProductsActivity))
                    showError(NetworkHelper.getErrorMessage(this@MyDownloadableProductsActivity, e))
                }
            })
    }

    /**
     * Merges one page into downloads: page 1 clears it first, later pages append. For example, 20
     * rows plus a page 3 of 10 gives 30. The response's list is then swapped for the merged one,
     * so the binding sees every row and not just this page.
     */
    fun onSuccessfulResponse(response: DownloadableProductsListResponseModel) {
        if (page <= 1) {
            downloads.clear()
        }
        downloads.addAll(response.downloadsList)
        response.downloadsList = downloads
        binding.setLoading(false)
        binding.setProducts(response)
        binding.productsList.adapter?.notifyDataSetChanged()
    }

    private fun showError(message: String?) {
        // Both dialog buttons get listeners built on this activity, which decide what retry and
        // dismiss do.
        AlertDialogHelper.showNewCustomDialog(this, getString(R.string.error), message, false,
            getString(R.string.try_again), MyDownloadableProductsDecrementRefreshListener(this),
            getString(R.string.dismiss), MyDownloadableProductsExitListener(this))
    }
}
