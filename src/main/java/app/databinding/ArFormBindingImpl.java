/*
 * Concrete binding for the form layout. The constructor finds the root, field and button through
 * mapBindings, tags the root with this binding and schedules a first bind. With no variables, the
 * dirty flags only record whether a bind is pending, and executeBindings just clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.kgpedidos.android.R;

import androidx.databinding.DataBindingComponent;

public class ArFormBindingImpl extends ArFormBinding {

    public long mDirtyFlags = -1L;

    public final LinearLayoutCompat rootLayout;

    /**
     * Maps view ids to binding slots: the field to 1 and the button to 2. Slot 0 is the root
     * layout, so mapBindings is asked for 3 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ar_field_et, 1);
        sViewsWithIds.put(R.id.ar_button, 2 );
    }
    public ArFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ArFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,0,
                (AppCompatButton) bindings[2],
                (AppCompatEditText) bindings[1]
        );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 1 means a full rebind is pending. hasPendingBindings reports true
            // until executeBindings sets the flags back to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
