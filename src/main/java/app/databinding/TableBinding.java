/*
 * Declares a binding for a layout with just a table view and no layout variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TableBinding extends ViewDataBinding {

    @NonNull
    public final TableLayout table;

    public TableBinding(Object bindingComponent, View root, int localFieldCount,
                           TableLayout table) {
        super(bindingComponent, root, localFieldCount);
        this.table = table;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused, since the layout declares no variables to set.
        return false;
    }
}
