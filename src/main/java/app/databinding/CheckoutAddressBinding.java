/*
 * Binding for a layout whose only bound content is a RecyclerView, which is handed to
 * RecyclerViewBinding; the root RelativeLayout is kept as mboundView0. The layout has no variables
 * or expressions, so executeBindings only clears the dirty flags. As a result, hasPendingBindings
 * is true only from construction or invalidateAll until the next executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kgpedidos.android.R;

public class CheckoutAddressBinding extends RecyclerViewBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public final RelativeLayout mboundView0;

  public long mDirtyFlags = -1L;

  static {
      // The recycler view has an id but no expressions, so it is found by id and placed in slot 1.
      sViewsWithIds.put(R.id.checkout_address_rv, 1);
  }

  public CheckoutAddressBinding(DataBindingComponent bindingComponent, View root) {
    // The array has 2 slots: the root in slot 0 and the recycler view in slot 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private CheckoutAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
      mboundView0 = (RelativeLayout) bindings[0];
    mboundView0.setTag(null);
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
        // Bit 1 is the only flag this binding uses.
        mDirtyFlags = 1L;
    }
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
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
