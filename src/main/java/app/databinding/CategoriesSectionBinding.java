/*
 * Binds a category section header: a title taken from the categories data and a view-all button
 * that opens the category. Setting the data or the handler records a dirty bit and requests a
 * rebind. executeBindings rewrites the heading when the data changed and wires the button's
 * listener on a full rebind. setVariable routes generic variable ids to the two setters. The click
 * callback needs both values plus a non-null category before it navigates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.models.CategoriesData;
import com.lorvilia.mobikul.models.homepage.Category;
import app.ui.handlers.CatalogNavigator;
import app.ui.items.ItemClickListener;

public class CategoriesSectionBinding extends CategoriesBinding
        implements ItemClickListener.ItemClickCallback {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Both views are found by id and placed in slots 3 and 4. The constructor passes them to
        // the superclass as the heading row and the list.
        sViewsWithIds.put(R.id.products_carousel_heading, 3);
        sViewsWithIds.put(R.id.products_carousel_rv, 4);
    }

    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView headingText;
    public final View.OnClickListener clickListener;
    /**
     * Bit 1 is the handler, 2 the data and 4 a full rebind. The -1 from the initializer is
     * replaced by 4 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    public CategoriesSectionBinding(DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private CategoriesSectionBinding(DataBindingComponent component, @NonNull View root, Object[] objArr) {
        // Zero observed local fields, so onFieldChange has nothing to route. Slot 2 holds the
        // view-all button.
        super(component, root, 0,
                (LinearLayout) objArr[3],
                (RecyclerView) objArr[4],
                (Button) objArr[2]);
        this.container = (RelativeLayout) objArr[0];
        this.container.setTag(null);
        this.headingText = (TextView) objArr[1];
        this.headingText.setTag(null);
        this.viewAllButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll, so the first binding pass can attach it.
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String categoryName = null;
        CategoriesData categories = this.categories;
        // Mask 6 is the data bit or a full rebind. With null data, the heading is given null text.
        if ((dirtyFlags & 6) != 0) {
            if ((categories != null) ? true : false) {
                categoryName = categories.getTitle();
            }
        }

        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.headingText, categoryName);
        }
        // Only a full rebind, bit 4, attaches the listener; later data changes keep the same one.
        if ((dirtyFlags & 4) != 0) {
            this.viewAllButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A variable of the wrong type for its id throws ClassCastException at the cast. Unknown
        // ids return false, so the caller learns nothing was set.
        if (11 == variableId) {
            setCategories((CategoriesData) variable);
        } else if (17 == variableId) {
            setCategoriesViewModel((CatalogNavigator) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setCategoriesViewModel(@Nullable CatalogNavigator categoriesViewModel) {
        this.categoriesViewModel = categoriesViewModel;
        synchronized (this) {
            // Bit 1 is in no mask tested by executeBindings; the handler is read only at click
            // time.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public void setCategories(@Nullable CategoriesData categories) {
        this.categories = categories;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        CatalogNavigator categoriesViewModel = this.categoriesViewModel;
        CategoriesData categories = this.categories;

        boolean viewModelNotNull = (categoriesViewModel != null) ? true : false;
        boolean categoriesNotNull = (categories != null) ? true : false;

        // Navigation needs the handler, the data and its category all non-null; otherwise the
        // click does nothing.
        if (viewModelNotNull && categoriesNotNull) {
            Category category = categories.getCategory();
            boolean categoryNotNull = (category != null) ? true : false;
            if (categoryNotNull) {
                categoriesViewModel.openCategory(category.getName(), category.getId());
            }
        }
    }
}
