/*
 * Binds the navigation drawer's views to a home page data model, loading and refreshing flags and
 * a click handler, and turns drawer clicks into delayed navigation tasks. Each setter stores its
 * value, ORs a bit into mDirtyFlags under a lock and calls requestRebind. executeBindings later
 * takes and clears those bits and updates only the views that depend on them. Login state,
 * language and the app version are read only on a full rebind, which invalidateAll requests.
 * Clicks arrive through six ItemClickListener callbacks and are routed by number in onItemClick,
 * which does nothing until setHomeActionHandler has supplied a handler.
 */
package app.databinding

import android.os.Handler
import android.os.Looper
import android.util.SparseIntArray
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.handlers.OpenCategoriesTask
import app.ui.handlers.OpenCompareProductsTask
import app.ui.handlers.OpenContactUsTask
import app.ui.handlers.OpenOrdersAndReturnsTask
import app.ui.handlers.LogoutRunnable
import app.ui.handlers.LoginRedirectRunnable
import app.ui.handlers.MenuFragmentHolder
import app.ui.items.ItemClickListener
import com.google.android.material.button.MaterialButton
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.BindingAdapterUtils
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.homepage.Category
import com.lorvilia.mobikul.models.homepage.HomePageDataModel
import common.support.BindingViewHelper

/**
 * Hands the base class the views it exposes by name, taken from fixed slots of the mapped array.
 * The 1 is the number of observable slots, and only slot 0 is used, by setHomePageData. The two
 * ViewStubs are wrapped in ViewStubProxy so their layouts can be inflated later and still be
 * bound.
 */
class HomeDrawerBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) :
    app.databinding.HomeDrawerBindingBase(
        component, view, 1,
        os[1] as AppCompatImageView,
        os[11] as AppCompatImageView,
        os[6] as LinearLayout,
        os[15] as RecyclerView,
        os[23] as AppCompatTextView,
        os[9] as RecyclerView,
        ViewStubProxy(os[26] as ViewStub),
        os[27] as RecyclerView,
        os[25] as RecyclerView,
        ViewStubProxy(os[24] as ViewStub),
        os[22] as AppCompatImageView,
        os[12] as AppCompatImageView
    ), ItemClickListener.ItemClickCallback {

    /**
     * Starts with every bit set. The init block replaces it with 0x20 through invalidateAll, and
     * executeBindings resets it to 0 each time it runs.
     */
    var mDirtyFlags: Long = -1

    /**
     * Views at slots 0 to 21 that have no name in the base class are held here so executeBindings
     * can set their visibility, text and listeners.
     */
    val mboundView0: LinearLayout = os[0] as LinearLayout
    val mboundView10: LinearLayoutCompat = os[10] as LinearLayoutCompat
    val mboundView13: AppCompatTextView = os[13] as AppCompatTextView
    val mboundView14: View = os[14] as View
    val mboundView16: AppCompatTextView = os[16] as AppCompatTextView
    val mboundView17: AppCompatTextView = os[17] as AppCompatTextView
    val mboundView18: View = os[18] as View
    val mboundView19: AppCompatTextView = os[19] as AppCompatTextView
    val mboundView2: ProgressBar = os[2] as ProgressBar
    val mboundView20: MaterialButton = os[20] as MaterialButton
    val mboundView21: AppCompatTextView = os[21] as AppCompatTextView
    val mboundView3: ProgressBar = os[3] as ProgressBar
    val mboundView4: AppCompatTextView = os[4] as AppCompatTextView
    val mboundView5: AppCompatTextView = os[5] as AppCompatTextView
    val mboundView7: AppCompatTextView = os[7] as AppCompatTextView
    val mboundView8: View = os[8] as View

    /**
     * Built once in init and attached during the full rebind; each is created with a number from 1
     * to 6 that matches a branch of onItemClick.
     */
    val mCallback28: View.OnClickListener
    val mCallback29: View.OnClickListener
    val mCallback30: View.OnClickListener
    val mCallback31: View.OnClickListener
    val mCallback32: View.OnClickListener
    val mCallback33: View.OnClickListener

    /**
     * The 28 slots cover indexes 0 to 27; indexes 22 to 27 are filled by looking views up through
     * sViewsWithIds, and the rest come from the layout's binding tags.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 28, null, sViewsWithIds)
    )

    init {
        // Clears the tags that mapBindings used to locate these views, now that the views have
        // been found.
        headerImage.setTag(null)
        themedIcon.setTag(null)
        categoriesLayout.setTag(null)
        mboundView0.setTag(null)
        mboundView10.setTag(null)
        mboundView13.setTag(null)
        mboundView14.setTag(null)
        mboundView16.setTag(null)
        mboundView17.setTag(null)
        mboundView18.setTag(null)
        mboundView19.setTag(null)
        mboundView2.setTag(null)
        mboundView20.setTag(null)
        mboundView21.setTag(null)
        mboundView3.setTag(null)
        mboundView4.setTag(null)
        mboundView5.setTag(null)
        mboundView7.setTag(null)
        mboundView8.setTag(null)
        accountOptionsRv.setTag(null)
        categories.setTag(null)
        // The stub proxies are told which binding contains them, so that once inflated their own
        // bindings are linked to this one.
        mpLandingPage.setContainingBinding(this)
        sellerAccount.setContainingBinding(this)
        arrowIcon.setTag(null)

        // Storing the binding on the root view under R.id.dataBinding lets the data binding
        // library return this instance for that view later.
        view.setTag(R.id.dataBinding, this)
        mCallback28 = ItemClickListener(this, 1)
        mCallback29 = ItemClickListener(this, 2)
        mCallback30 = ItemClickListener(this, 3)
        mCallback31 = ItemClickListener(this, 4)
        mCallback32 = ItemClickListener(this, 5)
        mCallback33 = ItemClickListener(this, 6)
        // Requests the first full rebind, so every view is set up before any setter has been
        // called.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x20 alone passes every bit test in executeBindings, so one
            // pass redraws everything.
            mDirtyFlags = 32L
        }
        requestRebind()
    }

    /**
     * Reports true while any dirty bit is set, that is, between a setter or invalidateAll and the
     * next executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Only the progress bar mboundView2 changes on rebind: setLoading(true) gives (0x10 and 0x30)
     * != 0 and the bar becomes VISIBLE, while null unboxes to false and hides it.
     */
    override fun setLoading(Loading: Boolean?) {
        this.mLoading = Loading
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(32)
        requestRebind()
    }

    /**
     * Affects only mboundView3, which shows for true and is GONE for false or null.
     */
    override fun setRefreshing(Refreshing: Boolean?) {
        this.mRefreshing = Refreshing
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(33)
        requestRebind()
    }

    override fun setHomePageData(HomePageData: HomePageDataModel?) {
        // Registering in observable slot 0 makes later changes inside the model come back through
        // onFieldChange with localFieldId 0, not only replacements made through this setter.
        updateRegistration(0, HomePageData)
        this.mHomePageData = HomePageData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(11)
        requestRebind()
    }

    /**
     * Sets bit 8, which no block in executeBindings tests: the handler is not bound to any view
     * and is read only when onItemClick runs.
     */
    override fun setHomeActionHandler(HomeActionHandler: MenuFragmentHolder?) {
        this.mHomeActionHandler = HomeActionHandler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(17)
        requestRebind()
    }

    /**
     * Only field id 0 of the model marks bit 1 dirty; changes reported with any other field id are
     * ignored and return false.
     */
    private fun onChangeHomePageData(
        HomePageDataObj: HomePageDataModel?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    /**
     * Slot 0 is the only registered observable, so any other localFieldId returns false; returning
     * true lets the framework schedule a rebind.
     */
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        if (localFieldId != 0) {
            return false
        }
        return onChangeHomePageData(
            `object` as HomePageDataModel?,
            fieldId
        )
    }

    /**
     * Copies and clears the dirty bits under the lock, so setters that run meanwhile set fresh
     * bits for the next pass. It then reads the current variables and updates only the view groups
     * whose bits are present.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // flags: 1 = home page data, 2 = refreshing, 8 = handler, 0x10 = loading, 0x20 = full rebind
        val refreshingSafeUnboxRefreshing = mRefreshing
        val HomePageDataCategoriesJavaUtilListInt1 = mHomePageData
        val loadingSafeUnboxLoading = mLoading

        var refreshingSafeUnboxRefreshingViewVISIBLE = 0
        // Runs for a refreshing change or a full rebind; with bit 2 set and mRefreshing true, the
        // value becomes View.VISIBLE and mboundView3 is shown below.
        if ((dirtyFlags and 0x22L) != 0L) {
            val refreshing = ViewDataBinding.safeUnbox(refreshingSafeUnboxRefreshing)
            if ((dirtyFlags and 0x22L) != 0L) {
                dirtyFlags = dirtyFlags or if (refreshing) 524288L else 262144L
            }
            refreshingSafeUnboxRefreshingViewVISIBLE = if (refreshing) View.VISIBLE else View.GONE
        }

        var tabCategoryViewVisibility = 0
        var categoriesLayoutVisibility = 0
        var categoriesVisibility = 0
        // Runs for a model change or a full rebind. A null model leaves tabCategoryView and
        // categoryList null, so categoriesLayout shows and mboundView10 is GONE. With a size of 0,
        // the category views are GONE too.
        if ((dirtyFlags and 0x21L) != 0L) {
            var tabCategoryView: String? = null
            var categoryList: ArrayList<Category>? = null
            if (HomePageDataCategoriesJavaUtilListInt1 != null) {
                tabCategoryView = HomePageDataCategoriesJavaUtilListInt1.tabCategoryView
                categoryList = HomePageDataCategoriesJavaUtilListInt1.categories
            }
            // Compared with ==, so a null tabCategoryView is simply not equal to "1" and selects
            // categoriesLayout.
            val isTabCategoryView = tabCategoryView == "1"
            if ((dirtyFlags and 0x21L) != 0L) {
                dirtyFlags = if (isTabCategoryView) {
                    dirtyFlags or 0x200L or 131072L
                } else {
                    dirtyFlags or 0x100L or 65536L
                }
            }
            // For a model with tabCategoryView "1" and three categories: mboundView10 is VISIBLE
            // and categoriesLayout is GONE. mboundView7, mboundView8 and categories are VISIBLE
            // since 3 > 0.
            val tabcategorycategoriessizeInt15 = categoryList?.size ?: 0
            tabCategoryViewVisibility = if (isTabCategoryView) View.VISIBLE else View.GONE
            categoriesLayoutVisibility = if (isTabCategoryView) View.GONE else View.VISIBLE
            val hasCategories = tabcategorycategoriessizeInt15 > 0
            if ((dirtyFlags and 0x21L) != 0L) {
                dirtyFlags = dirtyFlags or if (hasCategories) 2048L else 1024L
            }
            categoriesVisibility = if (hasCategories) View.VISIBLE else View.GONE
        }

        if ((dirtyFlags and 0x20L) != 0L) {
            dirtyFlags = if (AppSharedPref.isLoggedIn(root.context)) {
                dirtyFlags or 0x2000L or 0x8000L or 0x200000L or 8388608L
            } else {
                dirtyFlags or 0x1000L or 0x4000L or 0x100000L or 4194304L
            }
            dirtyFlags = if (BindingViewHelper.isLanguage(root, "ar")) {
                dirtyFlags or 0x2000000L or 134217728L
            } else {
                dirtyFlags or 0x1000000L or 67108864L
            }
        }

        var loadingSafeUnboxLoadingViewVISIBLE = 0
        if ((dirtyFlags and 0x30L) != 0L) {
            val loading = ViewDataBinding.safeUnbox(loadingSafeUnboxLoading)
            if ((dirtyFlags and 0x30L) != 0L) {
                dirtyFlags = dirtyFlags or if (loading) 128L else 64L
            }
            loadingSafeUnboxLoadingViewVISIBLE = if (loading) View.VISIBLE else View.GONE
        }

        // Runs only on a full rebind, so login state, customer name, language direction and the
        // version string are read here and nowhere else. After a login or logout, the drawer shows
        // the new state only once invalidateAll is called.
        if ((dirtyFlags and 0x20L) != 0L) {
            headerImage.setOnClickListener(this.mCallback28)
            BindingAdapterUtils.setAppThem(themedIcon, 11)
            this.mboundView10.setOnClickListener(this.mCallback29)
            mboundView13.setVisibility(if (AppSharedPref.isLoggedIn(root.context)) View.VISIBLE else View.GONE)
            mboundView14.setVisibility(if (AppSharedPref.isLoggedIn(root.context)) View.VISIBLE else View.GONE)
            this.mboundView16.setOnClickListener(this.mCallback30)
            this.mboundView17.setOnClickListener(this.mCallback31)
            mboundView18.setVisibility(if (AppSharedPref.isLoggedIn(root.context)) View.GONE else View.VISIBLE)
            this.mboundView19.setOnClickListener(this.mCallback32)
            BindingAdapterUtils.setAppThem(mboundView20, 0)
            this.mboundView20.setOnClickListener(this.mCallback33)
            mboundView20.setVisibility(if (AppSharedPref.isLoggedIn(root.context)) View.VISIBLE else View.GONE)
            // The version name from Utils.getVersionName is formatted into the app_version string
            // resource.
            TextViewBindingAdapter.setText(
                mboundView21,
                mboundView21.resources.getString(R.string.app_version, Utils.getVersionName(root.context))
            )
            TextViewBindingAdapter.setText(
                mboundView4,
                if (AppSharedPref.isLoggedIn(root.context)) {
                    mboundView4.resources.getString(R.string.hello)
                } else {
                    mboundView4.resources.getString(R.string.sign_in)
                }
            )
            // For Arabic the arrows point left instead of right, both on this drawable end and on
            // arrowIcon below.
            TextViewBindingAdapter.setDrawableEnd(
                mboundView5,
                if (BindingViewHelper.isLanguage(root, "ar")) {
                    AppCompatResources.getDrawable(mboundView5.context, R.drawable.ic_left_arrow_grey_wrapper)
                } else {
                    AppCompatResources.getDrawable(mboundView5.context, R.drawable.ic_right_arrow_grey_wrapper)
                }
            )
            // Logged-in users see their stored customer name here; others see the to_your_account
            // prompt.
            TextViewBindingAdapter.setText(
                mboundView5,
                if (AppSharedPref.isLoggedIn(root.context)) AppSharedPref.getCustomerName(root.context)
                else mboundView5.resources.getString(R.string.to_your_account)
            )
            accountOptionsRv.setVisibility(if (AppSharedPref.isLoggedIn(root.context)) View.VISIBLE else View.GONE)
            BindingAdapterUtils.setSrcCompat(
                arrowIcon,
                if (BindingViewHelper.isLanguage(root, "ar")) {
                    AppCompatResources.getDrawable(arrowIcon.context, R.drawable.ic_left_arrow_grey)
                } else {
                    AppCompatResources.getDrawable(arrowIcon.context, R.drawable.ic_right_arrow_grey)
                }
            )
        }

        // Applies the category visibilities computed above; mboundView7, mboundView8 and
        // categories always share one value.
        if ((dirtyFlags and 0x21L) != 0L) {
            categoriesLayout.setVisibility(categoriesLayoutVisibility)
            mboundView10.setVisibility(tabCategoryViewVisibility)
            mboundView7.setVisibility(categoriesVisibility)
            mboundView8.setVisibility(categoriesVisibility)
            categories.setVisibility(categoriesVisibility)
        }
        if ((dirtyFlags and 0x30L) != 0L) {
            mboundView2.setVisibility(loadingSafeUnboxLoadingViewVISIBLE)
        }
        if ((dirtyFlags and 0x22L) != 0L) {
            mboundView3.setVisibility(refreshingSafeUnboxRefreshingViewVISIBLE)
        }

        // The stub bindings are null until their layouts are inflated, so the safe calls skip them
        // until then; once present, they are brought up to date in the same pass.
        mpLandingPage.binding?.executePendingBindings()
        sellerAccount.binding?.executePendingBindings()
    }

    /**
     * Each branch does nothing when no handler has been set. Otherwise it closes the drawer of the
     * HomeActivity hosting the handler's fragment and posts a navigation task to the main looper.
     * The cast throws if the fragment's context is not a HomeActivity.
     */
    override fun onItemClick(sourceId: Int, callbackArg: View?) {
        when (sourceId) {
            1 -> {
                val homeActionHandler = mHomeActionHandler
                if (homeActionHandler != null) {
                    // Posted first and run 300 ms later on the main thread, so the closeDrawers
                    // call right after it runs before the task does.
                    Handler(Looper.getMainLooper()).postDelayed(
                        LoginRedirectRunnable(homeActionHandler),
                        300L
                    )
                    (homeActionHandler.fragment
                        .context as HomeActivity).mContentViewBinding.drawerLayout.closeDrawers()
                }
            }
            2 -> {
                val homeActionHandler = mHomeActionHandler
                if (homeActionHandler != null) {
                    // The categories task uses a shorter 250 ms delay than the other branches.
                    Handler(Looper.getMainLooper()).postDelayed(
                        OpenCategoriesTask(homeActionHandler),
                        250L
                    )
                    (homeActionHandler.fragment
                        .context as HomeActivity).mContentViewBinding.drawerLayout.closeDrawers()
                }
            }
            3 -> {
                val homeActionHandler = mHomeActionHandler
                if (homeActionHandler != null) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        OpenCompareProductsTask(homeActionHandler),
                        300L
                    )
                    (homeActionHandler.fragment
                        .context as HomeActivity).mContentViewBinding.drawerLayout.closeDrawers()
                }
            }
            4 -> {
                val homeActionHandler = mHomeActionHandler
                if (homeActionHandler != null) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        OpenContactUsTask(homeActionHandler),
                        300L
                    )
                    (homeActionHandler.fragment
                        .context as HomeActivity).mContentViewBinding.drawerLayout.closeDrawers()
                }
            }
            5 -> {
                val homeActionHandler = mHomeActionHandler
                if (homeActionHandler != null) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        OpenOrdersAndReturnsTask(homeActionHandler),
                        300L
                    )
                    (homeActionHandler.fragment
                        .context as HomeActivity).mContentViewBinding.drawerLayout.closeDrawers()
                }
            }
            6 -> {
                val homeActionHandler = mHomeActionHandler
                if (homeActionHandler != null) {
                    // here the drawer is closed before the task is posted
                    (homeActionHandler.fragment
                        .context as HomeActivity).mContentViewBinding.drawerLayout.closeDrawers()

                    // Logout still runs 300 ms after the drawer starts closing.
                    Handler(Looper.getMainLooper()).postDelayed(
                        LogoutRunnable(homeActionHandler),
                        300L
                    )
                }
            }
            else -> {
            }
        }
    }

    companion object {

        /**
         * Maps the ids of the untagged views to their slots in the mapped array; it is filled once
         * in the companion's init, before any binding is built.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.profile_image, 22)
            sViewsWithIds.put(R.id.nav_drawer_category_label, 23)
            sViewsWithIds.put(R.id.nav_drawer_seller_account_view, 24)
            sViewsWithIds.put(R.id.nav_drawer_preferences_rv, 25)
            sViewsWithIds.put(R.id.nav_drawer_mp_landing_page, 26)
            sViewsWithIds.put(R.id.nav_drawer_others_rv, 27)
        }
    }
}
