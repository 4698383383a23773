/*
 * Holds the views of a multi-select row as final fields, each set once by the constructor and read
 * by whoever fills the row; the binding takes no layout variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Base of the multi-select attribute row (layout_multiselect): label, the options' list and the error text. */
public abstract class MultiselectInputBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;
    public final LinearLayoutCompat container;
    public final RecyclerView recyclerView;
    public final AppCompatTextView errorText;

    protected MultiselectInputBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleText,
                                      LinearLayoutCompat container, RecyclerView recyclerView, AppCompatTextView errorText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.container = container;
        this.recyclerView = recyclerView;
        this.errorText = errorText;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so a caller passing any id gets false and must fill
        // titleText, recyclerView and errorText directly.
        return false;
    }
}
