/*
 * Binds a category in the search view and opens it on tap, tracking changes in a bit mask. Each
 * setter stores its value, sets its bit under the object lock and requests a rebind.
 * executeBindings takes and clears the mask, then touches only the views whose bits are set. One
 * ItemClickListener, built in the constructor with this binding as its callback, is attached on a
 * full rebind; onItemClick reads the current model and category.
 */
package app.databinding;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.handlers.ContextHolder;
import app.ui.items.ItemClickListener;
import com.kgpedidos.android.R;
import com.lorvilia.mobikul.activities.CatalogActivity;
import com.lorvilia.mobikul.activities.SubCategoryActivity;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.models.homepage.Category;

/**
 * Binding of item_search_view_category: one of the store's categories in the search view, its
 * thumbnail and title; a tap opens its sub-category page (when it has children) or its catalog.
 * Dirty bits: 0x1 title, 0x2 category, 0x4 model, 0x8 full rebind.
 */
public class ItemSearchViewCategoryBinding extends CategoryBinding2 implements ItemClickListener.ItemClickCallback {

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with the full-rebind bit 0x8.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View.OnClickListener mCallback1;

    public ItemSearchViewCategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemSearchViewCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[0], (AppCompatImageView) bindings[1]);
        // Clears the tags that mapBindings used to find these views, leaving them unset.
        this.container.setTag(null);
        this.image.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created once here and reused on every full rebind instead of building a new listener
        // each time.
        mCallback1 = new ItemClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings attaches the listener and fills
        // both the title and the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: 0x8 alone covers every view, because each mask
            // tested in executeBindings includes it.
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
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property callbacks under id 31, the same id that setVariable routes
        // to setTitle.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setIndex(@Nullable Integer index) {
    }

    @Override
    public void setCategory(@Nullable Category category) {
        this.mCategory = category;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable ContextHolder holder) {
        this.mModel = holder;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // The model has its own bit, 0x4, but no mask in executeBindings includes it. The model is
        // read only on click, so setting it changes no view.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (31 == variableId) {
            setTitle((String) variable);
        } else if (11 == variableId) {
            setCategory((Category) variable);
        } else if (17 == variableId) {
            setModel((ContextHolder) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is read and cleared in one locked step. A bit set by a setter on another
            // thread after this point is therefore kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Category category = this.mCategory;
        if ((dirtyFlags & 0x8L) != 0) {
            this.container.setOnClickListener(mCallback1);
        }
        // 0x9 means title or full rebind. For example, setCategory alone leaves 0x2: 0x2 & 0x8 and
        // 0x2 & 0x9 are 0 but 0x2 & 0xa is not, so only the image is reloaded.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, mTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null category passes a null URL and a null color to the helper.
            BindingAdapterUtils.setImageUrl(this.image, category != null ? category.getThumbnail() : null,
                    category != null ? category.getThumbnailDominantColor() : null);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        ContextHolder model = this.mModel;
        Category category = this.mCategory;
        // A tap before both the model and the category are set does nothing.
        if (model != null && category != null) {
            // Categories with children open SubCategoryActivity and the others open
            // CatalogActivity. Both receive the same three extras, with catalogType fixed to
            // "category".
            Intent intent = new Intent(model.context, category.getHasChildren() ? SubCategoryActivity.class : CatalogActivity.class);
            intent.putExtra("catalogType", "category");
            intent.putExtra("catalogTitle", category.getName());
            intent.putExtra("catalogId", category.getId());
            model.context.startActivity(intent);
        }
    }
}
