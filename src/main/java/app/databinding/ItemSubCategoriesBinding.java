/*
 * Binds a category heading row and follows changes to the category object itself. setCategory
 * registers the category in observed slot 0, sets bit 0x1 and requests a rebind. A change reported
 * for that slot also sets 0x1, and invalidateAll sets 0x2. executeBindings writes the name and
 * turns the arrow 180 degrees when the category is expanded, otherwise 0.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.models.homepage.Category;

/**
 * Binding of item_sub_categories: the heading row of a category on the categories page, with its
 * name and the arrow that expands and collapses its sub-categories.
 */
public class ItemSubCategoriesBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerRoot;
    @NonNull
    public final TextView categoryName;
    @NonNull
    public final AppCompatImageView viewMoreBtn;
    @Nullable
    public Category category;

    private long dirtyFlags = -1L;

    public ItemSubCategoriesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemSubCategoriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local observed-field slot, which updateRegistration uses as slot 0 to watch
        // the category.
        super(bindingComponent, root, 1);
        this.headerRoot = (LinearLayout) bindings[0];
        this.headerRoot.setTag(null);
        this.categoryName = (TextView) bindings[1];
        this.categoryName.setTag(null);
        this.viewMoreBtn = (AppCompatImageView) bindings[2];
        this.viewMoreBtn.setTag(null);
        // Attaches this binding to the root view so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    public void setCategory(@Nullable Category category) {
        // Moves the change listener in slot 0 from the previous category to this one, so later
        // edits to the old category no longer reach this row.
        updateRegistration(0, category);
        this.category = category;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (11 == variableId) {
            setCategory((Category) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        // Only a notification from slot 0 with field id 0 sets the dirty bit and returns true,
        // which lets the base schedule a rebind. Any other notification is ignored.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Category category = this.category;
        // 0x3 covers both a category change and a full rebind. For example, a change to an
        // expanded category sets 0x1, so the name is rewritten and the arrow turned to 180.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.categoryName, category != null ? category.getName() : null);
            // A null category shows no name and leaves the arrow unrotated.
            this.viewMoreBtn.setRotation(category != null && category.isParentExpanded() ? 180f : 0f);
        }
    }
}
