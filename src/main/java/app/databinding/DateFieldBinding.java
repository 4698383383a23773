/*
 * Base binding that holds the four views of a date attribute row, assigned once in the
 * constructor. The rebind methods are not implemented here, so a subclass must supply them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/** Base of the date attribute row (layout_date_selction): label, the date shown and the error text. */
public abstract class DateFieldBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;
    public final LinearLayoutCompat container;
    public final AppCompatTextView errorText;
    public final TextView dateText;

    protected DateFieldBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleText,
                               LinearLayoutCompat container, AppCompatTextView errorText, TextView dateText) {
        // The super call must come first. The localFieldCount passed on tells the runtime how many
        // observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.container = container;
        this.errorText = errorText;
        this.dateText = dateText;
    }

    /**
     * Declines every variable id, so this row has no layout variables that can be set by id, and
     * the runtime learns this from the false result.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
