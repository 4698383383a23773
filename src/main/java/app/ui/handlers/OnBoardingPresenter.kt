/*
 * Drives the onboarding pager. It loads onboarding content for the saved website and store, and
 * steps the activity's tab layout forward or back. From the last page it opens the home screen as
 * a fresh task. The observer passes each reply to callbacks supplied by the caller, so this class
 * keeps none of the loaded data. Nothing here sets onLastPage, but changeTab reads it to decide
 * whether Next leaves onboarding.
 */
package app.ui.handlers

import android.content.Context
import android.content.Intent
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.activities.OnBoardingActivity
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.models.homepage.OnBoardResponseModel
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OnBoardingPresenter(val activity: OnBoardingActivity?) {

    /**
     * While false, Next only tries to move one tab forward. Once true, Next opens the home screen
     * instead.
     */
    var onLastPage = false

    /**
     * The ids and the observer context come from the context parameter, not the activity, so this
     * works even when activity is null.
     */
    fun loadOnBoardData(
        context: Context,
        onSuccessfulResponse: (data: OnBoardResponseModel) -> Unit,
        onErrorResponse: (e: Throwable) -> Unit,
        onFailureResponse: (data: OnBoardResponseModel) -> Unit
    ) {
        ApiClient.getClient()!!.create(ApiDetails::class.java).getOnBoardData(
            AppSharedPref.getWebsiteId(context),
            AppSharedPref.getStoreId(context)
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
            OnBoardObserver(
                onSuccessfulResponse,
                onFailureResponse,
                onErrorResponse,
                context
            )
        )
    }

    /**
     * The first matching case wins. Last page plus Next opens home, any other Next tries one tab
     * forward, and Back moves one tab back only from a position above 0. Example with 3 tabs: at
     * position 2, Next asks for getTabAt(3), which is null, so nothing moves unless onLastPage is
     * true.
     */
    fun changeTab(isNextType: Boolean) {
        when {
            onLastPage && isNextType -> openHome()
            isNextType -> {
                if ((activity!!.mContentViewBinding.tabLayout.selectedTabPosition >= 0 && activity.mContentViewBinding.tabLayout.selectedTabPosition < activity.mContentViewBinding.tabLayout.tabCount)) {
                    (activity.mContentViewBinding.tabLayout.getTabAt(activity.mContentViewBinding.tabLayout.selectedTabPosition + 1))?.select()
                }
            }
            // At position 0 this case fails, so Back on the first tab does nothing.
            activity!!.mContentViewBinding.tabLayout.selectedTabPosition > 0 && activity.mContentViewBinding.tabLayout.selectedTabPosition <= activity.mContentViewBinding.tabLayout.tabCount -> {
                (activity.mContentViewBinding.tabLayout.getTabAt(activity.mContentViewBinding.tabLayout.selectedTabPosition - 1))?.select()
            }
        }
    }

    /**
     * Does nothing when activity is null. It stores the onboarding flag as false before the home
     * screen starts. It passes on the launching intent's homePageData string and freshness flag
     * unchanged.
     */
    fun openHome() {
        if (activity != null) {
            activity.intent?.getBooleanExtra(
                "isFreshHomePageData",
                false
            ).let { isFreshHomePageData ->
                AppSharedPref.setShowOnBoardVersion(activity, false)
                Intent(activity, HomeActivity::class.java).run {
                    putExtra("homePageData", activity.intent?.getStringExtra("homePageData"))
                    putExtra("isFreshHomePageData", isFreshHomePageData)
                    // CLEAR_TASK combined with NEW_TASK removes onboarding from the back stack, so
                    // Back from home does not return here.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    activity.startActivity(this)
                }
            }
            // This runs after startActivity returns, so the onboarding screen shows its loading
            // state while home comes up.
            activity.mContentViewBinding.loading = true
        }
    }


    /**
     * Splits each outcome across three callbacks. It passes false to ApiObserver, while the cart
     * observers pass true.
     */
    class OnBoardObserver(
        val successCallback: (data: OnBoardResponseModel) -> Unit,
        val failureCallback: (data: OnBoardResponseModel) -> Unit,
        val errorCallback: (e: Throwable) -> Unit,
        context: Context
    ) : ApiObserver<OnBoardResponseModel>(context, false) {

        override fun onNext(responseModel: OnBoardResponseModel) {
            super.onNext(responseModel)
            // A delivered reply with success false goes to failureCallback. Thrown errors reach
            // errorCallback through onError instead.
            if (responseModel.success) {
                successCallback(responseModel)
            } else {
                failureCallback(responseModel)
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            errorCallback(e)
        }
    }

}
