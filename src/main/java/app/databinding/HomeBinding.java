/*
 * Binds the home screen's loading states: the shimmer placeholder swaps with the product list, and
 * the swipe layout's refresh spinner follows refreshing. The content frame overlay appears while
 * loading or while a store switch is in progress. Each setter stores its value, ORs its dirty bit
 * under the lock, notifies the same id that setVariable routes to it, and requests a rebind.
 * isSwitchingStore is observed as local field 0, so changing it reaches onFieldChange instead of a
 * setter. The handler and page data are stored and notified, but no view in executeBindings
 * depends on them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.kgpedidos.android.R;

/**
 * Binding of activity_home. Dirty bits: 0x1 isSwitchingStore changed in place, 0x2 showLoader,
 * 0x4 refreshing, 0x8 homePageHandler, 0x10 homePageData, 0x20 loading, 0x40 full rebind.
 */
public class HomeBinding extends HomePageBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 12 are found by these ids; slots 0 to 4 come from the layout's tagged views,
        // which the constructor clears with setTag(null).
        sViewsWithIds.put(R.id.home_root_layout, 5);
        sViewsWithIds.put(R.id.home_toolbar, 6);
        sViewsWithIds.put(R.id.home_banner_image, 7);
        sViewsWithIds.put(R.id.home_search_icon, 8);
        sViewsWithIds.put(R.id.home_scroll_view, 9);
        sViewsWithIds.put(R.id.home_content_container, 10);
        sViewsWithIds.put(R.id.home_navigation_view, 11);
        sViewsWithIds.put(R.id.home_drawer_content, 12);
    }

    // views
    @NonNull
    public final LinearLayout drawerContent;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final LinearLayout shimmerLayout;
    @NonNull
    public final NavigationView navigationView;
    @NonNull
    public final ImageView searchIcon;

    // variables
    @Nullable
    public Boolean mRefreshing;
    @Nullable
    public Boolean mLoading;
    /**
     * Observed in place: setting it shows or hides the loader without a setter call.
     */
    @NonNull
    public final ObservableBoolean isSwitchingStore = new ObservableBoolean();

    /**
     * Starts with all bits set; the constructor's invalidateAll then leaves only 0x40.
     */
    public long mDirtyFlags = -1L;

    public HomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the observer slot used by isSwitchingStore.
        super(bindingComponent, root, 1
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[10]
                , (DrawerLayout) bindings[0]
                , (LinearLayout) bindings[12]
                , (NestedScrollView) bindings[9]
                , (NavigationView) bindings[11]
                , (FrameLayout) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (LinearLayout) bindings[2]
                , (ImageView) bindings[8]
                , (RecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[1]
                , (Toolbar) bindings[6]
        );
        this.drawerLayout.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.shimmerLayout = (LinearLayout) bindings[2];
        this.shimmerLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.contentFrame = (FrameLayout) bindings[4];
        this.contentFrame.setTag(null);
        this.drawerContent = (LinearLayout) bindings[12];
        this.navigationView = (NavigationView) bindings[11];
        this.searchIcon = (ImageView) bindings[8];
        root.setTag(R.id.dataBinding, this);
        // Marks a full rebind so the first pass sets every view and registers the isSwitchingStore
        // observer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone suffices for a full pass because each of the three masks in
                // executeBindings includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set, including an isSwitchingStore change not yet bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setShowLoader(@Nullable Boolean ShowLoader) {
        this.mShowLoader = ShowLoader;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 48 is the same id setVariable maps to this setter, so property callbacks on the binding
        // see the change under it.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Nullable
    public Boolean getShowLoader() {
        return mShowLoader;
    }

    @Override
    public void setRefreshing(@Nullable Boolean Refreshing) {
        this.mRefreshing = Refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Nullable
    public Boolean getRefreshing() {
        return mRefreshing;
    }

    @Override
    public void setHomePageHandler(@Nullable app.ui.handlers.HomeActivityHolder HomePageHandler) {
        this.mHomePageHandler = HomePageHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    public app.ui.handlers.HomeActivityHolder getHomePageHandler() {
        return mHomePageHandler;
    }

    @Override
    public void setHomePageData(@Nullable com.lorvilia.mobikul.models.homepage.HomePageDataModel HomePageData) {
        this.mHomePageData = HomePageData;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Nullable
    public com.lorvilia.mobikul.models.homepage.HomePageDataModel getHomePageData() {
        return mHomePageData;
    }

    /**
     * Bit 0x20 drives only the overlay, together with isSwitchingStore.
     */
    public void setLoading(@Nullable Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Nullable
    public Boolean getLoading() {
        return mLoading;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Assumes success and clears the flag only when no id matches; a value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (48 == variableId) {
            setShowLoader((Boolean) variable);
        }
        else if (38 == variableId) {
            setRefreshing((Boolean) variable);
        }
        else if (17 == variableId) {
            setHomePageHandler((app.ui.handlers.HomeActivityHolder) variable);
        }
        else if (11 == variableId) {
            setHomePageData((com.lorvilia.mobikul.models.homepage.HomePageDataModel) variable);
        }
        else if (31 == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is isSwitchingStore, registered in executeBindings; any other local field
        // is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeIsSwitchingStore((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsSwitchingStore(ObservableBoolean IsSwitchingStore, int fieldId) {
        // A fieldId of 0 means the whole observable changed, which is what ObservableBoolean.set
        // reports; returning true has the base class schedule a rebind. Other field ids leave the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a setter that runs during the
            // pass sets its bit for the next pass instead of having it wiped.
            mDirtyFlags = 0;
        }
        // These defaults are never applied unless their group's bit is set, because the apply
        // steps below use the same masks as the compute steps.
        int shimmerLayoutVisibility = 0;
        int recyclerViewVisibility = 0;
        boolean refreshing = false;
        int contentFrameVisibility = 0;

        // 0x42 is showLoader or a full rebind. Null unboxes to false, so the list shows and the
        // shimmer hides.
        if ((dirtyFlags & 0x42L) != 0) {
                // read safeUnbox(showLoader): the placeholder shows instead of the list while loading
                boolean showLoader = ViewDataBinding.safeUnbox(mShowLoader);
                shimmerLayoutVisibility = showLoader ? View.VISIBLE : View.GONE;
                recyclerViewVisibility = showLoader ? View.GONE : View.VISIBLE;
        }
        // 0x44 is refreshing or a full rebind; null stops the spinner.
        if ((dirtyFlags & 0x44L) != 0) {
                // read safeUnbox(refreshing)
                refreshing = ViewDataBinding.safeUnbox(mRefreshing);
        }
        // 0x61 joins loading, the in-place isSwitchingStore change and a full rebind. Example:
        // loading null and isSwitchingStore true give busy true, so the frame shows.
        if ((dirtyFlags & 0x61L) != 0) {
                // Registering before reading get() keeps the observer attached, so a later set on
                // isSwitchingStore arrives at onFieldChange as local field 0.
                updateRegistration(0, isSwitchingStore);
                // read safeUnbox(loading) || isSwitchingStore.get(): the overlay blocks the page
                boolean busy = ViewDataBinding.safeUnbox(mLoading) || isSwitchingStore.get();
                contentFrameVisibility = busy ? View.VISIBLE : View.GONE;
        }
        // Views are written only after every value is computed, each under the mask that computed
        // it.
        if ((dirtyFlags & 0x42L) != 0) {
            this.shimmerLayout.setVisibility(shimmerLayoutVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.swipeRefreshLayout.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.contentFrame.setVisibility(contentFrameVisibility);
        }
    }
}
