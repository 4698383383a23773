/*
 * Shows or hides a progress bar from a boxed loading flag, over a layout that also holds a
 * RecyclerView. The public constructor has mapBindings fill a three-slot array, with slots 0 and 1
 * found by tag and slot 2 from the id table, then hands that array to the private constructor.
 * Setters mark bits in mDirtyFlags under the object lock and request a rebind. executeBindings
 * later takes and clears those flags and applies only the changes their bits select.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.models.user.DownloadableProductsListResponseModel;

import androidx.databinding.DataBindingComponent;

public class DownloadableProductsBinding extends DownloadableProductsBindingBase {

    /**
     * Maps ids of views that carry no binding tag to their slot in the bindings array; the list
     * lands in slot 2.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.downloadable_products_rv, 2);
    }

    /**
     * Pending-change bits: 0x1 products field changed, 0x2 loading changed, 0x4 full refresh. 0x8
     * and 0x10 are set only on the local copy inside executeBindings. Starting at all ones makes
     * the binding count as pending from creation.
     */
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout container;
    public final ProgressBar progressBar;

    public DownloadableProductsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DownloadableProductsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 observes the products model, whose changes arrive through
        // onFieldChange.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[2]);
        this.container = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.container.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets a later lookup from that
        // view return this instance.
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
                // 0x4 falls inside the 0x6 mask, so the first executeBindings after construction
                // applies the progress bar visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProducts(((DownloadableProductsListResponseModel) object), fieldId);
        }
        return false;
    }
    private boolean onChangeProducts(DownloadableProductsListResponseModel Products, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 11 maps to products and 31 to loading; any other id is not applied and returns false.
        if (11 == variableId) {
            setProducts((DownloadableProductsListResponseModel) variable);
        } else if (31 == variableId) {
            setLoading((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setProducts(DownloadableProductsListResponseModel Products) {
        this.mProducts = Products;
    }
    @Override
    public void setLoading(Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The dirty bit is set before the rebind is requested, so the scheduled pass sees the
        // change.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean loading = this.mLoading;
        int progressBarAndroidVisibility = 0;

        // Mask 0x6 covers a loading change (0x2) or a full refresh (0x4); a products change alone
        // (0x1) leaves the progress bar untouched.
        if ((dirtyFlags & 0x6L) != 0) {

                // safeUnbox turns null into false, so a null loading hides the bar: null → false →
                // View.GONE, TRUE → View.VISIBLE.
                boolean loadingUnboxed = safeUnbox(loading);
            if((dirtyFlags & 0x6L) != 0) {
                if(loadingUnboxed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read loading ? View.VISIBLE : View.GONE
                progressBarAndroidVisibility = ((loadingUnboxed) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.progressBar.setVisibility(progressBarAndroidVisibility);
        }
    }
}
