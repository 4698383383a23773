/*
 * Binds a progress overlay whose progress bar is shown while loading is true and hidden otherwise.
 * setLoading sets bit 0x1 and invalidateAll sets the full-refresh bit 0x2. executeBindings copies
 * and clears the bits and, when either is set, maps loading to VISIBLE or GONE. The page
 * indicators and the container have no expressions and reach the base class only as views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.kgpedidos.android.R;

public class ProgressBinding2 extends ProgressBaseBinding {

  /**
   * Views reached without binding expressions, keyed to their slots: 2 and 3 are the shipping and
   * payment indicators, and 4 is the container.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.shipping_page_indicator, 2);
    sViewsWithIds.put(R.id.payment_page_indicator, 3);
    sViewsWithIds.put(R.id.container, 4);
  }

  // views
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ProgressBar progressBar;

  public ProgressBinding2(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ProgressBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
      // Slots 4, 3 and 2 are passed in that order, so the base class receives the container first
      // and the payment indicator before the shipping one.
      super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (View) bindings[3]
            , (View) bindings[2]
            );
      this.root = (RelativeLayout) bindings[0];
      this.root.setTag(null);
      this.progressBar = (ProgressBar) bindings[1];
      this.progressBar.setTag(null);
      // Here root is the constructor parameter, which shadows the field this.root, so the tag goes
      // on the view that was passed in.
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setLoading(@Nullable Boolean loading) {
    this.loading = loading;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since the base class is given a count of 0 observed fields.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Boolean loading = this.loading;
    int loadingViewVISIBLEGONE = 0;

    // Mask 0x3 is loading or full refresh. Example: a null loading unboxes to false and the bar
    // becomes GONE, while true gives VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {
        // read loading, null counts as false
        boolean loadingLoadingViewVISIBLEGONE = ViewDataBinding.safeUnbox(loading);
        // read loading ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x3L) != 0) {
            if(loadingLoadingViewVISIBLEGONE) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        loadingViewVISIBLEGONE = loadingLoadingViewVISIBLEGONE? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.progressBar.setVisibility(loadingViewVISIBLEGONE);
    }
  }
  // dirty flag
  public long mDirtyFlags = -1L;

}
