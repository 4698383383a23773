/*
 * Abstract view binding for a labelled checkbox row that keeps the checkbox, its label and the
 * surrounding container as final fields. It declares no layout variables or setters, so any data
 * has to be applied to these views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxItemBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    public final androidx.appcompat.widget.LinearLayoutCompat checkBoxContainer;

    public CheckBoxItemBinding(Object bindingComponent, View root, int localFieldCount,
                                  CheckBox checkBox, androidx.appcompat.widget.AppCompatTextView labelText, androidx.appcompat.widget.LinearLayoutCompat checkBoxContainer, androidx.appcompat.widget.AppCompatTextView hiddenText) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.labelText = labelText;
        this.checkBoxContainer = checkBoxContainer;
    }
}
