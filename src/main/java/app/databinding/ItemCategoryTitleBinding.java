/*
 * Binds a category title row. The base holds the category and viewModel fields. Each setter stores
 * a value, sets its bit, notifies observers of the matching property id and requests a rebind.
 * executeBindings attaches the click listener only on a full rebind and refreshes the name when
 * the category changed or on a full rebind. Taps come back through onItemClick, which reads both
 * fields at that moment.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.handlers.CatalogNavigator;
import app.ui.items.ItemClickListener;
import com.kgpedidos.android.R;
import com.lorvilia.mobikul.models.homepage.Category;

/**
 * Binding of item_category_title: a category's name on the categories page; a tap opens the
 * category's catalog. Dirty bits: 0x1 category, 0x2 viewModel, 0x4 full rebind.
 */
public class ItemCategoryTitleBinding extends CategoryBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Every bit is set at first; the constructor's invalidateAll replaces this with 0x4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View.OnClickListener mCallback1;

    public ItemCategoryTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views: the root layout at index 0 and the title at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemCategoryTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleLayout = (LinearLayout) bindings[0];
        this.titleLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // A single listener with callback id 1; onItemClick ignores the id because the row has
        // only one action.
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public void setCategory(@Nullable Category category) {
        this.category = category;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told about property 11, the same id setVariable uses for
        // the category.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CatalogNavigator viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        // Property 17 matches the viewModel's id in setVariable.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (11 == variableId) {
            setCategory((Category) variable);
        } else if (17 == variableId) {
            setViewModel((CatalogNavigator) variable);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Category category = this.category;
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleLayout.setOnClickListener(mCallback1);
        }
        // After setViewModel alone the flags are 0x2, so the text is left as it is; the view model
        // is only needed at tap time.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null category clears the text.
            TextViewBindingAdapter.setText(this.titleText, category != null ? category.getName() : null);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        CatalogNavigator viewModel = this.viewModel;
        Category category = this.category;
        // Nothing happens until both the navigator and the category are set.
        if (viewModel != null && category != null) {
            viewModel.openCategory(category.getName(), category.getId());
        }
    }
}
