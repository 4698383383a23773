/*
 * Shows one category page. callApi builds a cache key from the store, category and currency, then
 * either reads the cached reply when offline or fetches the page and stores it under that key.
 * onSuccessfulResponse fills the banner pager, a horizontal product strip and a vertical
 * sub-category list, and starts a timer when there is more than one banner. The timer runs on its
 * own thread, so AutoScrollTask hands each page turn to the main thread; the timer is cancelled
 * before a new one starts and in onDestroy.
 */
package com.lorvilia.mobikul.activities

import android.os.Bundle
import android.view.Menu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.databinding.SubCategoryBinding2
import app.listeners.AutoScrollPagerTask
import app.listeners.SubCategoryExitDialogListener
import app.listeners.SubCategoryObserver
import app.listeners.SubCategoryRetryDialogListener
import app.ui.adapter.BannerPagerAdapter
import app.ui.adapter.CatalogProductsAdapter
import app.ui.adapter.CategoriesAdapter
import app.ui.handlers.CatalogNavigator
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.CategoriesData
import com.lorvilia.mobikul.models.catalog.SubCategoryResponseModel
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Timer
import java.util.TimerTask

/**
 * A category with sub-categories (the intent's catalogTitle and catalogId): its banners paging by
 * themselves, some of its products, its sub-categories, and "Explore <name>" for its whole
 * catalog.
 */
class SubCategoryActivity : BaseActivity() {

    companion object {
        @JvmField
        var requestCode = 1005

        /** The banners move on one page this often (ms). */
        private const val BANNER_INTERVAL = 5000L
    }

    lateinit var mContentViewBinding: SubCategoryBinding2

    private var categoryId = ""
    /**
     * Replaced on each successful load, with the old timer cancelled first, so two timers never
     * drive the same pager.
     */
    private var mBannerTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_sub_category)
        supportActionBar?.title = intent.getStringExtra("catalogTitle")
        initSupportActionBar()
        // An absent extra gives an empty id, which still goes into both the cache key and the
        // request.
        categoryId = intent.getStringExtra("catalogId") ?: ""
        mContentViewBinding.setHandler(CatalogNavigator(this))
        mContentViewBinding.primaryList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mContentViewBinding.secondaryList.layoutManager = LinearLayoutManager(this)
        callApi()
    }

    /** Loads the category's page (from the offline cache when there is no network). */
    fun callApi() {
        mContentViewBinding.setLoading(true)
        // Writing and reading the cache must use the same key, so changing the order or text of
        // these parts makes earlier cached pages unreachable.
        mHashIdentifier = Utils.getMd5String("getSubCategoryData" + AppSharedPref.getStoreId(this) + categoryId + AppSharedPref.getCurrencyCode(this))
        if (!NetworkHelper.isNetworkAvailable(this)) {
            // Offline: the cached JSON goes to SubCategoryObserver instead of the request below,
            // and nothing is fetched.
            mDatabaseHelper.getResponseFromDatabaseOnThread(mHashIdentifier)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(SubCategoryObserver(this))
            return
        }
        // A local copy, so the reply is stored under the key this request started with even if
        // another callApi changes mHashIdentifier before the reply arrives.
        val hashIdentifier = mHashIdentifier
        ApiClient.getClient()!!.create(ApiDetails::class.java).getSubCategoryData(
            AppSharedPref.getStoreId(this), categoryId, AppSharedPref.getCurrencyCode(this), Utils.getScreenWidth()
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<SubCategoryResponseModel>(this, true) {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onNext(responseModel: SubCategoryResponseModel) {
                    super.onNext(responseModel)
                    mDatabaseHelper.addOrUpdateIntoOfflineTable(hashIdentifier, responseModel.eTag, mObjectMapper.writeValueAsString(responseModel))
                    onSuccessfulResponse(responseModel)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mContentViewBinding.setLoading(false)
                    showError(e)
                }
            })
    }

    /** The load failed: try again or leave. */
    fun showError(e: Throwable) {
        AlertDialogHelper.showNewCustomDialog(
            this, getString(R.string.error), NetworkHelper.getErrorMessage(this, e), false,
            getString(R.string.try_again), SubCategoryRetryDialogListener(this),
            getString(R.string.dismiss), SubCategoryExitDialogListener(this)
        )
    }

    fun onSuccessfulResponse(subCategoryData: SubCategoryResponseModel) {
        mContentViewBinding.setLoading(false)
        mContentViewBinding.setSubCategories(subCategoryData)
        // Stops the previous load's timer before the pager gets a new adapter and page count.
        mBannerTimer?.cancel()
        mBannerTimer = null
        mContentViewBinding.pager.adapter = BannerPagerAdapter(this, subCategoryData.bannerImage, R.layout.item_sub_category_banner)
        mContentViewBinding.tabs.setupWithViewPager(mContentViewBinding.pager, true)
        // A single banner, or none, does not move, so no timer is started; with 3 banners the task
        // runs every 5000 ms, starting after 5000 ms.
        if (subCategoryData.bannerImage.size > 1) {
            mBannerTimer = Timer().also {
                it.schedule(AutoScrollTask(mContentViewBinding.pager, subCategoryData.bannerImage.size, false), BANNER_INTERVAL, BANNER_INTERVAL)
            }
        }
        // Each product card gets two fifths of the screen width; for example, 1080 px gives 432
        // px.
        mContentViewBinding.primaryList.adapter = CatalogProductsAdapter(this, subCategoryData.productList, Utils.getScreenWidth() * 2 / 5)
        val rows = ArrayList<CategoriesData>()
        for (subCategory in subCategoryData.subCategoriesList) {
            // Every sub-category is marked expanded and wrapped with the parent category's id and
            // the sub-category view type.
            subCategory.isExpanded = true
            rows.add(CategoriesData(subCategory, subCategory.name, subCategoryData.id, CategoriesAdapter.VIEW_TYPE_SUB_CATEGORY))
        }
        mContentViewBinding.secondaryList.adapter = CategoriesAdapter(this, rows)
        // Applies the new bindings now rather than on the next frame.
        mContentViewBinding.executePendingBindings()
    }

    /**
     * Adds no items and does not call the base version.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onDestroy() {
        // Stops the timer thread so that it no longer posts page turns for a destroyed screen.
        mBannerTimer?.cancel()
        super.onDestroy()
    }

    /** Turns the banner pager one page on (AutoScrollPagerTask) on the main thread each time it runs. */
    inner class AutoScrollTask(
        @JvmField val viewPager: ViewPager,
        @JvmField val pageCount: Int,
        @JvmField var skipNext: Boolean
    ) : TimerTask() {
        /**
         * Runs on the Timer's thread, where views must not be touched, so the page turn goes to
         * the main thread.
         */
        override fun run() {
            runOnUiThread(AutoScrollPagerTask(this))
        }
    }
}
