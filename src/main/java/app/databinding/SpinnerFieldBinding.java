/*
 * Binding that only looks up the views of a labeled spinner. The container comes from slot 0 by
 * tag, while the label, spinner and error text come from the id table in slots 1 to 3. It observes
 * no fields: onFieldChange always returns false, and executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.kgpedidos.android.R;

import androidx.databinding.DataBindingComponent;

public class SpinnerFieldBinding extends SpinnerBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.spinner, 2);
        sViewsWithIds.put(R.id.tv_error, 3);
    }

    public long mDirtyFlags = -1L;

    public SpinnerFieldBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SpinnerFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, and the cast order must match the superclass parameters: label,
        // container, spinner, error text.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (LinearLayoutCompat) bindings[0]
                , (AppCompatSpinner) bindings[2]
                , (AppCompatTextView) bindings[3]
        );
        // Only the container was located by tag, so it is the only view whose tag is cleared.
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the sole flag and just marks the binding as pending until the first
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
