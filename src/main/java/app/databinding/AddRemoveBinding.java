/*
 * Binds a layout made of a container and two text views, found by the ids add and remove, and has
 * no variables to bind. The constructor maps the views once, sets the single dirty bit and
 * requests a rebind. executeBindings only clears that bit, so hasPendingBindings turns false after
 * the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kgpedidos.android.R;

public class AddRemoveBinding extends AddRemoveBindingBase 
     {

    /**
     * Maps each layout id to its slot in the array returned by mapBindings: add goes to slot 1 and
     * remove to slot 2, while slot 0 holds the container.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    
    // views
    public final LinearLayout container;
    // variables
    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP.put(R.id.add, 1);
        VIEW_ID_MAP.put(R.id.remove, 2);
    }

    public AddRemoveBinding(
            DataBindingComponent component,
            View root) {
        // Three slots are needed because the highest mapped index is 2.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, VIEW_ID_MAP));
    }

    // the views are mapped once and handed to both the base class and this class
    private AddRemoveBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs, so the -1 start value and any earlier bits are
                // replaced by the one bit this layout uses.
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
        // No variables exist, so every id is rejected with false.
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
