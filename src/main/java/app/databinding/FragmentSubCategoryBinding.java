/*
 * Binds the categories page's loader and banner pager from two variables, tracking what changed in
 * dirty bits: 0x1 showLoader, 0x2 subCategoryData, 0x4 full rebind. Each setter ORs its bit under
 * the lock and requests a rebind. executeBindings takes the bits and clears them under the same
 * lock, then updates only the views whose mask matches. The tab group and category list are passed
 * to the base class and get no values here. setVariable accepts no id, so variables must be set
 * through their setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.kgpedidos.android.R;

import com.lorvilia.mobikul.models.catalog.SubCategoryResponseModel;

/**
 * Binding of fragment_sub_category (the categories page): the top categories as tabs, the chosen
 * one's banners (item_category_banner_view_pager pages, shown when it has any) and rows, and the
 * loader shown while they load.
 */
public class FragmentSubCategoryBinding extends SubCategoryBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.category_banner_pager, 4);
    }

    @NonNull
    public final ProgressBar loader;
    @NonNull
    public final ViewPager bannerPager;

    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1L;

    public FragmentSubCategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentSubCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RadioGroup) bindings[1], (RecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.radioGroup.setTag(null);
        this.recyclerView.setTag(null);
        this.loader = (ProgressBar) bindings[3];
        this.loader.setTag(null);
        this.bannerPager = (ViewPager) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setShowLoader(Boolean showLoader) {
        this.mShowLoader = showLoader;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setSubCategoryData(SubCategoryResponseModel subCategoryData) {
        this.mSubCategoryData = subCategoryData;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing is enough because 0x4 is in both masks used by
            // executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: a setSubCategoryData call alone leaves 0x2, which misses 0x5, so the loader
        // keeps its state while the banner pager is updated. Null showLoader unboxes to false and
        // hides the loader.
        if ((dirtyFlags & 0x5L) != 0) {
            this.loader.setVisibility(safeUnbox(mShowLoader) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The pager is shown only when data is present and its banner list has entries.
            boolean hasBanners = mSubCategoryData != null && !mSubCategoryData.getBannerImage().isEmpty();
            this.bannerPager.setVisibility(hasBanners ? View.VISIBLE : View.GONE);
        }
    }
}
