/*
 * Wires a RelativeLayout root, a RecyclerView and a title text view for callers to fill directly.
 * There are no variables or observable fields, so the single dirty bit only makes
 * hasPendingBindings() report one pass after construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kgpedidos.android.R;

/**
 * Binds no variables. executeBindings() only clears the flags and touches no view.
 */
public class AttributeListBinding extends AttributeListBindingBase  {

    public static final SparseIntArray ID_INDEX_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public AttributeListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: slot 0 is the root, and slots 1 and 2 are the views whose
        // ids ID_INDEX_MAP lists.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, ID_INDEX_MAP));
    }

    private AttributeListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indexes match ID_INDEX_MAP, with 2 for the title text and 1 for the recycler
        // view.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (RecyclerView) bindings[1]);

        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        // Registers this binding on the root view, so DataBindingUtil.getBinding(root) can find
        // it.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    static {
        ID_INDEX_MAP.put(R.id.attribute_rv, 1);
        ID_INDEX_MAP.put(R.id.attribute_name, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 keeps hasPendingBindings() true until executeBindings() runs and clears it.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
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

}
