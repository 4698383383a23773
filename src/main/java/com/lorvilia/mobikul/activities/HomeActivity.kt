package com.lorvilia.mobikul.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.databinding.CarouselBaseBinding
import app.databinding.HomeBinding
import app.listeners.BannerAutoScrollTask
import app.listeners.HomeDismissDialogListener
import app.listeners.HomeRefreshDialogListener
import app.listeners.HomeRefreshListener
import app.listeners.HomeRefreshRunnable
import app.ui.adapter.BannerPagerAdapter
import app.ui.adapter.CarouselAdapter
import app.ui.handlers.HomeActivityHolder
import app.ui.listeners.MenuFragment
import app.ui.listeners.CartBottomSheetFragment
import app.ui.listeners.NotificationBottomSheetFragment
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.homepage.HomePageDataModel
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import java.util.Timer
import java.util.TimerTask

/**
 * The home page: top banners that page by themselves, the carousels, the drawer and the cart
 * count. It shows the home page data it was started with ("homePageData", a JSON String) and
 * fetches it anew when that was not fresh, on a pull and on retry.
 */
class HomeActivity : BaseActivity() {

    companion object {
        const val TAG = 3

        /** The offline cache's key of the home page, per website, store and currency. */
        fun homePageHashIdentifier(context: Context): String =
            Utils.getMd5String("getHomePageData" + AppSharedPref.getWebsiteId(context) + AppSharedPref.getStoreId(context) + AppSharedPref.getCurrencyCode(context))

        /** The top banners move on one page this often (ms). */
        private const val BANNER_INTERVAL = 5000L

        /** Request code of the login screen, which the drawer and the tiles start for a result. */
        private const val LOGIN_REQUEST_CODE = 1001
    }

    lateinit var mContentViewBinding: HomeBinding

    lateinit var homePageData: HomePageDataModel

