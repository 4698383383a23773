/*
 * Binds the catalog product list screen: it maps the inflated views into fields, turns the
 * loading, filter, view-toggle and catalog model properties into view visibilities, and reacts to
 * clicks on sort, filter and the list/grid toggle. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings then reads and clears those bits and updates
 * only the views whose bits are set. The 0x20 bit, set by invalidateAll, forces every section to
 * run, including the one-time setup of click listeners, drawables and the app bar height. Changes
 * inside the observed catalog model arrive through onFieldChange, which marks the same bit as
 * setCatalogModel.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ui.items.ItemClickListener
import app.ui.handlers.CatalogActivityHolder
import app.ui.listeners.FilterFragment
import app.ui.listeners.SortFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.BindingAdapterUtils
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.catalog.CatalogProductsResponseModel
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * The 1 passed to the superclass is the count of observable local fields; the catalog model is the
 * only one and is registered at index 0. The binding array slots cast here must match the indices
 * in sViewsWithIds and the tags in the layout, or the casts fail at construction.
 */
class CatalogProductListBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
    : CatalogSettings(bindingComponent, root, 1
        , bindings[13] as AppBarLayout
        , bindings[12] as CoordinatorLayout
        , bindings[2] as ViewPager
        , bindings[3] as TabLayout
        , bindings[9] as RecyclerView
        , bindings[16] as AppCompatTextView
        , bindings[17] as RelativeLayout
        , bindings[14] as LinearLayoutCompat
        , bindings[18] as RecyclerView
        , bindings[15] as AppCompatTextView
        , bindings[8] as AppCompatTextView
        , bindings[11] as Toolbar
), ItemClickListener.ItemClickCallback {
    /**
     * Bits are 1 catalog model, 2 loading, 4 view toggle, 8 filter, 0x10 presenter and 0x20 full
     * rebind. Starting at -1 marks everything dirty until init's invalidateAll narrows it to 0x20.
     */
    var mDirtyFlags: Long = -1L
    val mPageLayout: RelativeLayout
    val bannerContainer: RelativeLayout
    val mProgressBar: ProgressBar
    val mSortContainer: RelativeLayout
    val mSortIcon: AppCompatImageView
    val mFilterContainer: RelativeLayout
    val mFilterIcon: AppCompatImageView
    val mViewTypeListener: View.OnClickListener
    val mSortListener: View.OnClickListener
    val mFilterListener: View.OnClickListener

    /**
     * mapBindings fills 19 slots from the view tree: the tagged views without ids, plus the views
     * with ids listed in sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View)
            : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds))

    init {
        this.mPageLayout = bindings[0] as RelativeLayout
        this.bannerContainer = bindings[1] as RelativeLayout
        this.mProgressBar = bindings[10] as ProgressBar
        this.mSortContainer = bindings[4] as RelativeLayout
        this.mSortIcon = bindings[5] as AppCompatImageView
        this.mFilterContainer = bindings[6] as RelativeLayout
        this.mFilterIcon = bindings[7] as AppCompatImageView
        // Clearing the tags that data binding used to find these views leaves the tag free for
        // other code.
        appBarLayout.tag = null
        coordinatorLayout.tag = null
        viewPager.tag = null
        mPageLayout.tag = null
        bannerContainer.tag = null
        mProgressBar.tag = null
        mSortContainer.tag = null
        mSortIcon.tag = null
        mFilterContainer.tag = null
        mFilterIcon.tag = null
        viewToggleText.tag = null
        toolbar.tag = null
        // Storing the binding on the root lets code that holds only the view find this binding
        // again.
        root.setTag(R.id.dataBinding, this)
        // These ids are the cases of onItemClick: 1 sort, 2 filter, 3 list/grid toggle.
        this.mViewTypeListener = ItemClickListener(this, 3)
        this.mSortListener = ItemClickListener(this, 1)
        this.mFilterListener = ItemClickListener(this, 2)
        // This must run after the listeners are created, because the first full pass attaches them
        // to the sort, filter and toggle views.
        invalidateAll()
    }

    /**
     * Like every setter here, this marks only its own bit, so the next executeBindings updates
     * just the filter icon unless other bits are pending.
     */
    override fun setFilterAvailable(filterAvailable: Boolean?) {
        this.filterAvailable = filterAvailable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(24)
        requestRebind()
    }

    override fun setViewToggleVisible(viewToggleVisible: Boolean?) {
        this.viewToggleVisible = viewToggleVisible
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(29)
        requestRebind()
    }

    override fun setLoading(loading: Boolean?) {
        this.loading = loading
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(31)
        requestRebind()
    }

    // 1 = sort, 2 = filter, 3 = list/grid toggle
    override fun onItemClick(i: Int, view: View) {
        when (i) {
            1 -> {
                // A null presenter makes the click do nothing. catalogModel is force-unwrapped, so
                // a sort click before a model is set throws.
                presenter?.let { holder ->
                    if (holder.context.mContentViewBinding.catalogModel!!.productList.isNullOrEmpty() || holder.context.mContentViewBinding.catalogModel!!.sortingData.isEmpty()) {
                        ToastHelper.showToast(holder.context, holder.context.getString(R.string.sort_options_not_available))
                    } else {
                        SortFragment().let { it.show(holder.context.supportFragmentManager, it.tag) }
                    }
                }
            }
            2 -> {
                presenter?.let { holder ->
                    if (holder.context.searchQuery.isNotEmpty() || holder.context.mContentViewBinding.catalogModel!!.layeredData.isNotEmpty()) {
                        FilterFragment().let { it.show(holder.context.supportFragmentManager, it.tag) }
                    } else {
                        ToastHelper.showToast(holder.context, holder.context.getString(R.string.filter_options_not_available))
                    }
                }
            }
            3 -> {
                presenter?.let { holder ->
                    holder.context.mContentViewBinding.productsRv.let { recyclerView ->
                        if (recyclerView.adapter!!.getItemViewType(0) == 1) {
                            holder.context.mContentViewBinding.productsRv.layoutManager = GridLayoutManager(holder.context, 2)
                            // The clicked view must be an AppCompatTextView; the cast throws
                            // otherwise.
                            view.let {
                                (it as AppCompatTextView).setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(holder.context, R.drawable.ic_grid_view_wrapper), null, null, null)
                                it.text = holder.context.resources.getString(R.string.grid)
                            }
                            AppSharedPref.setViewType(holder.context, 2)
                        } else {
                            holder.context.mContentViewBinding.productsRv.layoutManager = LinearLayoutManager(holder.context)
                            view.let {
                                (it as AppCompatTextView).setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(holder.context, R.drawable.ic_list_view_wrapper), null, null, null)
                                it.text = holder.context.resources.getString(R.string.list)
                            }
                            AppSharedPref.setViewType(holder.context, 1)
                        }
                    }
                }
            }
        }
    }

    override fun executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // sets fresh bits that schedule another pass instead of being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val catalogModel = this.catalogModel

        var loadingViewVisibility = 0
        var productListWidth = 0

        var viewToggleVisibility = 0

        var bannerCoordinatorLayoutVisibility = 0
        var viewPagerVisibility = 0
        var bannerContainerVisibility = 0

        var filterAvailableVisibility = 0

        // safeUnbox turns a null Boolean into false, so an unset loading value hides the progress
        // bar (8 is View.GONE, 0 is View.VISIBLE).
        if (dirtyFlags and 0x22L != 0L) loadingViewVisibility = ViewDataBinding.safeUnbox(loading).run {
            if (this) {
                dirtyFlags = dirtyFlags or 0x200000L
                0
            } else {
                dirtyFlags = dirtyFlags or 0x100000L
                8
            }
        }

        // The app bar height is two thirds of the screen width; for a 1080-pixel-wide screen,
        // (1080 * 2) / 3 = 720 pixels. It is computed only on a full rebind, so later size changes
        // need invalidateAll.
        if (dirtyFlags and 0x20L != 0L) {
            val screenWidth = Utils.getScreenWidth()
            dirtyFlags = if (AppSharedPref.getViewType(root.context) == 1) {
                dirtyFlags or 0x8000L or 0x80000L
            } else {
                dirtyFlags or 0x4000L or 0x40000L
            }
            productListWidth = (screenWidth * 2) / 3
        }

        if (dirtyFlags and 0x24L != 0L) viewToggleVisibility = ViewDataBinding.safeUnbox(viewToggleVisible).run {
            if (this) {
                dirtyFlags = dirtyFlags or 0x20000L
                0
            } else {
                dirtyFlags = dirtyFlags or 0x10000L
                8
            }
        }

        if (dirtyFlags and 0x21L != 0L) {
            // A null model or null lists count as length 0, which hides the banner container, the
            // tabs and the criteria list.
            val bannerImageLength = catalogModel?.bannerImage?.size ?: 0
            val criteriaDataLength = catalogModel?.criteriaData?.size ?: 0

            // The banner tabs are shown only for two or more banner images, while the container is
            // shown for one or more. A single image shows the container but hides the tabs.
            bannerCoordinatorLayoutVisibility = if (bannerImageLength > 1) {
                dirtyFlags = dirtyFlags or 0x800L
                0
            } else {
                dirtyFlags = dirtyFlags or 0x400L
                8
            }

            // The criteria list is shown when criteriaData has at least one entry. For example, 3
            // banner images and 0 criteria show the banner and tabs but hide criteriaRv.
            viewPagerVisibility = if (criteriaDataLength == 0) {
                dirtyFlags = dirtyFlags or 0x200L
                8
            } else {
                dirtyFlags = dirtyFlags or 0x100L
                0
            }

            bannerContainerVisibility = if (bannerImageLength > 0) {
                dirtyFlags = dirtyFlags or 0x80L
                0
            } else {
                dirtyFlags = dirtyFlags or 0x40L
                8
            }
        }

        if (dirtyFlags and 0x28L != 0L) filterAvailableVisibility = ViewDataBinding.safeUnbox(filterAvailable).run {
            if (this) {
                dirtyFlags = dirtyFlags or 0x2000L
                0
            } else {
                dirtyFlags = dirtyFlags or 0x1000L
                8
            }
        }

        // This block runs only on a full rebind, so listeners, the toggle icon and text, the
        // toolbar theme and the app bar height are set once per invalidateAll rather than on each
        // property change.
        if (dirtyFlags and 0x20L != 0L) {
            BindingAdapterUtils.setLayoutHeight(appBarLayout, productListWidth)
            mSortContainer.setOnClickListener(mSortListener)
            mFilterContainer.setOnClickListener(mFilterListener)
            // The saved view type decides both the icon here and the text below: 1 gives the list
            // icon and text, any other value gives the grid ones. This matches what onItemClick
            // sets after a toggle.
            TextViewBindingAdapter.setDrawableStart(viewToggleText, AppCompatResources.getDrawable(viewToggleText.context,
                    if (AppSharedPref.getViewType(root.context) == 1) R.drawable.ic_list_view_wrapper else R.drawable.ic_grid_view_wrapper))
            viewToggleText.setOnClickListener(mViewTypeListener)
            TextViewBindingAdapter.setText(viewToggleText, viewToggleText.resources.getString(
                    if (AppSharedPref.getViewType(root.context) == 1) R.string.list else R.string.grid))
            BindingAdapterUtils.setAppThem(toolbar, 1)
        }

        if (dirtyFlags and 0x21L != 0L) {
            tabs.visibility = bannerCoordinatorLayoutVisibility
            criteriaRv.visibility = viewPagerVisibility
            bannerContainer.visibility = bannerContainerVisibility
        }

        // Each remaining view update is guarded by its own bit or'd with 0x20, so a full rebind
        // also refreshes them all.
        if (dirtyFlags and 0x22L != 0L) mProgressBar.visibility = loadingViewVisibility

        if (dirtyFlags and 0x24L != 0L) mSortIcon.visibility = viewToggleVisibility

        if (dirtyFlags and 0x28L != 0L) mFilterIcon.visibility = filterAvailableVisibility
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit, including the presenter bit that changes no view, counts as pending.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This replaces the flags instead of or-ing them in, because the 0x20 bit already
            // makes every section of executeBindings run.
            mDirtyFlags = 32L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Local field 0 is the catalog model registered in setCatalogModel. Changes from any
            // other source are ignored and return false, which triggers no rebind.
            0 -> return onChangeCatalogModel(`object` as CatalogProductsResponseModel?, fieldId)
        }
        return false
    }

    private fun onChangeCatalogModel(catalogModel: CatalogProductsResponseModel?, fieldId: Int): Boolean {
        // Only fieldId 0, a change to the whole object, marks the model dirty; changes to single
        // properties return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    override fun setCatalogModel(catalogModel: CatalogProductsResponseModel?) {
        // Re-registering moves the change listener from the old model to the new one, so only the
        // current model's notifications reach onFieldChange.
        updateRegistration(0, catalogModel)
        this.catalogModel = catalogModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(11)
        requestRebind()
    }

    override fun setPresenter(presenter: CatalogActivityHolder?) {
        this.presenter = presenter
        synchronized(this) {
            // The presenter bit triggers a rebind but updates no views; the presenter is read only
            // when a click is handled.
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(17)
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.catalog_product_list_layout, 12)
            sViewsWithIds.put(R.id.app_bar_layout, 13)
            sViewsWithIds.put(R.id.products_options_layout, 14)
            sViewsWithIds.put(R.id.sort_tv, 15)
            sViewsWithIds.put(R.id.filter_tv, 16)
            sViewsWithIds.put(R.id.product_list_container, 17)
            sViewsWithIds.put(R.id.products_rv, 18)
        }
    }
}
