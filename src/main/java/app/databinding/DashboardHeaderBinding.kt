/*
 * Binds a dashboard header layout to a DashboardViewModel and two Boolean flags, and turns taps on
 * its controls into account actions. The layout holds a collapsing app bar, title and subtitle
 * texts, image controls, an account label and two progress bars. Each setter records which input
 * changed as a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the object lock and updates only the views tied to them. The one-time setup of
 * app bar height, theme, customer texts and click listeners runs only when the full-invalidate bit
 * is set, which init does through invalidateAll. Click actions read homeData when the tap happens,
 * so taps do nothing until it is set.
 */
package app.databinding

import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.AccountInfoActivity
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.BindingAdapterUtils
import com.lorvilia.mobikul.helpers.MobikulApplication
import com.lorvilia.mobikul.helpers.Utils
import androidx.databinding.adapters.TextViewBindingAdapter
import app.ui.handlers.DashboardViewModel
import app.ui.items.ItemClickListener
import app.ui.listeners.FullImageDialogFragment

class DashboardHeaderBinding private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) :
    MainBinding(component, view, 0, bindings[0] as CoordinatorLayout,
        bindings[1] as AppBarLayout,
        bindings[11] as ImageView,
        bindings[2] as CollapsingToolbarLayout,
        bindings[8] as AppCompatTextView,
        bindings[7] as AppCompatTextView,
        bindings[10] as AppCompatImageView,
        bindings[5] as AppCompatImageView,
        bindings[4] as AppCompatImageView,
        bindings[13] as TabLayout,
        bindings[12] as Toolbar,
        bindings[14] as ViewPager), ItemClickListener.ItemClickCallback {

    /**
     * mapBindings fills a 15-slot array from the view tree, placing the id-only views from
     * sViewsWithIds at slots 11 to 14, and hands it to the private constructor.
     */
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 15, null, sViewsWithIds))

    /**
     * Bits of inputs waiting for a rebind: 1 isLoading, 2 homeData, 4 isEmpty, 8 full invalidate.
     * It starts with every bit set, and init narrows it to 8 through invalidateAll. It is only
     * touched inside synchronized(this).
     */
    var mDirtyFlags: Long = -1L
    val accountInfoLabel: AppCompatTextView
    val onAccountInfoClick: View.OnClickListener
    val onImageClick: View.OnClickListener
    val onLoginClick: View.OnClickListener
    val onLogoutClick: View.OnClickListener
    val progressBarBottom: ProgressBar
    val progressBarTop: ProgressBar

    init {
        this.appBarLayout.setTag(null)
        this.backButton.setTag(null)
        this.collapsingToolbar.setTag(null)
        this.coordinatorLayout.setTag(null)
        this.progressBarBottom = bindings[6] as ProgressBar
        this.progressBarBottom.setTag(null)
        this.progressBarTop = bindings[3] as ProgressBar
        this.progressBarTop.setTag(null)
        this.accountInfoLabel = bindings[9] as AppCompatTextView
        this.accountInfoLabel.setTag(null)
        this.cartButton.setTag(null)
        this.shareButton.setTag(null)
        this.subtitleText.setTag(null)
        this.titleText.setTag(null)
        // The numbers 1 to 4 match the branches of onItemClick, so the number given to a listener
        // decides which action its view triggers.
        this.onLoginClick = ItemClickListener(this, 4)
        this.onImageClick = ItemClickListener(this, 1)
        this.onAccountInfoClick = ItemClickListener(this, 3)
        this.onLogoutClick = ItemClickListener(this, 2)
        // Stores this binding on the root view under R.id.dataBinding so the library can look it
        // up from the view later.
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    companion object {

        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.banne_image, 11)
            put(R.id.toolbar, 12)
            put(R.id.tabs, 13)
            put(R.id.view_pager, 14)
        }
    }

    /**
     * Sets bit 4 so the next pass updates progressBarTop; 33 is the same id that setVariable
     * routes here.
     */
    override fun setIsEmpty(isEmpty: Boolean?) {
        this.isEmpty = isEmpty
        synchronized(this) { mDirtyFlags = mDirtyFlags or 4L }
        notifyPropertyChanged(33)
        requestRebind()
    }

    /**
     * Does nothing while homeData is null; otherwise its activity supplies preferences, dialogs
     * and navigation.
     */
    override fun onItemClick(position: Int, view: View) {
        when (position) {
            // Shows the full-size customer image only when a non-blank URL is stored, passing it
            // under the "imageUrl" argument key.
            1 -> homeData?.let {
                if (!AppSharedPref.getCustomerImageUrl(it.activity).isBlank())
                    FullImageDialogFragment().apply {
                        arguments = Bundle().apply {
                            putString("imageUrl", AppSharedPref.getCustomerImageUrl(it.activity))
                        }
                        show(it.activity.supportFragmentManager, FullImageDialogFragment::class.java.simpleName)
                    }
            }
            // Wired to shareButton. When logged in, it sets shouldRefresh to true and calls
            // refresh; a logged-out tap is ignored.
            2 -> homeData?.let {
                if (AppSharedPref.isLoggedIn(it.activity)) {
                    it.activity.shouldRefresh = true
                    it.refresh()
                }
            }
            // Wired to accountInfoLabel. It uses request code 1001, the same code as the login
            // path in branch 4.
            3 -> homeData?.let {
                it.activity.startActivityForResult(Intent(it.activity, AccountInfoActivity::class.java),
                    1001)
            }
            // Wired to backButton. A logged-in user gets a refresh with shouldRefresh false, which
            // is the only difference from branch 2. Others get the login and sign-up screen that
            // the application object supplies, started for result with code 1001.
            4 -> homeData?.let {
                if (AppSharedPref.isLoggedIn(it.activity)) {
                    it.activity.shouldRefresh = false
                    it.refresh()
                } else {
                    (it.activity.application as MobikulApplication).run {
                        it.activity.startActivityForResult(getLoginAndSignUpActivity(it.activity),
                            1001)
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Bits are taken and cleared under the lock, so a setter running during this body sets fresh
     * bits and schedules another pass rather than being lost.
     */
    override fun executeBindings() {
        var visibilityTop = 0
        val currentFlag: Long
        synchronized(this) {
            currentFlag = mDirtyFlags
            mDirtyFlags = 0L
        }

        val isLoading = isLoading
        val isEmpty = isEmpty

        // Mask 9 is isLoading (1) plus full invalidate (8), and mask 12 is isEmpty (4) plus 8.
        // safeUnbox turns null into false, so visibility becomes 8 (View.GONE), while true gives 0
        // (View.VISIBLE). Example: flags 1 with isLoading true gives bottom visibility 0 and
        // leaves progressBarTop unchanged.
        val bindingBooleanLoading = (currentFlag and 9L) != 0L
        val visibilityBottom = if (bindingBooleanLoading) (if (ViewDataBinding.safeUnbox(isLoading)) 0 else 8) else 0
        val bindingBooleanEmpty = (currentFlag and 12L) != 0L

        if (bindingBooleanEmpty) {
            visibilityTop = if (ViewDataBinding.safeUnbox(isEmpty)) 0 else 8
        }

        if ((currentFlag and 8L) != 0L) {
            // The height is two thirds of the screen width in integer math: a width of 1080 gives
            // 2160 / 3 = 720.
            BindingAdapterUtils.setLayoutHeight(this.appBarLayout, Utils.getScreenWidth() * 2 / 3)
            BindingAdapterUtils.setAppThem(this.collapsingToolbar, 3)
            // Email and name are read from preferences only on a full invalidate, so they stay as
            // shown until invalidateAll runs again.
            TextViewBindingAdapter.setText(this.titleText, AppSharedPref.getCustomerEmail(root.context))
            TextViewBindingAdapter.setText(this.subtitleText, AppSharedPref.getCustomerName(root.context))
            // Wiring follows the numbers from init: back uses 4 (login or refresh), share uses 2,
            // the account label uses 3 and cart uses 1 (image).
            this.backButton.setOnClickListener(this.onLoginClick)
            this.shareButton.setOnClickListener(this.onLogoutClick)
            this.accountInfoLabel.setOnClickListener(this.onAccountInfoClick)
            this.cartButton.setOnClickListener(this.onImageClick)
        }
        if (bindingBooleanEmpty) {
            this.progressBarTop.visibility = visibilityTop
        }
        if (bindingBooleanLoading) {
            this.progressBarBottom.visibility = visibilityBottom
        }
    }

    /**
     * Returns true while any bit is set, including the full-invalidate bit that init leaves.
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
     * Replaces the bits with 8 instead of OR-ing. Since 8 is in every mask executeBindings tests,
     * no pending update is dropped.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so field changes never trigger a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * Routes ids to setters: 17 to homeData, 32 to isLoading and 33 to isEmpty. Any other id
     * returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            17 -> setHomeData(variable as DashboardViewModel?)
            32 -> setIsLoading(variable as Boolean?)
            33 -> setIsEmpty(variable as Boolean?)
            else -> return false
        }
        return true
    }

    /**
     * Bit 2 has no block in executeBindings; homeData only matters when a click handler reads it.
     */
    override fun setHomeData(homeData: DashboardViewModel?) {
        this.homeData = homeData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(17)
        requestRebind()
    }

    /**
     * Sets bit 1, which mask 9 turns into a progressBarBottom update on the next pass.
     */
    override fun setIsLoading(isLoading: Boolean?) {
        this.isLoading = isLoading
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(32)
        requestRebind()
    }
}
