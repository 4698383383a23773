/*
 * Binding for a labeled field whose input is an included layout, rich_edit_text, bound as a child
 * binding. sIncludes tells mapBindings that slot 1 is filled by the included layout's binding. The
 * container sits in slot 0, and the label and error text come from the id table in slots 2 and 3.
 * Pending checks, invalidation and execution are all forwarded to the child, so refreshing this
 * binding also refreshes the editor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.kgpedidos.android.R;

import androidx.databinding.DataBindingComponent;

public class RichTextFieldBinding extends LabeledItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the four binding slots, matching the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"rich_edit_text"}, new int[]{1}, new int[]{R.layout.rich_edit_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label, 2);
        sViewsWithIds.put(R.id.tv_error, 3);
    }

    public long mDirtyFlags = -1L;

    public RichTextFieldBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RichTextFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 is the child editor, whose change events reach
        // onFieldChange.
        super(bindingComponent, root, 1
                , (AppCompatTextView) bindings[2]
                , (LinearLayoutCompat) bindings[0]
                , (RichLayoutEditor) bindings[1]
                , (AppCompatTextView) bindings[3]
        );
        this.container.setTag(null);
        // Makes this binding the container of the child, so the child's rebinds are run through
        // this binding.
        this.setContainedBinding(this.child);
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
        // Pending work in the child counts as pending here even when mDirtyFlags is 0.
        if (child.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so the next pass redoes its bindings too.
        child.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeField(((RichLayoutEditor) object), fieldId);
        }
        return false;
    }
    private boolean onChangeField(RichLayoutEditor Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own; executeBindingsOn runs the child's pending
        // bindings.
        executeBindingsOn(child);
    }
}
