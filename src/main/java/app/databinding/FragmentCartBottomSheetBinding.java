/*
 * Binds the cart sheet. Every named view is found by resource id and kept as a field, and two
 * inputs drive them: the loading flag and the cart details. Each setter marks its dirty bit (0x1
 * for loading, 0x2 for the cart) and requests a rebind. executeBindings then takes the bits and
 * clears them under the lock. It updates the progress bar for loading and the rest of the sheet
 * for the cart, and a full rebind (0x4) runs both parts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.models.catalog.CartDetailsResponseModel;

/**
 * The cart sheet (fragment_cart_bottom_sheet): its views by id, the cart shown (cartDetails) and
 * the loading flag, which shows the progress bar.
 */
public class FragmentCartBottomSheetBinding extends ViewDataBinding {

    /**
     * None of these views carries a binding tag, so all fifteen are found by id; slot 0 is the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.cart_title, 2);
        sViewsWithIds.put(R.id.empty_cart_text, 3);
        sViewsWithIds.put(R.id.messages_text, 4);
        sViewsWithIds.put(R.id.cart_items_rv, 5);
        sViewsWithIds.put(R.id.coupon_layout, 6);
        sViewsWithIds.put(R.id.discount_code, 7);
        sViewsWithIds.put(R.id.apply_coupon_btn, 8);
        sViewsWithIds.put(R.id.remove_coupon_btn, 9);
        sViewsWithIds.put(R.id.price_details_rv, 10);
        sViewsWithIds.put(R.id.empty_cart_btn, 11);
        sViewsWithIds.put(R.id.checkout_bar, 12);
        sViewsWithIds.put(R.id.cart_total_text, 13);
        sViewsWithIds.put(R.id.proceed_to_checkout_btn, 14);
        sViewsWithIds.put(R.id.progress_bar, 15);
    }

    public final NestedScrollView scrollView;
    public final TextView cartTitle;
    public final TextView emptyCartText;
    public final TextView messagesText;
    public final RecyclerView cartItemsRv;
    public final LinearLayout couponLayout;
    public final EditText discountCode;
    public final Button applyCouponBtn;
    public final Button removeCouponBtn;
    public final RecyclerView priceDetailsRv;
    public final Button emptyCartBtn;
    public final LinearLayout checkoutBar;
    public final TextView cartTotalText;
    public final Button proceedToCheckoutBtn;
    public final ProgressBar progressBar;

    /** The cart shown; read by CartScrollListener. */
    @Nullable
    public CartDetailsResponseModel cartDetails;

    private boolean mLoading;

    /**
     * Starts as a full rebind. The constructor's invalidateAll sets the same value again and
     * schedules the rebind.
     */
    private long mDirtyFlags = 0x4L;

    public FragmentCartBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private FragmentCartBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        scrollView = (NestedScrollView) bindings[1];
        cartTitle = (TextView) bindings[2];
        emptyCartText = (TextView) bindings[3];
        messagesText = (TextView) bindings[4];
        cartItemsRv = (RecyclerView) bindings[5];
        couponLayout = (LinearLayout) bindings[6];
        discountCode = (EditText) bindings[7];
        applyCouponBtn = (Button) bindings[8];
        removeCouponBtn = (Button) bindings[9];
        priceDetailsRv = (RecyclerView) bindings[10];
        emptyCartBtn = (Button) bindings[11];
        checkoutBar = (LinearLayout) bindings[12];
        cartTotalText = (TextView) bindings[13];
        proceedToCheckoutBtn = (Button) bindings[14];
        progressBar = (ProgressBar) bindings[15];
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public boolean getLoading() {
        return mLoading;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public CartDetailsResponseModel getCartDetails() {
        return cartDetails;
    }

    public void setCartDetails(@Nullable CartDetailsResponseModel cartDetails) {
        this.cartDetails = cartDetails;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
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

    /**
     * Declines every id, so the two inputs can be set only through setLoading and setCartDetails,
     * not by id from a layout or a generic caller.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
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
        // Mask 0x5 covers a loading change or a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {
            progressBar.setVisibility(mLoading ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            CartDetailsResponseModel cart = cartDetails;
            // A null cart counts as empty, but emptyCartText shows only for a loaded cart with no
            // items, so the sheet stays blank before the first load. Example: a null cart gives
            // empty true and emptyCartText GONE, while a cart with an empty item list gives
            // VISIBLE. In both cases the coupon row, the empty cart button, the price details and
            // the checkout bar are hidden.
            boolean empty = cart == null || cart.getItems().isEmpty();
            emptyCartText.setVisibility(cart != null && empty ? View.VISIBLE : View.GONE);
            couponLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
            emptyCartBtn.setVisibility(empty ? View.GONE : View.VISIBLE);
            priceDetailsRv.setVisibility(empty ? View.GONE : View.VISIBLE);
            // The description messages are joined one per line. With no cart or no messages the
            // text is empty and the view is hidden.
            String messages = cart == null ? "" : android.text.TextUtils.join("\n", cart.getDescriptionMessages());
            messagesText.setText(messages);
            messagesText.setVisibility(messages.isEmpty() ? View.GONE : View.VISIBLE);
            // An applied coupon is shown in the field, the field is locked, and the remove button
            // replaces apply. With no coupon the field is enabled and its text is left alone, so
            // what the user typed survives a rebind.
            boolean hasCoupon = cart != null && !cart.getCouponCode().isEmpty();
            if (hasCoupon) {
                discountCode.setText(cart.getCouponCode());
            }
            discountCode.setEnabled(!hasCoupon);
            applyCouponBtn.setVisibility(hasCoupon ? View.GONE : View.VISIBLE);
            removeCouponBtn.setVisibility(hasCoupon ? View.VISIBLE : View.GONE);
            // The total is formatted into the cart_total_x string using the root view's context.
            // With no cart the text is empty.
            cartTotalText.setText(cart == null ? "" : getRoot().getContext().getString(R.string.cart_total_x, cart.getCartTotal()));
            checkoutBar.setVisibility(empty ? View.GONE : View.VISIBLE);
            // Checkout is enabled only when a cart is loaded and reports that checkout is allowed.
            proceedToCheckoutBtn.setEnabled(cart != null && cart.isCheckoutAllowed());
        }
    }
}
