/*
 * Base binding for a form layout with one text field, one button and no data variables; both views
 * are fixed at construction.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class ArFormBinding extends ViewDataBinding {
    /**
     * The button argument comes before the field; the subclass passes its slot 2 view first, then
     * its slot 1 view.
     */
    public ArFormBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton arButton, AppCompatEditText arField) {
        super(bindingComponent, root, localFieldCount);
        this.arButton = arButton;
        this.arField = arField;
    }

    public final AppCompatButton arButton;

    public final AppCompatEditText arField;

    /** The layout has no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
