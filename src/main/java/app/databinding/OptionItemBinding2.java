/*
 * Binds one selectable option row: an icon, a radio button and a label taken from an observable
 * options model. The radio's checked state is written back to that model. setOption registers the
 * model as observed field 0, so both a new model and a change inside it set bit 1 and schedule
 * executeBindings, which refreshes all three views. A full rebind also attaches the inverse
 * listener that copies isChecked into the model.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.models.user.OptionsModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class OptionItemBinding2 extends OptionItemBinding {
    public final LinearLayoutCompat rootLayout;
    /**
     * Bit 1 is the option and bit 2 a full rebind. The constructor's invalidateAll replaces the
     * initial -1 with 2.
     */
    public long dirtyFlags = -1;

    public OptionItemBinding2(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, null, null));
    }

    private OptionItemBinding2(DataBindingComponent component, View root, Object[] objArr) {
        // One observed local field, the option. Slots 1 to 3 are the icon, radio and label, and
        // slot 0 is the root layout.
        super(component, root, 1,
                (AppCompatImageView) objArr[1],
                (RadioButton) objArr[2],
                (AppCompatTextView) objArr[3]);
        this.iconImage.setTag(null);
        this.rootLayout = (LinearLayoutCompat) objArr[0];
        this.rootLayout.setTag(null);
        this.radioButton.setTag(null);
        this.labelText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String url = null;
        OptionsModel model = this.option;
        boolean selected = false;
        String label = null;
        // With a null model, the radio is unchecked and both the label and the icon URL are null.
        if ((dirtyFlags & 3) != 0) {
            if (model != null) {
                label = model.getLabel();
                selected = model.getSelect();
                url = model.getIcon();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdapterUtils.setImageUrl(this.iconImage, url, null);
            CompoundButtonBindingAdapter.setChecked(this.radioButton, selected);
            TextViewBindingAdapter.setText(this.labelText, label);
        }
        // Attached only on a full rebind, so the listener is set once per invalidateAll rather
        // than on every option change.
        if ((dirtyFlags & 2) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.radioButton, null, this.checkedListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOption((OptionsModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeOption(OptionsModel option, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setOption(OptionsModel option) {
        // Registering before assigning moves observation from any earlier model to the new one, so
        // later changes inside it reach onChangeOption.
        updateRegistration(0, option);
        this.option = option;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    // Writes the radio button's checked state back into the bound option.
    public InverseBindingListener checkedListener = new InverseBindingListener() {

        // Java runs this field initializer right after the superclass constructor and before
        // invalidateAll, so the listener already exists for the first binding pass.
        @Override
        public void onChange() {
            boolean b = OptionItemBinding2.this.radioButton.isChecked();
            OptionsModel model = OptionItemBinding2.this.option;
            // With no option bound, the checked change is dropped.
            if ((model != null) ? true : false) {
                model.setSelect(b);
            }
        }
    };
}
