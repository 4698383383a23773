/*
 * Binds one category row: a name text view, a direction arrow and a click handler that opens
 * another screen. Setters and the observed category set bits in mDfValuesBitsChanged and request a
 * rebind. executeBindings() later takes and clears those bits under the object lock and updates
 * only the views whose bits are set. A click reads the current category and handler fields, so
 * both must be set before the row is tapped; if either is null, the click does nothing.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import common.support.BindingViewHelper;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.activities.CatalogActivity;
import com.lorvilia.mobikul.activities.SubCategoryActivity;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.models.homepage.Category;

import app.ui.items.ItemClickListener;
import app.ui.handlers.ContextHolder;

public class CategoryItemBinding2 extends CategoryItemBase implements ItemClickListener.ItemClickCallback{

    // dirty flags: 0x1 category, 0x2 categoryHandler, 0x4 invalidate all
    public long mDfValuesBitsChanged = -1L;
    // views
    public final LinearLayoutCompat categoryRoot;
    public final TextView categoryName;
    public final AppCompatImageView categoryArrow;
    // listeners
    public final View.OnClickListener clickListener;

    public CategoryItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Collects three views into an array, and the private constructor relies on their slot
        // order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CategoryItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot: slot 0 is the category that setCategory() registers and
        // onFieldChange() handles.
        super(bindingComponent, root, 1);
        this.categoryRoot = (LinearLayoutCompat) bindings[0];
        this.categoryRoot.setTag(null);
        this.categoryName = (TextView) bindings[1];
        this.categoryName.setTag(null);
        this.categoryArrow = (AppCompatImageView) bindings[2];
        this.categoryArrow.setTag(null);

        // Stores this binding on the root view so it can be recovered from the view later.
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is passed back to onItemClick(), which ignores it because this row has one
        // clickable view.
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId , View view) {
        // Copies the fields into locals so the null checks and the later calls see the same
        // references.
        ContextHolder categoryHandler = this.categoryHandler;
        Category category = this.category;

        if (categoryHandler != null && category != null) {
            boolean hasChildren = category.getHasChildren();
            String name = category.getName();
            String id = category.getId();
            // categories with children open the sub category list, others the catalog
            Intent intent;
            if (hasChildren) {
                intent = new Intent(categoryHandler.context, SubCategoryActivity.class);
            } else {
                intent = new Intent(categoryHandler.context, CatalogActivity.class);
            }
            // Both target screens get the same three extras: a fixed type string, the category
            // name and its id.
            intent.putExtra("catalogType", "category");
            intent.putExtra("catalogTitle", name);
            intent.putExtra("catalogId", id);
            categoryHandler.context.startActivity(intent);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this){
            // Reading and zeroing the flags in one locked step means a change flagged while the
            // views are being updated is kept for the next pass instead of being lost.
            dirtyFlags = mDfValuesBitsChanged;
            mDfValuesBitsChanged = 0;
        }
        String modelCategoryName = null;
        Category modelCategory = this.category;

        if ((dirtyFlags & 0x4L) != 0) {
            if ((dirtyFlags & 0x4L) != 0) {
                dirtyFlags |= BindingViewHelper.isLanguage(getRoot(), "ar") ? 0x10L : 0x8L;
            }
        }
        // 0x5 means a category change (0x1) or a full rebind (0x4). For example, after
        // setCategory() alone the flags are 0x1, so only the name is refreshed and the arrow and
        // listener stay as they were.
        if ((dirtyFlags & 0x5L) != 0 && modelCategory != null) {
            modelCategoryName = modelCategory.getName();
        }

        // Listener and arrow are set only on a full rebind, so a later change in the "ar" check is
        // not picked up until invalidateAll() runs again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.categoryRoot.setOnClickListener(clickListener);
            Context context;
            int arrowResource;
            // When the root reports the "ar" language, the left arrow drawable is chosen;
            // otherwise the right one is used.
            if (BindingViewHelper.isLanguage(getRoot(), "ar")) {
                context = categoryArrow.getContext();
                arrowResource = R.drawable.ic_left_arrow_accent;
            } else {
                context = categoryArrow.getContext();
                arrowResource = R.drawable.ic_right_arrow_accent;
            }
            BindingAdapterUtils.setSrcCompat(this.categoryArrow, AppCompatResources.getDrawable(context, arrowResource));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.categoryName, modelCategoryName);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, so any pending single-field bits are
                // dropped; 0x4 alone still passes every mask in executeBindings().
                mDfValuesBitsChanged = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDfValuesBitsChanged != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, registered in setCategory(), is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCategory((Category) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCategory(Category category, int fieldId) {
        // Field id 0 means the whole object changed. Any other property id on the category is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDfValuesBitsChanged |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setCategory(Category Category) {
        // Registers the new category in slot 0, replacing the previous one, so later changes
        // inside the object reach onFieldChange().
        updateRegistration(0, Category);
        this.category = Category;
        synchronized(this) {
                mDfValuesBitsChanged |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }
    @Override
    public void setCategoryHandler(ContextHolder CategoryHandler) {
        // The handler is not registered for observation, and no mask in executeBindings() tests
        // 0x2; the handler is only read when a click happens.
        this.categoryHandler = CategoryHandler;
        synchronized(this) {
                mDfValuesBitsChanged |= 0x2L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

}
