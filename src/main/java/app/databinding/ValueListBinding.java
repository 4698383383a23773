/*
 * Binds a layout with a label, a value RecyclerView and an error text inside a container, handing
 * all four views to MultiselectInputBinding. It declares no variables, so the only dirty bit is
 * the one invalidateAll sets, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kgpedidos.android.R;

public class ValueListBinding extends MultiselectInputBinding  {

    /**
     * The ids label, rv_value and tv_error map to slots 1, 2 and 3; slot 0 is the container.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    // variables
    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP.put(R.id.label, 1);
        VIEW_ID_MAP.put(R.id.rv_value, 2);
        VIEW_ID_MAP.put(R.id.tv_error, 3);
    }

    public ValueListBinding(
            DataBindingComponent component,
            View root) {
        // Four slots are needed for indexes 0 through 3.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, VIEW_ID_MAP));
    }

    // the views are mapped once and handed to the base class
    private ValueListBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The base class takes the views in the order label, container, list, error, which differs
        // from their slot order.
        super(component, root, 0,
                (AppCompatTextView) bindings[1],
                (LinearLayoutCompat) bindings[0],
                (RecyclerView) bindings[2],
                (AppCompatTextView) bindings[3]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
