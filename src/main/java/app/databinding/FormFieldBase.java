/*
 * Keeps the row's five views as final fields, set once in the constructor. The subclass implements
 * setHtmlText and the rebind logic itself.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the text attribute row (layout_text): its label, the HTML label, the value input and the
 * error text; one variable, the HTML label's text (11).
 */
public abstract class FormFieldBase extends ViewDataBinding {

    public final AppCompatTextView labelText;
    public final AppCompatTextView label;
    public final LinearLayoutCompat rootLayout;
    public final AppCompatTextView errorText;
    public final AppCompatEditText tvValue;

    /**
     * Protected, so only this package and subclasses can touch it directly; other code goes
     * through setHtmlText or setVariable.
     */
    protected String htmlText;

    protected FormFieldBase(Object bindingComponent, View root, int localFieldCount, AppCompatTextView labelText,
                            AppCompatTextView label, LinearLayoutCompat rootLayout, AppCompatTextView errorText,
                            AppCompatEditText tvValue) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
        this.label = label;
        this.rootLayout = rootLayout;
        this.errorText = errorText;
        this.tvValue = tvValue;
    }

    public abstract void setHtmlText(String htmlText);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 11 is cast to String, so null passes through and any non-String value throws
        // ClassCastException. Other ids return false.
        if (variableId == 11) {
            setHtmlText((String) variable);
            return true;
        }
        return false;
    }
}
