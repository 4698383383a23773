/*
 * Abstract binding base for a check box with a label and one bound OptionsModel variable.
 * setVariable routes id 11 to the abstract setOption. The field is named option rather than
 * following the m prefix used by the other bases.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.user.OptionsModel;

public abstract class OptionCheckBoxBindingBase extends ViewDataBinding {

    // views
    public final CheckBox checkBox;
    public final AppCompatTextView label;
    // variables
    public OptionsModel option;

    public OptionCheckBoxBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox
        , AppCompatTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.label = label;
    }

    public abstract void setOption(OptionsModel Option);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false; a value of the wrong type under id 11 throws
        // ClassCastException at the cast.
        if (variableId == 11) {
            setOption((OptionsModel) variable);
            return true;
        }
        return false;
    }
}
