/*
 * Binds a wish-list row. When the item or a full rebind is dirty, it loads the thumbnail with its
 * dominant color and writes the name, the price, a formatted quantity and the comment. Five action
 * views get ItemClickListener instances with ids 1 to 5 on a full rebind, and onItemClick turns
 * the id into the matching handler call with the row's position. Setters store the variable, set
 * its bit under the object's lock, notify its id and request a rebind; executeBindings takes and
 * clears the bits. Position and handler are read only at click time, so their bits change no view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.models.user.WishListItem;

import app.ui.handlers.WishListHolder;
import app.ui.items.ItemClickListener;

/**
 * Binding of item_my_wish_list, a row of the wish list: image, name, price, quantity with its
 * minus and plus, the comment, and the row's actions. Variables: position (36), wishListItem (11),
 * handler (17). Dirty bits: 0x1 position, 0x2 wishListItem, 0x4 handler, 0x8 full rebind.
 */
public class ItemMyWishListBinding extends ViewDataBinding implements ItemClickListener.ItemClickCallback {

    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final AppCompatImageView productImage;
    @NonNull
    public final AppCompatTextView productName;
    @NonNull
    public final AppCompatTextView productPrice;
    @NonNull
    public final AppCompatTextView qtyText;
    @NonNull
    public final AppCompatTextView decreaseQty;
    @NonNull
    public final AppCompatTextView increaseQty;
    @NonNull
    public final AppCompatTextView commentText;
    @NonNull
    public final AppCompatTextView editComment;
    @NonNull
    public final AppCompatTextView moveToCart;
    @NonNull
    public final AppCompatTextView removeItem;

    // variables
    @Nullable
    public Integer mPosition;
    @Nullable
    public WishListItem mWishListItem;
    /**
     * Read only in onItemClick, together with mPosition; a null in either makes every click do
     * nothing.
     */
    @Nullable
    public WishListHolder mHandler;

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x8; all later access
     * holds the object's lock.
     */
    public long mDirtyFlags = -1L;

    public ItemMyWishListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, filled in the order the constructor assigns them, with the root layout at
        // 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, null));
    }

    private ItemMyWishListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.productImage = (AppCompatImageView) bindings[1];
        this.productName = (AppCompatTextView) bindings[2];
        this.productPrice = (AppCompatTextView) bindings[3];
        this.qtyText = (AppCompatTextView) bindings[4];
        this.decreaseQty = (AppCompatTextView) bindings[5];
        this.increaseQty = (AppCompatTextView) bindings[6];
        this.commentText = (AppCompatTextView) bindings[7];
        this.editComment = (AppCompatTextView) bindings[8];
        this.moveToCart = (AppCompatTextView) bindings[9];
        this.removeItem = (AppCompatTextView) bindings[10];
        // Every slot is cast to View and its layout tag cleared, so mapBindings must fill all
        // eleven.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        // Tags the root with this binding so it can be found again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Ids are 36 position, 11 item and 17 handler. Other ids change nothing and return false,
        // and a value of the wrong type throws ClassCastException at the cast.
        switch (variableId) {
            case 36: setPosition((Integer) variable); return true;
            case 11: setWishListItem((WishListItem) variable); return true;
            case 17: setHandler((WishListHolder) variable); return true;
            default: return false;
        }
    }

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public void setPosition(@Nullable Integer position) {
        // Sets bit 0x1, which executeBindings never tests; the position only matters when a click
        // reads it.
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Nullable
    public WishListItem getWishListItem() {
        return mWishListItem;
    }

    public void setWishListItem(@Nullable WishListItem wishListItem) {
        this.mWishListItem = wishListItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Nullable
    public WishListHolder getHandler() {
        return mHandler;
    }

    public void setHandler(@Nullable WishListHolder handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    /** 1 minus, 2 plus, 3 edit comment, 4 move to cart, 5 remove: each on the row's position. */
    @Override
    public final void onItemClick(int callbackId, View view) {
        WishListHolder handler = mHandler;
        Integer position = mPosition;
        // Both must be set; until the adapter supplies them, taps are ignored.
        if (handler == null || position == null) {
            return;
        }
        // Example: a tap on moveToCart arrives through its listener with id 4, so
        // handler.onClickMoveToCart(position) runs.
        switch (callbackId) {
            case 1: handler.onClickDecreaseQty(position); break;
            case 2: handler.onClickIncreaseQty(position); break;
            case 3: handler.onClickEditComment(position); break;
            case 4: handler.onClickMoveToCart(position); break;
            case 5: handler.onClickRemoveItem(position); break;
            default: break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the flags in one locked step, so a setter called during binding leaves
        // a bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WishListItem item = mWishListItem;
        // 0xa is item (0x2) plus full rebind (0x8). Example: setWishListItem alone gives flags
        // 0x2, and 0x2 & 0xa is 0x2, so the texts are rewritten while the listeners stay.
        // setPosition alone gives 0x1 and rewrites nothing. The null check keeps every getter call
        // on a real item.
        if ((dirtyFlags & 0xaL) != 0 && item != null) {
            BindingAdapterUtils.setImageUrl(productImage, item.getThumbNail(), item.getDominantColor());
            TextViewBindingAdapter.setText(productName, item.getName());
            TextViewBindingAdapter.setText(productPrice, item.getPrice());
            // The quantity goes through a format resource, so its wording comes from resources.
            TextViewBindingAdapter.setText(qtyText, getRoot().getContext().getString(R.string.wish_list_qty, item.getQty()));
            // An empty description shows the no-comment string instead.
            TextViewBindingAdapter.setText(commentText, item.getDescription().isEmpty()
                    ? getRoot().getContext().getString(R.string.wish_list_no_comment) : item.getDescription());
        }
        // New listeners are made on each full rebind. Each holds this binding, so a click reaches
        // whatever handler and position are current.
        if ((dirtyFlags & 0x8L) != 0) {
            decreaseQty.setOnClickListener(new ItemClickListener(this, 1));
            increaseQty.setOnClickListener(new ItemClickListener(this, 2));
            editComment.setOnClickListener(new ItemClickListener(this, 3));
            moveToCart.setOnClickListener(new ItemClickListener(this, 4));
            removeItem.setOnClickListener(new ItemClickListener(this, 5));
        }
    }
}
