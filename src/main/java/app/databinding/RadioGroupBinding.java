/*
 * Abstract data-binding base with no variables; it keeps a reference to one RadioGroup passed in
 * by its subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RadioGroupBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RadioGroup radioGroup;

    public RadioGroupBinding(Object bindingComponent, View root, int localFieldCount, RadioGroup radioGroup) {
        super(bindingComponent, root, localFieldCount);
        this.radioGroup = radioGroup;
    }
}
