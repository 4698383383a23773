/*
 * Binds a tracking-details dialog made of a root layout, a clickable text view and a recycler
 * view, which is passed to the base class. setItem stores a TrackShipmentDialogHolder and sets bit
 * 0x1, but executeBindings acts only on the full-rebind bit, where it attaches the click listener
 * and applies the theme. A click goes through mCallback1 to onItemClick, which dismisses the
 * holder's fragment. The holder is read at click time, so a later setItem takes effect without a
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.TrackShipmentDialogHolder;
import app.ui.items.ItemClickListener;
import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;

public class TrackingDetailsBinding extends TrackingDetailsBindingBase implements ItemClickListener.ItemClickCallback {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public final RelativeLayout mboundView0;

  public final TextView mboundView1;

  public final View.OnClickListener mCallback1;

  /**
   * Bit 0x1 is the item and 0x2 is a full rebind.
   */
  public long mDirtyFlags = -1L;

  static {
      sViewsWithIds.put(R.id.tracking_details_rv, 2);
  }

  public TrackingDetailsBinding(DataBindingComponent bindingComponent, View root) {
    // The array has 3 slots: the root in 0, the text in 1 and the recycler view, found by id, in
    // 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private TrackingDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[2]);
    mboundView0 = (RelativeLayout) bindings[0];
    mboundView0.setTag(null);
    mboundView1 = (TextView) bindings[1];
    mboundView1.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback1 = new ItemClickListener(this, 1);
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
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // 17 is the id that setItem also notifies; any other id is rejected.
    if (17 == variableId) {
        setItem((TrackShipmentDialogHolder) variable);
        return true;
    }
    return false;
  }

  @Override
  public void setItem(TrackShipmentDialogHolder item_) {
    this.mItem = item_;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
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
    // Runs only on a full rebind. The item bit alone changes no view.
    if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            BindingAdapterUtils.setAppThem(this.mboundView1, 10);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int sourceId, View view) {
        // sourceId is not checked because only one listener, id 1, exists. If no item has been
        // set, the click does nothing.
        TrackShipmentDialogHolder item = this.mItem;
        if (item != null) {
            item.fragment.dismiss();
        }
  }
}
