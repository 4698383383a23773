/*
 * Binds an add-to-cart popup layout to a loading flag, an AddToCartRequestPopupForm and an
 * AddToCartPresenter. The constructor collects the views from the inflated root, creates two click
 * listeners and marks everything dirty. Each setter sets one bit in mDirtyFlags, notifies its
 * property id and requests a rebind. executeBindings then takes a snapshot of the bits, clears
 * them under the lock and updates only the view groups whose bits are set. The check box writes
 * its state back to the form through checkBoxCheckedAttrChanged, and onItemClick sends the two
 * click ids to the presenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.helpers.BindingOutlines;
import app.ui.handlers.AddToCartPresenter;
import app.ui.items.ItemClickListener;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.helpers.Utils;
import com.lorvilia.mobikul.models.homepage.AddToCartRequestPopupForm;

public class AddToCartPopupBinding2 extends AddToCartPopupBinding implements ItemClickListener.ItemClickCallback {
  /**
   * Maps the ids of views that have no binding expressions to their slots (10 to 15) in the
   * bindings array, so that mapBindings can store them by id.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public final MaterialCardView mboundView1;

  public final AppCompatImageView mboundView2;

  public final AppCompatTextView mboundView3;

  public final Button mboundView8;

  public final ProgressBar mboundView9;

  public final View.OnClickListener mCallback4;

  public final View.OnClickListener mCallback3;

  /**
   * Bit 0x1 is loading, 0x2 is form, 0x8 is options and 0x10 is a full rebind; 0x20 and 0x40 are
   * set only on the local copy in executeBindings. The value -1 sets every bit, so bindings stay
   * pending until the first executeBindings clears them.
   */
  public long mDirtyFlags = -1L;

  static {
      sViewsWithIds.put(R.id.customer_name, 10);
      sViewsWithIds.put(R.id.customer_email, 11);
      sViewsWithIds.put(R.id.phone_number, 12);
      sViewsWithIds.put(R.id.comment_til, 13);
      sViewsWithIds.put(R.id.comment, 14);
      sViewsWithIds.put(R.id.keyboard_height_layout, 15);
  }

  public AddToCartPopupBinding2(DataBindingComponent bindingComponent, View root) {
    // 16 is the size of the bindings array: slots 0 to 9 hold the tagged views and slots 10 to 15
    // hold the views mapped by id in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  private AddToCartPopupBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes the slot views in the superclass's parameter order; slot 0, the root RelativeLayout,
    // becomes container.
    super(bindingComponent, root, 0, (TextInputEditText) bindings[14], (TextInputLayout) bindings[13], (TextInputEditText) bindings[11], (TextInputLayout) bindings[5], (TextInputEditText) bindings[10], (TextInputLayout) bindings[4], (View) bindings[15], (TextInputEditText) bindings[12], (TextInputLayout) bindings[6], (RelativeLayout) bindings[0], (AppCompatCheckBox) bindings[7]);
    // Clears the layout tag that each bound view carried so that mapBindings could locate it.
    this.emailLayout.setTag(null);
    this.nameLayout.setTag(null);
    mboundView1 = (MaterialCardView) bindings[1];
    mboundView1.setTag(null);
    mboundView2 = (AppCompatImageView) bindings[2];
    mboundView2.setTag(null);
    mboundView3 = (AppCompatTextView) bindings[3];
    mboundView3.setTag(null);
    mboundView8 = (Button) bindings[8];
    mboundView8.setTag(null);
    mboundView9 = (ProgressBar) bindings[9];
    mboundView9.setTag(null);
    this.phoneNumberLayout.setTag(null);
    this.container.setTag(null);
    this.checkBox.setTag(null);
    // Stores this binding on the root view under R.id.dataBinding, so it can be retrieved from the
    // view later.
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback4 = new ItemClickListener(this, 2);
    mCallback3 = new ItemClickListener(this, 1);
    // Sets the full-rebind bit, so the first executeBindings also runs the one-time setup.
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
        // Assigns instead of OR-ing: 0x10 alone matches every mask tested in executeBindings
        // (0x11, 0x12 and 0x10), so every block runs.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public void setLoading(Boolean loading_) {
    this.loading = loading_;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // 31 is the property id that setVariable routes to setLoading.
    notifyPropertyChanged(31);
    requestRebind();
  }

  @Override
  public void setProductId(String productId) {
    // Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings does
    // not read productId.
    this.productId = productId;
  }

  @Override
  public void setForm(AddToCartRequestPopupForm form_) {
    this.form = form_;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    requestRebind();
  }

  @Override
  public void setOptions(AddToCartPresenter options_) {
    this.options = options_;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(17);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Routes a generic variable to its typed setter by property id and returns false for an
    // unknown id. A value of the wrong type throws ClassCastException.
    switch (variableId) {
        case 31: setLoading((Boolean) variable); return true;
        case 11: setForm((AddToCartRequestPopupForm) variable); return true;
        case 17: setOptions((AddToCartPresenter) variable); return true;
        default: return false;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registers zero observable fields, so there is never a field change to
    // handle.
    switch (localFieldId) {
        default:
          return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The snapshot and the reset happen under one lock, so a setter that runs during binding
        // sets fresh bits for the next pass and its change is not lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Boolean loading = this.loading;
    AddToCartRequestPopupForm form = this.form;
    boolean formSignUpAsHidePrice = false;
    int loadingViewGONEViewVISIBLE = 0;

    // Mask 0x11 means the loading bit or the full-rebind bit is set.
    if ((dirtyFlags & 0x11L) != 0) {
                boolean loading1 = ViewDataBinding.safeUnbox(loading);
                if((dirtyFlags & 0x11L) != 0) {
                    if(loading1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // 0 is View.VISIBLE and 8 is View.GONE. For example, a null loading value unboxes
                // to false, so the value is 8 and the progress bar is hidden.
                loadingViewGONEViewVISIBLE = loading1 ? 0 : 8;
    }
    // Mask 0x12 means the form bit or the full-rebind bit is set. With a null form the flag stays
    // false, so the check box is cleared.
    if ((dirtyFlags & 0x12L) != 0 && form != null) {
        formSignUpAsHidePrice = form.getSignUpAsHidePrice();
    }
    // This setup runs only on a full rebind. It sets the hints, the theme calls, both click
    // listeners, the container height (the screen height), the check box text and the inverse
    // listener.
    if ((dirtyFlags & 0x10L) != 0) {
            BindingOutlines.setHintText(this.emailLayout, R.string.customer_email, this.emailLayout);
            BindingOutlines.setHintText(this.nameLayout, R.string.customer_name, this.nameLayout);
            BindingAdapterUtils.setAppThem(this.mboundView1, 6);
            BindingAdapterUtils.setAppThem(this.mboundView2, 4);
                mboundView2.setOnClickListener(mCallback3);
            BindingAdapterUtils.setAppThem(this.mboundView3, 5);
            BindingAdapterUtils.setAppThem(this.mboundView8, 0);
                mboundView8.setOnClickListener(mCallback4);
            BindingOutlines.setHintText(this.phoneNumberLayout, R.string.phone_number, this.phoneNumberLayout);
            BindingAdapterUtils.setLayoutHeight(this.container, Utils.getScreenHeight());
            TextViewBindingAdapter.setText(this.checkBox, this.checkBox.getResources().getString(R.string.privacy_policy_check));
                // Registers checkBoxCheckedAttrChanged, so a user toggle is copied into the form.
                CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkBoxCheckedAttrChanged);
    }
    if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView9.setVisibility(loadingViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x12L) != 0) {
            // The library's setChecked changes the box only when its state differs, so pushing the
            // form value does not re-trigger a write for an unchanged state.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, formSignUpAsHidePrice);
    }
  }
  // Writes the check box state back to the form
  public InverseBindingListener checkBoxCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the state at the moment of the change. If no form has been set yet, the change
            // is dropped.
            boolean newValue = AddToCartPopupBinding2.this.checkBox.isChecked();
            AddToCartRequestPopupForm form = AddToCartPopupBinding2.this.form;
            if (form != null) {
                form.setSignUpAsHidePrice(newValue);
            }
        }
    };
    // callback impls
    @Override
    public final void onItemClick(int sourceId, View view) {
        switch(sourceId) {
            // For the button, passes the current form, which may be null, to addToCart. Nothing
            // happens if no presenter has been set.
            case 2: {
                AddToCartPresenter fragment = options;
                AddToCartRequestPopupForm form1 = form;
                if (fragment != null) {
                    fragment.addToCart(form1);
                }
                break;
            }
            // For the image, dismisses the popup through the presenter's fragment, if a presenter
            // is set.
            case 1: {
                AddToCartPresenter fragment1 = options;
                if (fragment1 != null) {
                    fragment1.getFragment().dismiss();
                }
                break;
            }
        }
    }
}
