/*
 * Base binding for a clear-filter row: a clear icon view plus a label string that the subclass's
 * setLabel stores and binds to its text view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ClearFilterBinding extends ViewDataBinding {
    public ClearFilterBinding(Object bindingComponent, View root, int localFieldCount, ImageView clearIcon) {
        super(bindingComponent, root, localFieldCount);
        this.clearIcon = clearIcon;
    }

    public final ImageView clearIcon;
    public String label;

    public abstract void setLabel(String label);
}
