package com.lorvilia.mobikul.activities

import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.databinding.CatalogProductListBinding
import app.listeners.CatalogAutoScrollRunnable
import app.listeners.CatalogErrorSubscriber
import app.listeners.CatalogExitDialogListener
import app.listeners.CatalogResponseSubscriber
import app.listeners.CatalogRetryDialogListener
import app.listeners.CatalogScrollListener
import app.ui.adapter.BannerPagerAdapter
import app.ui.adapter.CatalogProductsAdapter
import app.ui.handlers.CatalogActivityHolder
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.catalog.CatalogProductsResponseModel
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask

/**
 * A catalog list: the products of a category ("category"), of a home carousel ("carousel") or of
 * a search ("search"), as the intent's catalogType, catalogTitle and catalogId say. Pages load as
 * the list nears its end; the list shows as a grid or a list (the saved view type), in the chosen
 * sort order and filtered by the chosen layered filters.
 */
class CatalogActivity : BaseActivity() {

    companion object {
        @JvmField
        var CLASS_ID = 7

        /** The banners move on one page this often (ms). */
        private const val BANNER_INTERVAL = 5000L
    }

    lateinit var mContentViewBinding: CatalogProductListBinding

    /** The search term of a "search" list, else empty. */
    var searchQuery: String = ""

    /** The applied filters as the server reads them: [{"code", "value"}]. */
    var mFilterData = JSONArray()

    /** The chosen filters: filter code to option id. */
    val mFilterSelections: MutableMap<String, String> = LinkedHashMap()

    /** The chosen sort code; empty for the server's order. */
    var mSortCode: String = ""

    /** The last page asked for. */
    @JvmField
    var pageNumber = 0

    @JvmField
    var pendingRequests = 0

