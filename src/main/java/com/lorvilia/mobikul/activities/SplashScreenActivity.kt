/*
 * Decides where the app opens and with which home page data. When online, proceed asks for the
 * home page with the cached ETag; a new reply is stored and passed on, while a 304 or no network
 * falls back to showContent, which reads the cached JSON off the main thread. Without a cached
 * reply, or on any other error, onErrorResponse shows a dialog whose second button depends on
 * whether a cache entry exists. setHomePageData starts the next screen and finishes the splash.
 */
package com.lorvilia.mobikul.activities

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.LottieLoaderBinding
import app.listeners.HomePageParseRunnable
import app.listeners.SplashScreenConfirmDialogListener
import app.listeners.SplashScreenContentShowListener
import app.listeners.SplashScreenErrorHandler
import app.listeners.SplashScreenExitDialogListener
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

/**
 * The launcher: loads the home page data, keeps it in the offline cache, and opens on-boarding
 * while it is due, else the home page. Offline or on an error it offers the cached data.
 */
class SplashScreenActivity : BaseActivity() {

    companion object {
        const val TAG = 1
        const val CLASS_ID = 2
    }

    lateinit var mContentViewBinding: LottieLoaderBinding

    /**
     * Set only when a reply came from the network in this run; it stays false on the cache paths
     * and is passed on to the next screen.
     */
    private var isFreshHomePageData = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen)
        mContentViewBinding.setLoading(true)
        proceed()
    }

    fun proceed() {
        // Computed before the network check because both the cache read and the request use it.
        mHashIdentifier = HomeActivity.homePageHashIdentifier(this)
        if (!NetworkHelper.isNetworkAvailable(this)) {
            showContent()
            return
        }
        // The stored ETag lets the server answer 304 when the home page has not changed since it
        // was cached.
        ApiClient.getClient()!!.create(ApiDetails::class.java).getHomePageData(
            mDatabaseHelper.getETagFromDatabase(mHashIdentifier),
            AppSharedPref.getWebsiteId(this),
            AppSharedPref.getStoreId(this),
            AppSharedPref.getCustomerToken(this),
            AppSharedPref.getQuoteId(this),
            AppSharedPref.getCurrencyCode(this),
            Utils.getScreenWidth()
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<HomePageDataModel>(this, false) {
                override fun onNext(responseModel: HomePageDataModel) {
                    super.onNext(responseModel)
                    // The fresh reply replaces the cache row under the same key before moving on,
                    // so the next offline start sees it.
                    mDatabaseHelper.addOrUpdateIntoOfflineTable(mHashIdentifier, responseModel.eTag, mObjectMapper.writeValueAsString(responseModel))
                    isFreshHomePageData = true
                    setHomePageData(responseModel)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A 304 Not Modified means the cached copy is current, so it is shown instead
                    // of an error.
                    if (e is HttpException && e.code() == 304) {
                        showContent()
                    } else {
                        onErrorResponse(e)
                    }
                }
            })
    }

    /** Shows the home page from the cached reply; with none cached, offers to try again. */
    fun showContent() {
        mCompositeDisposable.add(mDatabaseHelper.getResponseFromDatabaseOnThread(mHashIdentifier)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.isEmpty()) {
                    onErrorResponse(null)
                } else {
                    HomePageParseRunnable(response, this).run()
                }
            }, SplashScreenErrorHandler(this)))
    }

    /** Offers to try again, and to go on with the cached home page where there is one, else to exit. */
    private fun onErrorResponse(error: Throwable?) {
        mContentViewBinding.setLoading(false)
        // A stored ETag is taken as the sign that a cached home page exists; with an empty one,
        // the second button exits instead of continuing offline.
        val hasCachedData = mDatabaseHelper.getETagFromDatabase(mHashIdentifier).isNotEmpty()
        AlertDialogHelper.showNewCustomDialog(
            this,
            getString(R.string.oops),
            NetworkHelper.getErrorMessage(this, error),
            false,
            getString(R.string.try_again),
            SplashScreenConfirmDialogListener(this),
            getString(if (hasCachedData) R.string.continue_offline else R.string.exit),
            if (hasCachedData) SplashScreenContentShowListener(this) else SplashScreenExitDialogListener(this)
        )
    }

    fun setHomePageData(homePageDataModel: HomePageDataModel) {
        // On-boarding comes first while the stored flag says so; otherwise the app goes straight
        // to the home page.
        val nextActivity = if (AppSharedPref.getShowOnBoardVersion(this)) OnBoardingActivity::class.java else HomeActivity::class.java
        startActivity(Intent(this, nextActivity).apply {
            putExtra("homePageData", mObjectMapper.writeValueAsString(homePageDataModel))
            putExtra("isFreshHomePageData", isFreshHomePageData)
        })
        // Finished so that pressing back on the next screen does not return to the splash.
        finish()
    }

    fun getLaunchIntent(): Intent {
        return Intent(this, SplashScreenActivity::class.java).apply {
            // Clearing the task makes the splash the only activity, so the app restarts from here
            // with no old screens behind it.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }
}
