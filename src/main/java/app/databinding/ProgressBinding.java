/*
 * Binds a loader layout made of an icon, a root container, a Lottie view and a progress bar in
 * slot 3. setLoading sets bit 0x1. executeBindings shows the progress bar only while loading is
 * true. On a full rebind it also makes the icon visible and hides the Lottie view.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.kgpedidos.android.R;

public class ProgressBinding extends LottieLoaderBinding {
  public final ProgressBar mboundView3;

  /**
   * Bit 0x1 is loading and 0x2 is a full rebind; 0x4, 0x8, 0x10 and 0x40 are set only on the local
   * copy.
   */
  public long mDirtyFlags = -1L;

  public ProgressBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private ProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The icon comes from slot 1, the container from slot 0 and the Lottie view from slot 2,
    // matching the superclass's parameter order.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (RelativeLayout) bindings[0], (LottieAnimationView) bindings[2]);
    this.icon.setTag(null);
    this.container.setTag(null);
    mboundView3 = (ProgressBar) bindings[3];
    mboundView3.setTag(null);
    this.lottieView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public void setLoading(Boolean loading_) {
    // The value is stored in mLoading, the field that executeBindings reads.
    this.mLoading = loading_;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
          return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Boolean loading = this.mLoading;

    int loadingViewGONEViewVISIBLE = 0;

    // Mask 0x3 means the loading bit or the full-rebind bit is set.
    if ((dirtyFlags & 0x3L) != 0) {
                boolean loading1 = ViewDataBinding.safeUnbox(loading);
                if((dirtyFlags & 0x3L) != 0) {
                    if(loading1) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // For example, setLoading(true) gives 0 (VISIBLE), while false or null (null
                // unboxes to false) gives 8 (GONE).
                loadingViewGONEViewVISIBLE = loading1 ? 0 : 8;
    }
    if ((dirtyFlags & 0x2L) != 0) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
    }
    if ((dirtyFlags & 0x2L) != 0) {
            // These are fixed values, whatever the loading state: 0 is VISIBLE for the icon and 8
            // is GONE for the Lottie view.
            this.icon.setVisibility(0);
            this.lottieView.setVisibility(8);
    }
    if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView3.setVisibility(loadingViewGONEViewVISIBLE);
    }
  }
}
