/*
 * Base binding for a form field row that gives callers a title text view and a value text view. It
 * declares no bound variables and no setters, only the two final view references, which are
 * assigned once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FormFieldBinding extends ViewDataBinding {

    // views
    public final AppCompatTextView titleView;
    public final AppCompatTextView valueView;

    public FormFieldBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatTextView titleView
            , AppCompatSpinner customSpinner
            , AppCompatTextView valueView
            , AppCompatTextView fast_select_bar) {
        super(bindingComponent, root, localFieldCount);

        this.titleView = titleView;
        this.valueView = valueView;
    }

}
