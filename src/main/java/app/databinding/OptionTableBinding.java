/*
 * Binding for a layout with no bound variables: it only exposes the option layout and passes the
 * table layout to its base class. Its dirty flag exists just to satisfy the rebind cycle.
 * invalidateAll sets the flag, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.kgpedidos.android.R;

public class OptionTableBinding extends TableBinding {

    // views
    public final androidx.appcompat.widget.LinearLayoutCompat optionLayout;

    public OptionTableBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots; the table layout is found through sViewsWithIds rather than a binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private OptionTableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TableLayout) bindings[1]
        );
        // Slot 0 is the root layout itself.
        this.optionLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.optionLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Executes pending data binding.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is all that is needed to make
            // hasPendingBindings return false.
            mDirtyFlags = 0L;
        }
    }
    /**
     * Lists and Sparse Arrays Section.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the table layout id to slot 1, which the private constructor hands to the base
        // class.
        sViewsWithIds.put(R.id.option_table_layout, 1);
    }
    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every field id is ignored.
        switch (localFieldId) {
            default :
                return false;
        }
    }
}
