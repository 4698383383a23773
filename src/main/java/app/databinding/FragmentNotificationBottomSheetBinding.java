/*
 * Shows or hides the notification sheet's progress bar from a loading flag, and exposes the list
 * and the empty-state container. setLoading stores the flag, sets bit 0x1, notifies observers of
 * id 31 and asks for a rebind. executeBindings takes and clears the bits under the lock, then
 * updates the progress bar when the loading bit or the full bit is set. Nothing is bound to the
 * list or the empty container after construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kgpedidos.android.R;

/**
 * Binds fragment_notification_bottom_sheet: the notification list, the place of the empty state
 * and the progress bar shown while loading. Dirty bits are 0x1 loading and 0x2 everything.
 */
public class FragmentNotificationBottomSheetBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 and 3 are found by id. The root in slot 0 and the progress bar in slot 1 are
        // found by their binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.notification_rv, 2);
        sViewsWithIds.put(R.id.notification_empty_layout, 3);
    }

    /**
     * Starts as all ones; the constructor's invalidateAll sets it to 2, so the first pass updates
     * the progress bar.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout mboundView0;
    public final ProgressBar progressBar;
    public final RecyclerView notificationRv;
    public final FrameLayout emptyLayout;

    public Boolean mLoading;

    public FragmentNotificationBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentNotificationBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.notificationRv = (RecyclerView) bindings[2];
        this.emptyLayout = (FrameLayout) bindings[3];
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 31 is accepted; every other id returns false.
        if (variableId == 31) {
            setLoading((Boolean) variable);
            return true;
        }
        return false;
    }

    public void setLoading(@Nullable Boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // 0x3 covers the loading bit and the full bit. A null loading unboxes to false, so the
            // bar is hidden. For example, setLoading(true) sets 0x1, and the next pass shows the
            // bar.
            this.progressBar.setVisibility(ViewDataBinding.safeUnbox(mLoading) ? View.VISIBLE : View.GONE);
        }
    }
}
