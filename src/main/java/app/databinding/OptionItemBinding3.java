/*
 * Base binding for a selectable option row with a radio button and a label text, routing its one
 * variable, the option model, to an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.user.OptionsModel;

public abstract class OptionItemBinding3 extends ViewDataBinding {
    public OptionItemBinding3(Object bindingComponent, View root, int localFieldCount, RadioButton radioButton, AppCompatTextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.radioButton = radioButton;
        this.labelText = labelText;
    }

    public final RadioButton radioButton;
    public final AppCompatTextView labelText;

    public OptionsModel option;

    public abstract void setOption(OptionsModel option);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 11 is accepted, as an OptionsModel. Other bindings here read id 11 as a
        // different type, so the cast depends on which binding receives it.
        if (variableId == 11) {
            setOption((OptionsModel) variable);
            return true;
        }
        return false;
    }
}
