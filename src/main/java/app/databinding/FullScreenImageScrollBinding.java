/*
 * Holds the image slider's pager, its scroll container and the slider layout, handed to the base
 * class in that order from slots 1, 2 and 3. With no variables, the dirty flag only records that a
 * first pass is owed. invalidateAll sets it, hasPendingBindings reports it, and executeBindings
 * clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.customviews.ExtendedViewPager;

/**
 * Binding of activity_full_screen_image_scroll: the pager of large pictures and, below it, the
 * scrolling row of small ones. It has no variables.
 */
public class FullScreenImageScrollBinding extends SliderLayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.slider_pager, 1);
        sViewsWithIds.put(R.id.scroll_container, 2);
        sViewsWithIds.put(R.id.slider_layout, 3);
    }

    /**
     * -1 marks the binding pending until the constructor's invalidateAll sets 0x1.
     */
    public long mDirtyFlags = -1L;

    public FullScreenImageScrollBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FullScreenImageScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ExtendedViewPager) bindings[1], (HorizontalScrollView) bindings[2],
                (LinearLayoutCompat) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Slot 0 is the root; its layout tag is cleared first, then the binding is stored on it
        // under the data binding tag.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Uses the same lock as invalidateAll and hasPendingBindings, so they never see a
        // half-written long.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
