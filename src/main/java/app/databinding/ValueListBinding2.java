/*
 * Binds a labelled value-list layout that has no bound variables. It locates the label,
 * RecyclerView, error text and container views for RecyclerListBinding2, and otherwise only tracks
 * whether a rebind is pending. executeBindings writes no views; it just clears the flag that
 * invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kgpedidos.android.R;

import androidx.databinding.DataBindingComponent;

public class ValueListBinding2 extends RecyclerListBinding2 {

    /**
     * label, rv_value and tv_error are found by id into slots 1, 2 and 3, and slot 0 holds the
     * LinearLayoutCompat container.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.rv_value, 2);
        sViewsWithIds.put(R.id.tv_error, 3);
    }

    // variables
    public long mDirtyFlags = -1L;

    // binding handler initialization
    public ValueListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // constructor
    private ValueListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means nothing is observed, and the four views are handed to the
        // superclass, which stores them.
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[1],
                (LinearLayoutCompat) bindings[0],
                (RecyclerView) bindings[2],
                (AppCompatTextView) bindings[3]);

        // views binding
        this.container.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * With nothing to bind, a pass only clears mDirtyFlags, so hasPendingBindings turns false
     * until the next invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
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
        // No local fields are observed, so every change report is declined and no rebind follows.
        switch (localFieldId) {
        }
        return false;
    }

}