    private var mBannerBinding: CarouselBaseBinding? = null
    private var mBannerTimer: Timer? = null
    private var mBannerSlider: BannerSlider? = null
    private var mCarouselAdapter: CarouselAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        setSupportActionBar(mContentViewBinding.toolbar)
        val drawerToggle = ActionBarDrawerToggle(
            this, mContentViewBinding.drawerLayout, mContentViewBinding.toolbar,
            R.string.home_drawer_open, R.string.home_drawer_close
        )
        mContentViewBinding.drawerLayout.addDrawerListener(drawerToggle)
        drawerToggle.syncState()
        mContentViewBinding.homePageHandler = HomeActivityHolder(this)
        mContentViewBinding.swipeRefreshLayout.setOnRefreshListener(HomeRefreshListener(this))
        mContentViewBinding.searchIcon.setOnClickListener { findViewById<app.search.MaterialSearchView>(R.id.home_search_view)!!.openSearch() }
        mContentViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)

        val homePageJson = intent.getStringExtra("homePageData")
        if (homePageJson != null) {
            homePageData = mObjectMapper.readValue(homePageJson, HomePageDataModel::class.java)
            showHomePage()
            // Data from the offline cache is shown at once and replaced when the server answers.
            if (!intent.getBooleanExtra("isFreshHomePageData", false) && NetworkHelper.isNetworkAvailable(this)) {
                refreshHome()
            }
        } else {
            mContentViewBinding.showLoader = true
            loadHomeData()
        }
    }

    /** Asks the server for the home page; the answer replaces the page and the cached copy. */
    fun callApi() {
        mHashIdentifier = homePageHashIdentifier(this)
        ApiClient.getClient()!!.create(ApiDetails::class.java).getHomePageData(
            mDatabaseHelper.getETagFromDatabase(mHashIdentifier),
            AppSharedPref.getWebsiteId(this),
            AppSharedPref.getStoreId(this),
            AppSharedPref.getCustomerToken(this),
            AppSharedPref.getQuoteId(this),
            AppSharedPref.getCurrencyCode(this),
            Utils.getScreenWidth()
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<HomePageDataModel>(this, true) {
                override fun onNext(responseModel: HomePageDataModel) {
                    super.onNext(responseModel)
                    mDatabaseHelper.addOrUpdateIntoOfflineTable(mHashIdentifier, responseModel.eTag, mObjectMapper.writeValueAsString(responseModel))
                    homePageData = responseModel
                    showHomePage()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (e is HttpException && e.code() == 304) {
                        // Unchanged since the cached copy: show that if nothing is shown yet.
                        if (::homePageData.isInitialized) {
                            mContentViewBinding.refreshing = false
                        } else {
                            loadFromCache()
                        }
                    } else {
                        onErrorResponse(e)
                    }
                }
            })
    }

    /** Loads the home page from the server, or from the offline cache when there is no network. */
    fun loadHomeData() {
        if (NetworkHelper.isNetworkAvailable(this)) {
            callApi()
        } else {
            loadFromCache()
        }
    }

    /** Shows the refresh spinner and fetches the home page anew. */
    fun refreshHome() {
        mContentViewBinding.refreshing = true
        callApi()
    }

    /** Fetches the home page anew without the spinner, e.g. after a tile's wish list change. */
    fun refresh() {
        callApi()
    }

    /** The recently viewed products were deleted from the database: the page is drawn again. */
    fun onRecentlyViewedProductsCleared() {
        mCarouselAdapter?.notifyDataSetChanged()
    }

    private fun loadFromCache() {
        mHashIdentifier = homePageHashIdentifier(this)
        mCompositeDisposable.add(mDatabaseHelper.getResponseFromDatabaseOnThread(mHashIdentifier)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.isEmpty()) {
                    onErrorResponse(null)
                } else {
                    homePageData = mObjectMapper.readValue(response, HomePageDataModel::class.java)
                    showHomePage()
                }
            }, { error -> onErrorResponse(error) }))
    }

    /** Stops the spinners and offers to try again. */
    private fun onErrorResponse(error: Throwable?) {
        mContentViewBinding.refreshing = false
        mContentViewBinding.showLoader = false
        AlertDialogHelper.showNewCustomDialog(
            this,
            getString(R.string.oops),
            NetworkHelper.getErrorMessage(this, error),
            false,
            getString(R.string.try_again),
            HomeRefreshDialogListener(this),
            getString(R.string.dismiss),
            HomeDismissDialogListener.INSTANCE
        )
    }

    private fun showHomePage() {
        AppSharedPref.setHidePriceData(this, homePageData.hidePriceConfig)
        mContentViewBinding.homePageData = homePageData
        updateCartCount(homePageData.cartCount)
        mContentViewBinding.showLoader = false
        mContentViewBinding.refreshing = false
        showBanners()
        mCarouselAdapter?.stopAutoScroll()
        mCarouselAdapter = CarouselAdapter(this, homePageData.carousel ?: ArrayList())
        mContentViewBinding.recyclerView.adapter = mCarouselAdapter
        // The drawer reads homePageData when its view is made; one already shown is given the new data.
        val menuFragment = supportFragmentManager.findFragmentById(R.id.home_drawer_content) as MenuFragment?
        if (menuFragment == null) {
            supportFragmentManager.beginTransaction().add(R.id.home_drawer_content, MenuFragment()).commitAllowingStateLoss()
        } else if (menuFragment.view != null) {
            menuFragment.setHomePageData(homePageData)
        }
        mContentViewBinding.executePendingBindings()
    }

    /** The top banners, above the carousels, paging by themselves while there are two or more. */
    private fun showBanners() {
        mBannerTimer?.cancel()
        mBannerTimer = null
        val banners = homePageData.bannerImages ?: ArrayList()
        val bannerBinding = mBannerBinding ?: DataBindingUtil.inflate<CarouselBaseBinding>(
            LayoutInflater.from(this), R.layout.banner_carousel_layout, mContentViewBinding.contentContainer, false
        ).also { binding ->
            mContentViewBinding.contentContainer.addView(binding.root, 0)
            binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageScrollStateChanged(state: Int) {
                    // A banner the user turned to stays for one more interval.
                    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                        mBannerSlider?.paused = true
                    }
                }
            })
            // Right-to-left stores page the other way; each banner turns back (its pager adapter).
            if (AppSharedPref.getStoreCode(this) == "ar")
                binding.viewPager.rotationY = 180F
            mBannerBinding = binding
        }
        bannerBinding.root.visibility = if (banners.isEmpty()) View.GONE else View.VISIBLE
        bannerBinding.setIndicatorMode(1)
        bannerBinding.setCarousel(null)
        // A tap on a top banner (item_home_top_banner_view_pager) opens its category or product.
        bannerBinding.viewPager.adapter = BannerPagerAdapter(this, ArrayList(banners))
        bannerBinding.bannerDotsTabLayout.setupWithViewPager(bannerBinding.viewPager, true)
        bannerBinding.executePendingBindings()
        if (banners.size > 1) {
            val slider = BannerSlider(bannerBinding.viewPager, banners.size, false)
            mBannerSlider = slider
            mBannerTimer = Timer().also { it.schedule(slider, BANNER_INTERVAL, BANNER_INTERVAL) }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        return true
    }

    /** The cart item shows the cart count that updateCartCount last set. */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.home_menu_cart)?.title = getString(R.string.home_cart_count, cartCount)
        return super.onPrepareOptionsMenu(menu)
    }

    /** The cart item opens the cart; the notifications item the store's notifications. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.home_menu_cart) {
            CartBottomSheetFragment().show(supportFragmentManager, CartBottomSheetFragment::class.java.simpleName)
            return true
        }
        if (item.itemId == R.id.home_menu_notifications) {
            NotificationBottomSheetFragment().show(supportFragmentManager, NotificationBottomSheetFragment::class.java.simpleName)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** Back from another screen, the cart item shows the count as it is now. */
    override fun onResume() {
        super.onResume()
        invalidateOptionsMenu()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a login the page is fetched again, for the customer's prices and wish list.
        if (requestCode == LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Handler(Looper.getMainLooper()).post(HomeRefreshRunnable(this))
        }
    }

    override fun onBackPressed() {
        if (mContentViewBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            mContentViewBinding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        mBannerTimer?.cancel()
        mCarouselAdapter?.stopAutoScroll()
        super.onDestroy()
    }

    /**
     * Turns the top banner pager one page on (BannerAutoScrollTask) on the main thread each time
     * it runs; paused holds the current page once.
     */
    inner class BannerSlider(
        @JvmField val viewPager: ViewPager,
        @JvmField val count: Int,
        @JvmField var paused: Boolean
    ) : TimerTask() {
        override fun run() {
            runOnUiThread(BannerAutoScrollTask(this))
        }
    }
}
