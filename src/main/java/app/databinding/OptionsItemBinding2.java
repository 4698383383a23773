package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.models.user.OptionsModel;

/**
 * Binds one selectable option: an icon, a label, and a check box whose state is written back to
 * the model. Dirty bits: 0x1 option, 0x2 full rebind.
 */
public class OptionsItemBinding2 extends OptionCheckBoxBindingBase {
    // Writes the check box state back into the bound option.
    public g.l.f_2 checkListener = new g.l.f_2() {

        @Override
        public void a() {
            boolean booleanValue = checkBox.isChecked();
            OptionsModel optionsModel = option;
            // A toggle with no option bound is dropped, though the check box still changes on
            // screen.
            if ((optionsModel) != null) {
                optionsModel.setSelect(booleanValue);
            }
        }
    };
    public long dirtyFlags = -1L;
    public final LinearLayoutCompat rootLayout;
    public final AppCompatImageView iconView;

    public OptionsItemBinding2(g.l.d_2 component, View root) {
        this(component, root, ViewDataBinding.n(component, root, 4, null, null));
    }

    private OptionsItemBinding2(g.l.d_2 component, View root, Object[] bindings) {
        super(component, root, 1, (CheckBox) bindings[2], (AppCompatTextView) bindings[3]);
        checkBox.setTag(null);
        rootLayout = (LinearLayoutCompat) bindings[0];
        rootLayout.setTag(null);
        iconView = (AppCompatImageView) bindings[1];
        iconView.setTag(null);
        label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        k();
    }

    @Override
    public void k() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        r();
    }

    @Override
    public boolean j() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean o(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOption((OptionsModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOption(OptionsModel model, int fieldId) {
        // Only field id 0 marks the option dirty.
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
        // Local field 0 must match the case in o().
        v(0, option);
        this.option = option;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        r();
    }

    @Override
    public void c() {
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
        // With a null option, the check box is cleared and the label and icon are set to null.
        if ((bindingOptionFlags != 0) && (model != null)) {
            labelText = model.getLabel();
            select = model.getSelect();
            iconUrl = model.getIcon();
        }

        if ((bindingOptionFlags != 0)) {
            g.i.b.g_2.U(checkBox, select);
            BindingAdapterUtils.setImageUrl(iconView, iconUrl, null);
            g.i.b.g_2.k0(label, labelText);
        }

        // The write-back listener is attached only on a full rebind, not on each model change, so
        // the same object serves for the binding's life.
        if ((dirtyFlags & 0x2L) != 0) {
            g.i.b.g_2.g0(checkBox, null, checkListener);
        }
    }
}
