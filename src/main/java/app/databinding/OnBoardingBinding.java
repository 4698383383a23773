/*
 * Binds the onboarding screen to a presenter and two flags. Each setter stores its value, ORs a
 * dirty bit under the lock and requests a rebind. executeBindings snapshots and clears the bits,
 * then updates only the views whose bit, or the full-rebind bit 0x10, is set. The three click
 * handlers are rebuilt whenever the presenter changes, and a null presenter removes them.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.kgpedidos.android.R;
import com.lorvilia.mobikul.models.homepage.OnBoardResponseModel;

import app.ui.handlers.OnBoardingPresenter;

/**
 * Binding for activity_on_boarding: skip opens home, back and next move a tab, the tabs show while
 * showTabs is true and the progress bar while loading is true.
 */
public class OnBoardingBinding extends OnBoardBinding {
    /**
     * The root and the progress bar are not passed to the base class, so they are kept here as
     * private fields.
     */
    private final RelativeLayout mboundView0;
    private final ProgressBar mboundView7;

    /**
     * Every bit is set at first, and the constructor's invalidateAll replaces this with 0x10.
     * Bits: 0x1 showTabs, 0x4 presenter, 0x8 loading, 0x10 full rebind.
     */
    private long mDirtyFlags = -1L;

    public OnBoardingBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the six views the base class takes, plus the root at slot 0 and the
        // progress bar at slot 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private OnBoardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[3], (AppCompatTextView) bindings[1], (ViewPager) bindings[2], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4], (TabLayout) bindings[5]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The views' tags have served to map them, so clearing each one leaves the view's plain
        // tag free.
        this.mboundView0.setTag(null);
        this.mboundView7 = (ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.tabContainer.setTag(null);
        this.titleView.setTag(null);
        this.viewPager.setTag(null);
        this.footerView.setTag(null);
        this.subtitleView.setTag(null);
        this.tabLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Ids 40, 38, 41 and 31 select the four setters; any other id returns false, so the
            // caller knows the screen has no such variable.
            case 40:
                setShowTabs((Boolean) variable);
                return true;
            case 38:
                setOnBoardResponse((OnBoardResponseModel) variable);
                return true;
            case 41:
                setPresenter((OnBoardingPresenter) variable);
                return true;
            case 31:
                setLoading((Boolean) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setShowTabs(Boolean showTabs) {
        this.mShowTabs = showTabs;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setOnBoardResponse(OnBoardResponseModel onBoardResponse) {
        this.mOnBoardResponse = onBoardResponse;
    }

    @Override
    public void setPresenter(OnBoardingPresenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final OnBoardingPresenter presenter = mPresenter;
        // 0x11 means showTabs or full rebind. safeUnbox turns a null showTabs into false, so the
        // tabs become INVISIBLE: hidden, but their space is kept.
        if ((dirtyFlags & 0x11L) != 0) {
            this.tabContainer.setVisibility(ViewDataBinding.safeUnbox(mShowTabs) ? View.VISIBLE : View.INVISIBLE);
        }
        // 0x14 means presenter or full rebind. Each lambda captures the local presenter, so a tap
        // reaches the presenter set when this bind ran. With a null presenter the listeners are
        // set to null and taps on the three views do nothing.
        if ((dirtyFlags & 0x14L) != 0) {
            this.titleView.setOnClickListener(presenter == null ? null : v -> presenter.openHome());
            this.subtitleView.setOnClickListener(presenter == null ? null : v -> presenter.changeTab(false));
            this.footerView.setOnClickListener(presenter == null ? null : v -> presenter.changeTab(true));
        }
        // 0x18 means loading or full rebind, and a null loading hides the bar with GONE. For
        // example, setLoading(true) alone leaves the flags at 0x8; 0x8 & 0x11 and 0x8 & 0x14 are
        // both 0, so only this branch runs.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView7.setVisibility(ViewDataBinding.safeUnbox(mLoading) ? View.VISIBLE : View.GONE);
        }
    }
}
