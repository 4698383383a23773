/*
 * Binds the wishlist screen: a container with share and clear buttons appears only when the list
 * holds items, and a progress bar follows loading. Setters mark bits in mDirtyFlags (0x1 wishList,
 * 0x2 loading, 0x4 handler, 0x8 full refresh) and request a rebind. executeBindings copies and
 * clears the bits and updates only the views whose masks match. The wishList model is observed in
 * slot 0, and taps reach onItemClick, which calls whichever handler is set at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.WishListHandler;
import app.ui.items.ItemClickListener;
import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.models.user.WishListResponseModel;

public class WishListBinding extends WishListBaseBinding implements ItemClickListener.ItemClickCallback {

  /**
   * Only the recycler view lacks a binding expression; it sits in slot 5 and is handed to the base
   * class.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.wish_list_rv, 5);
  }

  // views

  @NonNull

  public final LinearLayoutCompat container;

  @NonNull

  public final AppCompatTextView shareButton;

  @NonNull

  public final AppCompatTextView clearButton;

  @NonNull

  public final ProgressBar progressBar;

  // listeners
  public final View.OnClickListener clearListener;
  public final View.OnClickListener shareListener;

  public WishListBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
      // Six slots: 0 and 5 go to the base class as the root layout and the recycler view, and 1 to
      // 4 are this class's own views.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private WishListBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
      super(bindingComponent, root, 1
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[5]
            );
      // rootLayout was assigned by the base constructor from slot 0, so only its tag is cleared
      // here.
      this.rootLayout.setTag(null);
      this.container = (LinearLayoutCompat) bindings[1];
      this.container.setTag(null);
      this.shareButton = (AppCompatTextView) bindings[2];
      this.shareButton.setTag(null);
      this.clearButton = (AppCompatTextView) bindings[3];
      this.clearButton.setTag(null);
      this.progressBar = (ProgressBar) bindings[4];
      this.progressBar.setTag(null);
      root.setTag(R.id.dataBinding, this);
      // listeners
      this.clearListener = new ItemClickListener(this, 2);
      // Ids are fixed regardless of creation order: share is 1 and clear is 2, matching the cases
      // in onItemClick.
      this.shareListener = new ItemClickListener(this, 1);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Overwrites every bit with 0x8; each mask in executeBindings includes it, so a full
            // pass follows.
            mDirtyFlags = 0x8L;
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

  /**
   * Moves the slot 0 observation to the new model so its whole-object changes reach onFieldChange,
   * and sets bit 0x1 for the container visibility.
   */
  @Override
  public void setWishList(@Nullable WishListResponseModel wishList) {
    updateRegistration(0, wishList);
    this.wishList = wishList;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    requestRebind();
  }
  /**
   * No mask in executeBindings tests 0x4, so this changes no view; onItemClick reads the handler
   * at tap time.
   */
  @Override
  public void setHandler(@Nullable WishListHandler handler) {
    this.handler = handler;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(17);
    requestRebind();
  }

  /**
   * Bit 0x2 falls under mask 0xa, which only touches the progress bar.
   */
  @Override
  public void setLoading(@Nullable Boolean loading) {
    this.loading = loading;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(31);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeWishList((WishListResponseModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeWishList(WishListResponseModel WishList, int fieldId) {
    // field id 0 stands for a change of the whole object
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * A tap while no handler is set does nothing; the handler is read from the field when the tap
   * happens.
   */
  @Override
  public final void onItemClick(int callbackId, View callbackArg_0) {
    switch(callbackId) {
      case 1: {

        WishListHandler handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.onShareClick();
        }
        break;
      }
      case 2: {

        WishListHandler handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.onClearClick();
        }
        break;
      }
    }
  }
  @Override
  public void executeBindings() {
    // Works on a copy of the flags taken and cleared under the lock, so bits set by a setter
    // during this pass schedule a new pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Boolean loading = this.loading;
    int loadingViewVISIBLEGONE = 0;
    WishListResponseModel wishList = this.wishList;
    boolean wishListTotalCountInt0 = false;
    int wishListGetTotalCount = 0;
    int containerViewVISIBLEGONE = 0;

    if ((dirtyFlags & 0xaL) != 0) {
        // read loading, null counts as false
        boolean loadingLoadingViewVISIBLEGONE = ViewDataBinding.safeUnbox(loading);
        // read loading ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0xaL) != 0) {
            if(loadingLoadingViewVISIBLEGONE) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        loadingViewVISIBLEGONE = loadingLoadingViewVISIBLEGONE? View.VISIBLE : View.GONE;
    }
    // Mask 0x9 is wishList or full refresh. Example: a totalCount of 3 gives 3 > 0, so the
    // container is VISIBLE. A count of 0, or a null wishList that leaves the count at 0, hides it.
    if ((dirtyFlags & 0x9L) != 0) {

        if(wishList != null) {
            wishListGetTotalCount = wishList.getTotalCount();
        }
        // read wishList.totalCount > 0
        wishListTotalCountInt0 = (wishListGetTotalCount) > (0);
        // read wishList.totalCount > 0 ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x9L) != 0) {
            if(wishListTotalCountInt0) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        containerViewVISIBLEGONE = wishListTotalCountInt0? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x9L) != 0) {
        this.container.setVisibility(containerViewVISIBLEGONE);
    }
    // Runs only on a full refresh, so button styling and listeners are set once per invalidateAll
    // rather than on each data change.
    if ((dirtyFlags & 0x8L) != 0) {
        BindingAdapterUtils.setAppThem(this.shareButton, 8);
        this.shareButton.setOnClickListener(this.shareListener);
        this.clearButton.setOnClickListener(this.clearListener);
        BindingAdapterUtils.setAppThem(this.clearButton, 8);
    }
    // Applies the loading visibility; a null loading unboxes to false, so the bar is GONE.
    if ((dirtyFlags & 0xaL) != 0) {
        this.progressBar.setVisibility(loadingViewVISIBLEGONE);
    }
  }
  // dirty flag
  public long mDirtyFlags = -1L;
}
