/*
 * Abstract base for option rows that holds the check box, label and value views and the current
 * OptionsModel. setVariable maps property id 11 to the abstract setOption, which subclasses
 * implement, and rejects every other id.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.user.OptionsModel;

public abstract class OptionItemBinding4 extends ViewDataBinding {
  public final CheckBox checkBox;

  public final AppCompatTextView labelText;

  public final AppCompatTextView valueText;

  public OptionsModel option;

  public OptionItemBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, AppCompatTextView labelText, AppCompatTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  public abstract void setOption(OptionsModel option);

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == 11) {
      // A variable that is not an OptionsModel throws ClassCastException here, before setOption
      // runs.
      setOption((OptionsModel) variable);
      return true;
    }
    return false;
  }
}
