/*
 * Declares the binding for one selectable option row: an icon, a radio button and a label, with
 * the option model as its single variable.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.user.OptionsModel;

public abstract class OptionItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final AppCompatTextView labelText;


    @Nullable
    public OptionsModel option;

    /**
     * logoImage is stored as iconImage and title as labelText; the radio button keeps its name.
     */
    public OptionItemBinding(Object bindingComponent, View root, int localFieldCount,
                                AppCompatImageView logoImage, RadioButton radioButton, AppCompatTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = logoImage;
        this.radioButton = radioButton;
        this.labelText = title;
    }

    public abstract void setOption(@Nullable OptionsModel option);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 11 is known; every other id returns false and leaves the option unchanged.
        if (variableId == 11) {
            setOption((OptionsModel) variable);
            return true;
        }
        return false;
    }
}
