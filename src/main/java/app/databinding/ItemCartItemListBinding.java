/*
 * Binds one cart line from a single cart item set through setItem. The views carry layout ids
 * rather than binding tags, so sViewsWithIds tells mapBindings which array slot each one fills.
 * Every rebind clears the dirty flags. When an item is present, it rewrites all the texts and
 * reloads the picture, whichever flag was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.kgpedidos.android.R;
import com.lorvilia.mobikul.models.catalog.CartDetailsResponseModel;

import java.util.ArrayList;
import java.util.List;

/** One cart line (item_cart_item_list): picture, name, options, price, quantity and subtotal. */
public class ItemCartItemListBinding extends ViewDataBinding {

    /**
     * Maps each view id to its index in the bindings array; index 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.product_image, 1);
        sViewsWithIds.put(R.id.product_name, 2);
        sViewsWithIds.put(R.id.options_text, 3);
        sViewsWithIds.put(R.id.price_text, 4);
        sViewsWithIds.put(R.id.qty_minus_btn, 5);
        sViewsWithIds.put(R.id.qty_text, 6);
        sViewsWithIds.put(R.id.qty_plus_btn, 7);
        sViewsWithIds.put(R.id.subtotal_text, 8);
        sViewsWithIds.put(R.id.remove_item_btn, 9);
        sViewsWithIds.put(R.id.move_to_wishlist_btn, 10);
    }

    public final ImageView productImage;
    public final TextView productName;
    public final TextView optionsText;
    public final TextView priceText;
    public final Button qtyMinusBtn;
    public final TextView qtyText;
    public final Button qtyPlusBtn;
    public final TextView subtotalText;
    public final Button removeItemBtn;
    public final Button moveToWishlistBtn;

    @Nullable
    private CartDetailsResponseModel.CartItem mItem;

    /**
     * 0x1 marks a new item and 0x2 marks a full rebind; executeBindings treats both the same way.
     */
    private long mDirtyFlags = 0x2L;

    public ItemCartItemListBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ItemCartItemListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        productImage = (ImageView) bindings[1];
        productName = (TextView) bindings[2];
        optionsText = (TextView) bindings[3];
        priceText = (TextView) bindings[4];
        qtyMinusBtn = (Button) bindings[5];
        qtyText = (TextView) bindings[6];
        qtyPlusBtn = (Button) bindings[7];
        subtotalText = (TextView) bindings[8];
        removeItemBtn = (Button) bindings[9];
        moveToWishlistBtn = (Button) bindings[10];
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Nullable
    public CartDetailsResponseModel.CartItem getItem() {
        return mItem;
    }

    public void setItem(@Nullable CartDetailsResponseModel.CartItem item) {
        mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are accepted; the item can only be set through setItem.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        CartDetailsResponseModel.CartItem item = mItem;
        // With no item, the views keep whatever they showed before.
        if (item == null) {
            return;
        }
        android.content.Context context = getRoot().getContext();
        productName.setText(item.getName());
        List<String> options = new ArrayList<>();
        // Each option becomes one line made of its label and its values joined by commas. For
        // example, Size with [M] and Color with [Red, Blue] give "Size: M" and "Color: Red, Blue"
        // on separate lines.
        for (CartDetailsResponseModel.ItemOption option : item.getOptions()) {
            options.add(option.getLabel() + ": " + android.text.TextUtils.join(", ", option.getValue()));
        }
        optionsText.setText(android.text.TextUtils.join("\n", options));
        // An item with no options hides the text with GONE, so it takes no space in the row.
        optionsText.setVisibility(options.isEmpty() ? View.GONE : View.VISIBLE);
        // The price, quantity and subtotal are each formatted through a string resource that takes
        // one argument.
        priceText.setText(context.getString(R.string.cart_price_x, item.getPrice()));
        qtyText.setText(context.getString(R.string.cart_qty_x, item.getQty()));
        subtotalText.setText(context.getString(R.string.cart_subtotal_x, item.getSubTotal()));
        // Glide reloads the image URL into the picture on every rebind, using the root view's
        // context.
        Glide.with(context).load(item.getImage()).into(productImage);
    }
}
