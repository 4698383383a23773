/*
 * Binds one option row (a check box, a label and a value) to an observable OptionsModel. setOption
 * registers the model in observable slot 0, so both a new model and a whole-object change
 * notification set bit 0x1. executeBindings then copies the label, the selected flag and the value
 * into the views. No inverse listener is attached, so toggling the box does not change the model.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.models.user.OptionsModel;

public class OptionCheckBinding extends OptionItemBinding4 {
  public final LinearLayoutCompat mboundView0;

  /**
   * Bit 0x1 is the option and 0x4 is a full rebind.
   */
  public long mDirtyFlags = -1L;

  public OptionCheckBinding(DataBindingComponent bindingComponent, View root) {
    // The array has 4 slots: the root in 0, the check box in 1, the label in 2 and the value in 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private OptionCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (CheckBox) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
    this.checkBox.setTag(null);
    mboundView0 = (LinearLayoutCompat) bindings[0];
    mboundView0.setTag(null);
    this.labelText.setTag(null);
    this.valueText.setTag(null);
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
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public void setOption(OptionsModel option_) {
    // Registers before storing, so the previous model stops being observed and the new one is
    // watched before the rebind. A null model just unregisters the slot.
    updateRegistration(0, option_);
    this.option = option_;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // 11 is the id that OptionItemBinding4.setVariable maps to setOption.
    notifyPropertyChanged(11);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeOption((OptionsModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeOption(OptionsModel Option, int fieldId) {
    // Only fieldId 0 (a whole-object change) is handled. A change to a single property returns
    // false and does not refresh the row.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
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
    OptionsModel option = this.option;
    java.lang.String optionLabel = null;
    java.lang.String optionValue = null;
    boolean optionSelect = false;

    // Mask 0x5 means the option bit or the full-rebind bit is set. With a null option the texts
    // stay null and the flag stays false, which clears the row.
    if ((dirtyFlags & 0x5L) != 0 && option != null) {
            optionLabel = option.getLabel();
            optionSelect = option.getSelect();
            optionValue = option.getValue();
    }
    if ((dirtyFlags & 0x5L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, optionSelect);
            TextViewBindingAdapter.setText(this.labelText, optionLabel);
            TextViewBindingAdapter.setText(this.valueText, optionValue);
    }
  }
}