    private var catalogType = "category"
    private var catalogId = ""
    private var mAdapter: CatalogProductsAdapter? = null
    private var mBannerTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_catalog)
        setSupportActionBar(mContentViewBinding.toolbar)
        catalogType = intent.getStringExtra("catalogType") ?: "category"
        catalogId = intent.getStringExtra("catalogId") ?: ""
        if (catalogType == "search") {
            searchQuery = catalogId
        }
        supportActionBar?.title = intent.getStringExtra("catalogTitle")
        initSupportActionBar()
        mContentViewBinding.presenter = CatalogActivityHolder(this)
        mContentViewBinding.productsRv.layoutManager =
            if (AppSharedPref.getViewType(this) == 1) LinearLayoutManager(this) else GridLayoutManager(this, 2)
        mContentViewBinding.productsRv.addOnScrollListener(CatalogScrollListener(this))
        callApi()
    }

    /** Asks for the next page; the first page replaces the list, later ones are added to it. */
    fun callApi() {
        pageNumber++
        requestPage()
    }

    /** Asks for the page pageNumber again, with the current sort and filters, in place of the list. */
    fun reloadProducts() {
        requestPage()
    }

    /** Starts the list over from its first page. */
    fun refreshCatalog() {
        pageNumber = 0
        callApi()
    }

    fun loadNextPage() {
        callApi()
    }

    private fun requestPage() {
        val page = pageNumber
        mHashIdentifier = Utils.getMd5String("getCatalogProductList" + AppSharedPref.getStoreId(this) + AppSharedPref.getCurrencyCode(this) +
                catalogType + catalogId + page + mSortCode + mFilterData.toString())
        mContentViewBinding.loading = true
        if (!NetworkHelper.isNetworkAvailable(this)) {
            mDatabaseHelper.getResponseFromDatabaseOnThread(mHashIdentifier)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(CatalogErrorSubscriber(this, null))
            return
        }
        pendingRequests++
        val hashIdentifier = mHashIdentifier
        ApiClient.getClient()!!.create(ApiDetails::class.java).getCatalogProductList(
            AppSharedPref.getStoreId(this),
            AppSharedPref.getCustomerToken(this),
            AppSharedPref.getCurrencyCode(this),
            catalogType,
            catalogId,
            page,
            mSortCode,
            mFilterData.toString(),
            Utils.getScreenWidth()
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<CatalogProductsResponseModel>(this, true) {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onNext(responseModel: CatalogProductsResponseModel) {
                    super.onNext(responseModel)
                    pendingRequests--
                    mDatabaseHelper.addOrUpdateIntoOfflineTable(hashIdentifier, responseModel.eTag, mObjectMapper.writeValueAsString(responseModel))
                    onSuccessfulResponse(responseModel)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    pendingRequests--
                    mContentViewBinding.loading = false
                    onErrorResponse(e)
                }
            })
    }

    /**
     * The first page is shown from the offline cache if it is there (else an error dialog whose
     * retry starts over); a later page offers to ask for it again.
     */
    private fun onErrorResponse(error: Throwable) {
        if (pageNumber <= 1) {
            mDatabaseHelper.getResponseFromDatabaseOnThread(mHashIdentifier)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(CatalogErrorSubscriber(this, error))
        } else {
            AlertDialogHelper.showNewCustomDialog(
                this, getString(R.string.error), NetworkHelper.getErrorMessage(this, error), false,
                getString(R.string.try_again), CatalogRetryDialogListener(this),
                getString(R.string.dismiss), DialogInterface.OnClickListener { dialog, _ -> pageNumber--; dialog.dismiss() }
            )
        }
    }

    /** Shows a page: the first in place of the list, a later one at its end. */
    fun onSuccessfulResponse(catalogModel: CatalogProductsResponseModel) {
        mContentViewBinding.loading = false
        val shown = mContentViewBinding.catalogModel
        if (pageNumber > 1 && shown != null && mAdapter != null) {
            val start = shown.productList.size
            shown.productList.addAll(catalogModel.productList)
            shown.totalCount = catalogModel.totalCount
            mAdapter!!.notifyItemRangeInserted(start, catalogModel.productList.size)
            return
        }
        mContentViewBinding.catalogModel = catalogModel
        mContentViewBinding.criteriaRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mContentViewBinding.criteriaRv.adapter = app.ui.adapter.CriteriaDataAdapter(catalogModel.criteriaData)
        mContentViewBinding.viewToggleVisible = catalogModel.productList.isNotEmpty()
        mContentViewBinding.filterAvailable = mFilterData.length() > 0
        mAdapter = CatalogProductsAdapter(this, catalogModel.productList)
        mContentViewBinding.productsRv.adapter = mAdapter
        if (catalogModel.productList.isEmpty()) {
            AlertDialogHelper.showNewCustomDialog(
                this, getString(R.string.catalog_empty_title), getString(R.string.catalog_empty_message), false,
                getString(R.string.ok), CatalogExitDialogListener(this)
            )
        }
        showBanners(catalogModel)
        mContentViewBinding.executePendingBindings()
    }

    /** Turns the chosen filters into the server's form and asks for the first page. */
    fun applyFilters() {
        mFilterData = JSONArray()
        for ((code, value) in mFilterSelections) {
            mFilterData.put(JSONObject().put("code", code).put("value", value))
        }
        pageNumber = 1
        reloadProducts()
    }

    /** Asks for the first page in the chosen order. */
    fun applySort(sortCode: String) {
        mSortCode = sortCode
        pageNumber = 1
        reloadProducts()
    }

    private fun showBanners(catalogModel: CatalogProductsResponseModel) {
        mBannerTimer?.cancel()
        mBannerTimer = null
        mContentViewBinding.viewPager.adapter = BannerPagerAdapter(this, catalogModel.bannerImage)
        mContentViewBinding.tabs.setupWithViewPager(mContentViewBinding.viewPager, true)
        if (catalogModel.bannerImage.size > 1) {
            mBannerTimer = Timer().also {
                it.schedule(AutoScrollTask(mContentViewBinding.viewPager, catalogModel.bannerImage.size, false), BANNER_INTERVAL, BANNER_INTERVAL)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onDestroy() {
        mBannerTimer?.cancel()
        super.onDestroy()
    }

    /** Turns the banner pager one page on (CatalogAutoScrollRunnable) on the main thread each time it runs. */
    inner class AutoScrollTask(
        @JvmField val viewPager: ViewPager,
        @JvmField val pageCount: Int,
        @JvmField var skipAdvance: Boolean
    ) : TimerTask() {
        override fun run() {
            runOnUiThread(CatalogAutoScrollRunnable(this))
        }
    }
}
