/*
 * Binds the add-to-cart button under a compared product. setData and setHandler store their value,
 * set a dirty bit, notify observers of the property id and request a rebind. executeBindings
 * enables the button from the product's availability when data changed or on a full rebind. Only a
 * full rebind applies the theme and attaches the click listener. A tap is handled in onItemClick
 * with whatever data and handler are set at that moment.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.models.product.ProductTileData;

import app.ui.handlers.ProductTileHandler;
import app.ui.items.ItemClickListener;

/**
 * Binding of item_compare_products_add_to_cart, the add-to-cart button under a compared product.
 * Variables: data (11), handler (17). Dirty bits: 0x1 data, 0x2 handler, 0x4 full rebind.
 */
public class ItemCompareProductsAddToCartBinding extends ViewDataBinding implements ItemClickListener.ItemClickCallback {

    // views
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final AppCompatButton addToCartButton;

    // variables
    @Nullable
    public ProductTileData mData;
    @Nullable
    public ProductTileHandler mHandler;

    /**
     * Every bit is set at first; the constructor's invalidateAll replaces this with 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemCompareProductsAddToCartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views: the frame at index 0 and the button at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemCompareProductsAddToCartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.addToCartButton = (AppCompatButton) bindings[1];
        rootLayout.setTag(null);
        addToCartButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A value of the wrong type throws ClassCastException at the cast.
        switch (variableId) {
            case 11: setData((ProductTileData) variable); return true;
            case 17: setHandler((ProductTileHandler) variable); return true;
            default: return false;
        }
    }

    @Nullable
    public ProductTileData getData() {
        return mData;
    }

    public void setData(@Nullable ProductTileData data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Nullable
    public ProductTileHandler getHandler() {
        return mHandler;
    }

    public void setHandler(@Nullable ProductTileHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Property 17 matches the handler's id in setVariable.
        notifyPropertyChanged(17);
        requestRebind();
    }

    /** Adds the product to the cart; a product with required options opens its page instead. */
    @Override
    public final void onItemClick(int callbackId, View view) {
        ProductTileHandler handler = mHandler;
        ProductTileData data = mData;
        // With no handler or no product, a tap does nothing.
        if (handler != null && data != null) {
            handler.onAddToCartClick(data.getRequiredOptions(), data.getId(), data.getName(), data.getThumbNail(), data.getDominantColor());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The button tracks availability: an unavailable product disables it. With null data, the
        // previous enabled state stays.
        if ((dirtyFlags & 0x5L) != 0 && mData != null) {
            addToCartButton.setEnabled(mData.isAvailable());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The theme is applied once per full rebind, not on data changes.
            BindingAdapterUtils.setAppThem(addToCartButton, 0);
            // onItemClick does not read the callback id 1, since the button has only one action.
            addToCartButton.setOnClickListener(new ItemClickListener(this, 1));
        }
    }
}
