/*
 * Binding for a layout with a FrameLayout root that holds a WebView, found by id and passed to
 * WebViewBinding. The layout has no variables, so setVariable rejects every id and executeBindings
 * only clears the single dirty bit. hasPendingBindings is therefore true only between construction
 * or invalidateAll and the next executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kgpedidos.android.R;

public class WebViewBinding2 extends WebViewBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public final FrameLayout mboundView0;

  public long mDirtyFlags = -1L;

  static {
      sViewsWithIds.put(R.id.webview, 1);
  }

  public WebViewBinding2(DataBindingComponent bindingComponent, View root) {
    // The array has 2 slots: the root in 0 and the web view in 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private WebViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (WebView) bindings[1]);
    mboundView0 = (FrameLayout) bindings[0];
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
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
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
    // There are no expressions to apply; clearing the flags makes hasPendingBindings return false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
