/*
 * Binds the compare-products screen. The compare flag chooses between the scrolling content and
 * the empty note, the loading flag shows the progress bar, and a full rebind themes the clear
 * button. Each setter stores its value, ORs in its dirty bit, notifies its property and requests a
 * rebind. executeBindings takes and clears the bits under the lock and updates only the views
 * those bits reach.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.models.catalog.CompareListData;

/**
 * Binding of activity_compare_products. Variables: compareData (11), compareFlag (12: products
 * to compare; otherwise the empty note shows), loading (31). Dirty bits: 0x1 compareData,
 * 0x2 compareFlag, 0x4 loading, 0x8 full rebind.
 */
public class CompareProductsBinding extends CompareListBinding {

    /**
     * Maps ids to slots 5 to 8. The header and footer go to the parent as layouts and the two
     * recyclers as lists. Slots 0 to 4 come from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.compare_header, 5);
        sViewsWithIds.put(R.id.compare_recycler, 6);
        sViewsWithIds.put(R.id.compare_footer, 7);
        sViewsWithIds.put(R.id.compare_second_recycler, 8);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final NestedScrollView contentScroll;
    @NonNull
    public final AppCompatTextView clearButton;
    @NonNull
    public final AppCompatTextView emptyText;
    @NonNull
    public final ProgressBar progressBar;

    // variables
    @Nullable
    public Boolean loading;

    /**
     * -1 sets every bit, so hasPendingBindings is true even before invalidateAll narrows the value
     * to 0x8.
     */
    public long mDirtyFlags = -1L;

    public CompareProductsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private CompareProductsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slots 6, 5, 7 and 8 in that order. Each cast must match the view
        // type the layout has at that slot, or construction throws.
        super(bindingComponent, root, 0, (RecyclerView) bindings[6], (LinearLayout) bindings[5],
                (LinearLayout) bindings[7], (RecyclerView) bindings[8]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.contentScroll = (NestedScrollView) bindings[1];
        this.clearButton = (AppCompatTextView) bindings[2];
        this.emptyText = (AppCompatTextView) bindings[3];
        this.progressBar = (ProgressBar) bindings[4];
        // Clears the plain tags left by mapping. The binding is stored on the root under
        // R.id.dataBinding on the next line.
        rootLayout.setTag(null);
        contentScroll.setTag(null);
        clearButton.setTag(null);
        emptyText.setTag(null);
        progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, and the masks 0xa, 0xc and 0x8 all include it, so
            // every section of executeBindings runs.
            mDirtyFlags = 0x8L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id not listed returns false. Null reaches the setters, while a value of the wrong
        // type throws at the cast.
        switch (variableId) {
            case 11: setCompareData((CompareListData) variable); return true;
            case 12: setCompareFlag((Boolean) variable); return true;
            case 31: setLoading((Boolean) variable); return true;
            default: return false;
        }
    }

    @Override
    public void setCompareData(@Nullable CompareListData compareData) {
        this.compareData = compareData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void setCompareFlag(@Nullable Boolean compareFlag) {
        this.compareFlag = compareFlag;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Take and clear the bits under the lock, so changes that arrive mid-pass set bits for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xa is the compareFlag bit 0x2 or the full-rebind bit 0x8. safeUnbox turns null into
        // false, so a null compareFlag gives content gone and the empty note visible, and true
        // swaps them.
        if ((dirtyFlags & 0xaL) != 0) {
            boolean hasProducts = ViewDataBinding.safeUnbox(compareFlag);
            contentScroll.setVisibility(hasProducts ? View.VISIBLE : View.GONE);
            emptyText.setVisibility(hasProducts ? View.GONE : View.VISIBLE);
        }
        // 0xc is the loading bit 0x4 or the full-rebind bit 0x8. Loading null or false hides the
        // progress bar, and setting loading alone leaves the content views untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            progressBar.setVisibility(ViewDataBinding.safeUnbox(loading) ? View.VISIBLE : View.GONE);
        }
        // Theming runs only on a full rebind, which the constructor's invalidateAll requests once.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapterUtils.setAppThem(clearButton, 10);
        }
    }
}
