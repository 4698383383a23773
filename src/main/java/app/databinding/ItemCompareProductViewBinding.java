/*
 * Binds one compared product's column head. The base holds data and handler. Each setter stores
 * its value, sets its dirty bit, notifies observers of the property id and requests a rebind.
 * executeBindings refreshes the image, name and price when data changed or on a full rebind, and
 * only a full rebind attaches the listeners. All taps come back through onItemClick, which reads
 * data and handler at that moment.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.models.product.ProductTileData;

import app.ui.handlers.CompareTileActionsKt;
import app.ui.handlers.ProductTileHandler;
import app.ui.items.ItemClickListener;

/**
 * Binding of item_compare_product_view, a compared product's column head: remove, image, name
 * and price. Image and name open the product. Variables: data (11), handler (17). Dirty bits:
 * 0x1 data, 0x2 handler, 0x4 full rebind.
 */
public class ItemCompareProductViewBinding extends ProductTileBinding4 implements ItemClickListener.ItemClickCallback {

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatImageView productImage;
    @NonNull
    public final AppCompatTextView productName;
    @NonNull
    public final AppCompatTextView productPrice;
    @NonNull
    public final AppCompatTextView removeButton;

    /**
     * Every bit is set at first; the constructor's invalidateAll then sets it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemCompareProductViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views, indexes 0 to 4, in the order the fields are assigned below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemCompareProductViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.productImage = (AppCompatImageView) bindings[1];
        this.productName = (AppCompatTextView) bindings[2];
        this.productPrice = (AppCompatTextView) bindings[3];
        this.removeButton = (AppCompatTextView) bindings[4];
        // Clears the tag on every mapped view, including the root.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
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
        // A value of the wrong type for id 11 or 17 throws ClassCastException at the cast.
        switch (variableId) {
            case 11: setData((ProductTileData) variable); return true;
            case 17: setHandler((ProductTileHandler) variable); return true;
            default: return false;
        }
    }

    @Override
    public void setData(@Nullable ProductTileData data) {
        this.data = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void setHandler(@Nullable ProductTileHandler handler) {
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    /** 1 opens the product, 2 takes it off the compare list. */
    @Override
    public final void onItemClick(int callbackId, View view) {
        ProductTileHandler handler = this.handler;
        ProductTileData data = this.data;
        // Nothing happens until both the handler and the data are set.
        if (handler == null || data == null) {
            return;
        }
        // Every id other than 1 removes the product, so the remove button's id 2 lands in the else
        // branch.
        if (callbackId == 1) {
            // Opening passes the id, name, thumbnail and dominant color, the same values this
            // column shows.
            handler.onProductClick(data.getId(), data.getName(), data.getThumbNail(), data.getDominantColor());
        } else {
            CompareTileActionsKt.onRemoveFromCompareClick(handler, data.getId());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductTileData data = this.data;
        // With null data, the old image, name and price stay on screen. A handler-only change
        // (0x2) skips this block.
        if ((dirtyFlags & 0x5L) != 0 && data != null) {
            BindingAdapterUtils.setImageUrl(productImage, data.getThumbNail(), data.getDominantColor());
            TextViewBindingAdapter.setText(productName, data.getName());
            TextViewBindingAdapter.setText(productPrice, data.getFormattedFinalPrice());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Image and name share one listener with id 1, so either one opens the product; the
            // remove button gets id 2. New listener objects are made on each full rebind.
            ItemClickListener open = new ItemClickListener(this, 1);
            productImage.setOnClickListener(open);
            productName.setOnClickListener(open);
            removeButton.setOnClickListener(new ItemClickListener(this, 2));
        }
    }
}
