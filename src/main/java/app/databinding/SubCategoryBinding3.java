/*
 * Binds a layout whose root is a single FrameLayout and has no settable variables. One observer
 * slot is reserved, and a change notification with fieldId 0 on that slot sets bit 0x1.
 * executeBindings then clears that bit without writing to any view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.catalog.SubCategoryResponseModel;

public class SubCategoryBinding3 extends FrameLayoutBinding {

    // variables
    public long dirtyFlags = -1L;

    public SubCategoryBinding3(DataBindingComponent bindingComponent,
                               View root) {
        // mapBindings returns one slot, and its slot 0, the root FrameLayout, goes straight to the
        // base class; the local field count of 1 reserves observer slot 0.
        super(bindingComponent, root, 1,
                (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null,
                        null)[0]);
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x4, so hasPendingBindings stays true until executeBindings
            // runs.
            dirtyFlags = 0x4L;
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
        // Every variable id is rejected with false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeData((SubCategoryResponseModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeData(SubCategoryResponseModel Data, int fieldId) {
        // Only fieldId 0 marks the object dirty; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
