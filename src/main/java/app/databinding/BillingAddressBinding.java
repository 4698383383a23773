/*
 * Binds an address row made of a root layout, a text view and an image. The constructor maps three
 * tagged views, creates one click listener and marks everything dirty. onFieldChange turns
 * notifications from the observed BillingShippingAddress in slot 0 into dirty bits.
 * executeBindings then sets the background, the image visibility, the root click listener and the
 * HTML text according to those bits. onItemClick has an empty body, so a click on the row does
 * nothing.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.items.ItemClickListener;
import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.models.checkout.BillingShippingAddress;

public class BillingAddressBinding extends ViewBindingBase implements ItemClickListener.ItemClickCallback {
  public final LinearLayoutCompat mboundView0;


  public final AppCompatTextView mboundView1;

  public final AppCompatImageView mboundView2;

  public final View.OnClickListener mCallback206;

  /**
   * Bit 0x1 is the data object, 0x8 is field 45, 0x10 is field 61 and 0x20 is a full rebind; 0x40
   * and 0x100 are set only on the local copy.
   */
  public long mDirtyFlags = -1L;

  public BillingAddressBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private BillingAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives one observable slot, index 0, which onFieldChange treats as
    // the address data.
    super(bindingComponent, root, 1);
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (AppCompatImageView) bindings[2];
    this.mboundView2.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback206 = new ItemClickListener(this, 1);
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
        // 0x20 alone matches every mask in executeBindings (0x39, 0x29, 0x20 and 0x31), so every
        // block runs.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Returning true marks this change as relevant, which leads to a rebind; any other
            // slot returns false.
            return onChangeData((BillingShippingAddress) object, fieldId);
    }
    return false;
  }
  private boolean onChangeData(BillingShippingAddress Data, int fieldId) {
    // fieldId 0 means the whole object changed. Ids 45 and 61 are single properties, and each one
    // marks only the views that depend on it.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 45) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 61) {
      synchronized(this) {
              mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Drawable androidGraphicsDrawableMboundView0AndroidDrawableShapeRectangularWhiteBgGrayBorder1dp = null;
    int booleanMboundView2AndroidViewVISIBLEMboundView2AndroidViewGONE = 0;

    if ((dirtyFlags & 0x39L) != 0) {


        if ((dirtyFlags & 0x29L) != 0) {
                if((dirtyFlags & 0x29L) != 0) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                }


                    // These values do not depend on the address: the background is always the
                    // bordered drawable, and the image is given 4, which is View.INVISIBLE.
                    androidGraphicsDrawableMboundView0AndroidDrawableShapeRectangularWhiteBgGrayBorder1dp = AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.shape_rectangular_white_bg_gray_border_1dp);
                    booleanMboundView2AndroidViewVISIBLEMboundView2AndroidViewGONE = 4;
        }
    }

    // Mask 0x29 covers the data bit, field 45 and the full-rebind bit.
    if ((dirtyFlags & 0x29L) != 0) {
            this.mboundView0.setBackground(androidGraphicsDrawableMboundView0AndroidDrawableShapeRectangularWhiteBgGrayBorder1dp);
            this.mboundView2.setVisibility(booleanMboundView2AndroidViewVISIBLEMboundView2AndroidViewGONE);
    }
    if ((dirtyFlags & 0x20L) != 0) {
            // The listener is attached only on a full rebind, because it never changes.
            this.mboundView0.setOnClickListener(mCallback206);
    }
    if ((dirtyFlags & 0x31L) != 0) {
            // Runs for the data bit, field 61 or a full rebind (mask 0x31), and always passes null
            // as the text.
            BindingAdapterUtils.setLoadHtmlText(this.mboundView1, null);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int sourceId, View view) {
  }
}
