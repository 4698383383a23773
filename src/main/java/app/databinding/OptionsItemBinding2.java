/*
 * Binds one selectable option to a row with an icon, a label and a check box, and keeps the check
 * box and the option's select flag in step both ways. setOption registers the option in observer
 * slot 0, so a whole-object change notice marks it dirty just as calling the setter again would.
 * executeBindings copies the label, icon URL and select state into the views. The inverse listener
 * copies user toggles back into the model and is attached only on a full rebind.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.models.user.OptionsModel;

public class OptionsItemBinding2 extends OptionCheckBoxBindingBase {
    // Writes the check box state back into the bound option.
    public InverseBindingListener checkListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            boolean booleanValue = checkBox.isChecked();
            OptionsModel optionsModel = option;
            // With no option bound, a toggle stays only on the view and is stored nowhere.
            if ((optionsModel) != null) {
                optionsModel.setSelect(booleanValue);
            }
        }
    };
    /**
     * Bit 0x1 marks a new or changed option and bit 0x2 a full rebind set by invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final LinearLayoutCompat rootLayout;
    public final AppCompatImageView iconView;

    public OptionsItemBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
    }

    private OptionsItemBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observer slot that setOption fills through
        // updateRegistration(0, ...).
        super(component, root, 1, (CheckBox) bindings[2], (AppCompatTextView) bindings[3]);
        checkBox.setTag(null);
        rootLayout = (LinearLayoutCompat) bindings[0];
        rootLayout.setTag(null);
        iconView = (AppCompatImageView) bindings[1];
        iconView.setTag(null);
        label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOption((OptionsModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOption(OptionsModel model, int fieldId) {
        // Field id 0 is the whole-object notice. Notices for single properties return false and
        // trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setOption(OptionsModel option) {
        updateRegistration(0, option);
        this.option = option;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String labelText = null;
        String iconUrl = null;
        boolean select = false;

        OptionsModel model = option;
        long bindingOptionFlags = dirtyFlags & 0x3L;
        // A null option keeps the defaults, so the box is unchecked, the label gets null text and
        // the icon loader gets a null URL.
        if ((bindingOptionFlags != 0) && (model != null)) {
            labelText = model.getLabel();
            select = model.getSelect();
            iconUrl = model.getIcon();
        }

        if ((bindingOptionFlags != 0)) {
            CompoundButtonBindingAdapter.setChecked(checkBox, select);
            BindingAdapterUtils.setImageUrl(iconView, iconUrl, null);
            TextViewBindingAdapter.setText(label, labelText);
        }

        // Only a full rebind attaches the inverse listener, so later option changes keep the
        // listener already on the check box.
        if ((dirtyFlags & 0x2L) != 0) {
            CompoundButtonBindingAdapter.setListeners(checkBox, null, checkListener);
        }
    }
}
