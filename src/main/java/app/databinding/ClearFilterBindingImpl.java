/*
 * Binds a label string to a text view. setLabel stores the value, sets dirty bit 0x1 and requests
 * a rebind, and executeBindings later copies the value into the text view. invalidateAll uses bit
 * 0x2 instead; both bits fall in the 0x3 mask, so either one refreshes the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.kgpedidos.android.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ClearFilterBindingImpl extends ClearFilterBinding {

    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;
    public final TextView labelText;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the icon is listed by id; slot 0 (root) and slot 1 (label text) are filled by
        // mapBindings without an id entry.
        sViewsWithIds.put(R.id.clear_filter_iv, 2);
    }

    public ClearFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ClearFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared under the lock. A setLabel that runs after this block
            // sets bit 0x1 again, so its value is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String label = this.label;

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, label);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 46 is the label; a non-String value fails the cast, and any other id returns false.
        if (46 == variableId) {
            setLabel((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLabel(String Label) {
        // Writing the public label field directly skips the dirty bit, so the text view keeps its
        // old value until this setter or invalidateAll runs.
        this.label = Label;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

}
