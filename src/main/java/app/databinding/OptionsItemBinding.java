/*
 * Concrete two-way binding for one selectable option. The radio button shows the option's select
 * flag and label, and checkListener copies the user's check back into the option. setOption
 * registers the option as observed field 0, so a whole-object change notification sets the same
 * dirty bit as the setter. executeBindings takes and clears the bits under the lock. It refreshes
 * the radio and the label when the option bit or the full-rebind bit is set, and attaches the
 * inverse listener only on a full rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.models.user.OptionsModel;

public class OptionsItemBinding extends OptionItemBinding3 {
    // writes the radio button's checked state back into the option
    public InverseBindingListener checkListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the radio's checked state changes. With no option set, the new state is
            // read but not stored.
            boolean checked = radioButton.isChecked();
            OptionsModel option = OptionsItemBinding.this.option;
            if (option != null) {
                option.setSelect(checked);
            }
        }
    };
    // dirty flags: 0x1 option, 0x2 full rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;

    public OptionsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private OptionsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes room for the one observed variable, the option registered
        // in setOption.
        super(bindingComponent, root, 1, (RadioButton) bindings[1], (AppCompatTextView) bindings[2]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.radioButton.setTag(null);
        this.labelText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOption(@Nullable OptionsModel option) {
        // Moves observation from the previous option to this one before the field is replaced;
        // passing null stops observing.
        updateRegistration(0, option);
        this.option = option;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onFieldChange((OptionsModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onFieldChange(OptionsModel option, int fieldId) {
        // only a change of the whole object (BR._all) marks the option dirty
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OptionsModel option = this.option;
        boolean optionIsSelect = false;
        // 0x3 covers an option change (0x1) or a full rebind (0x2).
        long optionFlags = 0x3L & dirtyFlags;
        String optionLabel;

        // With no option, the label is null and select is false, so the radio ends up unchecked
        // and the text cleared.
        if (optionFlags != 0L && option != null) {
            optionLabel = option.getLabel();
            optionIsSelect = option.getSelect();
        } else {
            optionLabel = null;
        }
        if (optionFlags != 0L) {
            // The library adapter calls setChecked only when the state differs, so writing the
            // same value back does not fire checkListener again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, optionIsSelect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, optionLabel);
        }
        if ((dirtyFlags & 0x2L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.radioButton, null, this.checkListener);
        }
    }
}
