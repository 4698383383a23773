/*
 * Binds a home page carousel made of a view pager, a tab layout, a label and a recycler view;
 * indicatorMode decides whether the label or the recycler view is shown. setIndicatorMode sets bit
 * 0x1 and invalidateAll sets the full-refresh bit 0x4. executeBindings copies and clears the bits,
 * sets the pager height only on a full refresh, and updates both visibilities when either bit is
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.helpers.Utils;
import com.lorvilia.mobikul.models.homepage.Carousel;

public class CarouselBinding4 extends CarouselBaseBinding {

  /**
   * Maps the ids of views without binding expressions to their slots in the mapBindings array;
   * slots 4 and 5 go to the base class constructor.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.carousel_label, 4);
    sViewsWithIds.put(R.id.banner_dots_tab_layout, 5);
  }

  // views
  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final RelativeLayout labelContainer;

  public CarouselBinding4(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
      // Six slots: 0 and 1 are this class's containers, and 2 to 5 go to the base class.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private CarouselBinding4(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
      super(bindingComponent, root, 0
            , (TabLayout) bindings[5]
            , (ViewPager) bindings[2]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[3]
            );
      // viewPager and recyclerView were assigned by the base constructor, so only their tags are
      // cleared here.
      this.viewPager.setTag(null);
      this.bannerContainer = (LinearLayout) bindings[0];
      this.bannerContainer.setTag(null);
      this.labelContainer = (RelativeLayout) bindings[1];
      this.labelContainer.setTag(null);
      this.recyclerView.setTag(null);
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x4L;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false because the base class is given 0 observed fields, so no model change triggers
    // a rebind here.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Integer carouselIndicatorMode = this.indicatorMode;
    int labelContainerViewVISIBLEGONE = 0;
    // banner height is two thirds of the screen width
    int viewPagerHeight = (dirtyFlags & 0x4L) != 0 ? Utils.getScreenWidth() * 2 / 3 : 0;
    int rvViewVISIBLEGONE;

    // Mask 0x5 is indicatorMode (0x1) or full refresh (0x4). Mode 0 shows the recycler view and
    // hides the label, and mode 1 does the reverse. Any other value, such as 2, hides both, and
    // null unboxes to 0.
    if ((dirtyFlags & 0x5L) != 0) {

        // read indicatorMode, null counts as 0
        int carouselIndicatorMode0 = ViewDataBinding.safeUnbox(carouselIndicatorMode);
        boolean carouselIndicatorModeIs0 = (carouselIndicatorMode0) == (0);
        boolean carouselIndicatorMode1 = (carouselIndicatorMode0) == (1);
        if ((dirtyFlags & 0x5L) != 0) {
            if(carouselIndicatorModeIs0) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if(carouselIndicatorMode1) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        rvViewVISIBLEGONE = carouselIndicatorModeIs0? View.VISIBLE : View.GONE;
        labelContainerViewVISIBLEGONE = carouselIndicatorMode1? View.VISIBLE : View.GONE;
    }
    else {
        // Gives the variable a definite value under Java's assignment rules; it is never applied,
        // because setVisibility runs only under the same mask.
        rvViewVISIBLEGONE = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // viewPagerHeight is computed only on a full refresh, so the height stays at the width
        // measured then until invalidateAll runs again. Example: a width of 1080 gives 1080 * 2 /
        // 3 = 720. Multiplying first keeps integer division from losing precision; for 1001 it
        // gives 667, where dividing first would give 666.
        BindingAdapterUtils.setLayoutHeight(this.viewPager, viewPagerHeight);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        this.labelContainer.setVisibility(labelContainerViewVISIBLEGONE);
        this.recyclerView.setVisibility(rvViewVISIBLEGONE);
    }
  }
  // dirty flag
  public long mDirtyFlags = -1L;
  /**
   * Bit 0x1 makes the next executeBindings recompute both visibilities; 57 is the property id sent
   * to observers.
   */
  @Override
  public void setIndicatorMode(@Nullable Integer indicatorMode) {
    this.indicatorMode = indicatorMode;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(57);
    requestRebind();
  }

  @Override
  public void setCarousel(@Nullable Carousel carousel) {
  }

  /**
   * Returns whether the id belongs to this layout. A value of the wrong type throws
   * ClassCastException at the cast, while null passes through to the setter.
   */
  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    boolean variableSet = true;
    if (57 == variableId) {
      setIndicatorMode((java.lang.Integer) variable);
    }
    else if (11 == variableId) {
      setCarousel((com.lorvilia.mobikul.models.homepage.Carousel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
