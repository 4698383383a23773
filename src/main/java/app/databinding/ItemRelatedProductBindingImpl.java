/*
 * Binds one product tile. Names, prices, image, new label, check box and wishlist state come from
 * an observable ProductTileData, and price and button visibility come from AppSharedPref settings.
 * Setters and product change notifications set bits in mDirtyFlags and schedule a rebind;
 * executeBindings takes and clears those bits and updates only the view groups they cover. Taps
 * reach onItemClick through ItemClickListener instances; it reads the current product, position
 * and handler at tap time and calls the ProductTileHandler. The check box writes its state back
 * into the product.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.lorvilia.mobikul.customviews.ZoomImageView;
import com.lorvilia.mobikul.helpers.AppSharedPref;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.models.product.ProductTileData;

import app.ui.handlers.ProductTileHandler;
import app.ui.items.ItemClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemRelatedProductBindingImpl extends ItemRelatedProductBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Two-way link for the check box: when it toggles, the new checked state is written to the
     * current product's addToCart, and with no product set the toggle is dropped. It is installed
     * in executeBindings only on a full rebind.
     */
    public InverseBindingListener checkBoxcheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mProduct.getAddToCart()
            boolean callbackArg_0 = productCheckBox.isChecked();
            // localize variables for thread safety
            ProductTileData product = mProduct;
            if (product != null) {
                product.setAddToCart(callbackArg_0);
            }
        }
    };
    /**
     * Bits used here: 0x1 product replaced or wholly changed, 0x2 position, 0x4 event handler, 0x8
     * product field 20 changed, 0x10 full rebind from invalidateAll. It starts as all ones until
     * the constructor's invalidateAll sets it to 0x10.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each listener carries a source id that onItemClick switches on. They are built once here and
     * attached to the views on a full rebind.
     */
    public final View.OnClickListener wishlistClickListener;
    public final View.OnClickListener hidePriceClickListener;
    public final View.OnClickListener addToCartClickListener;
    public final View.OnClickListener productClickListener;
    public final View.OnClickListener imageClickListener;

    public ItemRelatedProductBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No id table is given, so all 15 slots are filled from the views' binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, null));
    }

    private ItemRelatedProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts decide which slot feeds which view, with slot 0 the root card, so changing a
        // tag in the layout means changing the index here. A local field count of 1 reserves the
        // single observed slot, which holds the product.
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[13], (Button) bindings[11],
                (RelativeLayout) bindings[1], (AppCompatTextView) bindings[14], (LinearLayoutCompat) bindings[3],
                (MaterialCardView) bindings[0], (TextView) bindings[9], (ZoomImageView) bindings[2],
                (AppCompatCheckBox) bindings[12], (TextView) bindings[8], (TextView) bindings[7],
                (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[5],
                (LottieAnimationView) bindings[10]);
        // Clears the tags that mapBindings used to find the views, freeing the views' tags.
        this.addToCartButton.setTag(null);
        this.hidePriceButton.setTag(null);
        this.productLayout.setTag(null);
        this.newLabel.setTag(null);
        this.priceLayout.setTag(null);
        this.productCard.setTag(null);
        this.groupedPriceView.setTag(null);
        this.productImage.setTag(null);
        this.productCheckBox.setTag(null);
        this.maxPriceView.setTag(null);
        this.maxPriceLabel.setTag(null);
        this.minPriceView.setTag(null);
        this.finalPriceView.setTag(null);
        this.regularPriceView.setTag(null);
        this.wishlistAnimation.setTag(null);
        // Stores the binding on its root view under the dataBinding key, so it can be looked up
        // from that view.
        root.setTag(com.kgpedidos.android.R.id.dataBinding, this);
        // listeners
        wishlistClickListener = new ItemClickListener(this, 3);
        // Source ids must match the cases in onItemClick: 3 wishlist (line above), 4 hide price, 5
        // add to cart, 1 product layout, 2 image.
        hidePriceClickListener = new ItemClickListener(this, 4);
        addToCartClickListener = new ItemClickListener(this, 5);
        productClickListener = new ItemClickListener(this, 1);
        imageClickListener = new ItemClickListener(this, 2);
        // Schedules a first full pass, so listeners and settings are applied even before a product
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is inside every mask executeBindings tests (0x19,
                // 0x11, 0x10), so one full pass redraws everything that earlier pending bits would
                // have.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setProduct(ProductTileData product) {
        // Registers the new product as local field 0, so its change notifications arrive in
        // onFieldChange. Registering null drops the watch on the old product.
        updateRegistration(0, product);
        this.mProduct = product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void setEventHandler(ProductTileHandler eventHandler) {
        // No mask in executeBindings covers 0x4. The handler is read only in onItemClick at tap
        // time, so a new handler takes effect on the next tap without a redraw.
        this.mEventHandler = eventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public void setPosition(Integer position) {
        this.mPosition = position;
        // No mask in executeBindings covers 0x2, so a new position changes nothing on screen.
        // onItemClick reads mPosition when the wishlist is tapped.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the product, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((ProductTileData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProduct(ProductTileData product, int fieldId) {
        // Field id 0 marks the whole product dirty (0x1), which redraws every product view. Field
        // id 20 sets only 0x8, which redraws just the wishlist animation. Other field ids return
        // false and trigger nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are snapshotted and cleared under the lock. A setter that runs during this
        // pass sets fresh bits and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ProductTileData product = mProduct;
        boolean addToCart;
        int maxPriceVisibility;
        int priceVisibility;
        String addToCartText;
        int newVisibility;
        String groupedPrice;
        int minPriceVisibility;
        String formattedFinalPrice;
        String thumbNail;
        String formattedPrice;
        String formattedMaxPrice;
        int groupedPriceVisibility;
        int specialPriceVisibility;
        String dominantColor;
        String formattedMinPrice;
        String name;
        boolean inWishList;

        // 0x19 means product (0x1), field 20 (0x8) or full (0x10). For example, a field-20 change
        // alone gives 0x8: this block runs but skips the 0x11 part, so only inWishList is read and
        // only the wishlist view is updated below.
        if ((dirtyFlags & 0x19L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                boolean hasMaxPrice;
                boolean hasPrice;
                boolean isNew;
                boolean hasMinPrice;
                boolean hasGroupedPrice;
                boolean hasSpecialPrice;
                boolean requiredOptions;
                // With no product, every flag reads false and every text null, so all optional
                // price views go GONE and their texts are set to null.
                if (product != null) {
                    addToCart = product.getAddToCart();
                    hasMaxPrice = product.hasMaxPrice();
                    groupedPrice = product.getGroupedPrice();
                    hasPrice = product.hasPrice();
                    formattedFinalPrice = product.getFormattedFinalPrice();
                    thumbNail = product.getThumbNail();
                    formattedPrice = product.getFormattedPrice();
                    formattedMaxPrice = product.getFormattedMaxPrice();
                    isNew = product.isNew();
                    hasMinPrice = product.hasMinPrice();
                    hasGroupedPrice = product.hasGroupedPrice();
                    hasSpecialPrice = product.hasSpecialPrice();
                    dominantColor = product.getDominantColor();
                    requiredOptions = product.getRequiredOptions();
                    formattedMinPrice = product.getFormattedMinPrice();
                    name = product.getName();
                }
                else {
                    addToCart = false;
                    hasMaxPrice = false;
                    groupedPrice = null;
                    hasPrice = false;
                    formattedFinalPrice = null;
                    thumbNail = null;
                    formattedPrice = null;
                    formattedMaxPrice = null;
                    isNew = false;
                    hasMinPrice = false;
                    hasGroupedPrice = false;
                    hasSpecialPrice = false;
                    dominantColor = null;
                    requiredOptions = false;
                    formattedMinPrice = null;
                    name = null;
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (hasMaxPrice) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (hasPrice) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (isNew) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (hasMinPrice) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (hasGroupedPrice) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (hasSpecialPrice) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (requiredOptions) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                // Each optional view is GONE, not INVISIBLE, when its flag is false, so it takes
                // no space in the tile.
                maxPriceVisibility = ((hasMaxPrice) ? (View.VISIBLE) : (View.GONE));
                priceVisibility = ((hasPrice) ? (View.VISIBLE) : (View.GONE));
                newVisibility = ((isNew) ? (View.VISIBLE) : (View.GONE));
                minPriceVisibility = ((hasMinPrice) ? (View.VISIBLE) : (View.GONE));
                groupedPriceVisibility = ((hasGroupedPrice) ? (View.VISIBLE) : (View.GONE));
                specialPriceVisibility = ((hasSpecialPrice) ? (View.VISIBLE) : (View.GONE));
                // read requiredOptions ? R.string.view_product : R.string.add_to_cart
                addToCartText = addToCartButton.getResources().getString(requiredOptions
                        ? com.kgpedidos.android.R.string.view_product
                        : com.kgpedidos.android.R.string.add_to_cart);
            }
            else {
                maxPriceVisibility = 0;
                priceVisibility = 0;
                addToCartText = null;
                addToCart = false;
                newVisibility = 0;
                groupedPrice = null;
                minPriceVisibility = 0;
                formattedFinalPrice = null;
                thumbNail = null;
                formattedPrice = null;
                formattedMaxPrice = null;
                groupedPriceVisibility = 0;
                specialPriceVisibility = 0;
                dominantColor = null;
                formattedMinPrice = null;
                name = null;
            }
            // Read whenever any masked bit is set, since the wishlist view is updated for 0x1, 0x8
            // and 0x10 alike.
            if (product != null) {
                inWishList = product.isInWishList();
            }
            else {
                inWishList = false;
            }
        }
        else {
            inWishList = false;
            groupedPrice = null;
            minPriceVisibility = 0;
            maxPriceVisibility = 0;
            priceVisibility = 0;
            addToCartText = null;
            newVisibility = 0;
            addToCart = false;
            formattedFinalPrice = null;
            thumbNail = null;
            formattedPrice = null;
            formattedMaxPrice = null;
            groupedPriceVisibility = 0;
            specialPriceVisibility = 0;
            dominantColor = null;
            formattedMinPrice = null;
            name = null;
        }

        String hidePriceButtonText;
        boolean notIgnoreCustomer;
        // Settings are read from AppSharedPref only on a full rebind. A change to the hide-price,
        // login or wishlist settings therefore reaches an already bound tile only after
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            hidePriceButtonText = AppSharedPref.getHidePriceData(getRoot().getContext()).getHidePriceButtonText();
            boolean ignoreCustomer = AppSharedPref.getHidePriceData(getRoot().getContext()).getIgnoreCustomer();
            dirtyFlags |= 0x10000000L;
            notIgnoreCustomer = !ignoreCustomer;
            if ((dirtyFlags & 0x10L) != 0) {
                if (AppSharedPref.isWishlistEnabled(getRoot().getContext())) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x10L) != 0) {
                if (notIgnoreCustomer) {
                        // 0x100 records that customers are not ignored; it alone decides whether
                        // the hide-price flag is read below.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        else {
            hidePriceButtonText = null;
            notIgnoreCustomer = false;
        }

        boolean showPrice;
        // With customers ignored, showPrice stays false and the hide-price setting is never read.
        if ((dirtyFlags & 0x100L) != 0) {
            showPrice = !AppSharedPref.getHidePriceData(getRoot().getContext()).getHidePrice();
        }
        else {
            showPrice = false;
        }

        int priceLayoutVisibility;
        int hidePriceButtonVisibility;
        int addToCartVisibility;
        if ((dirtyFlags & 0x10L) != 0) {
            // prices are shown only when customers are not ignored and prices are not hidden
            if (!notIgnoreCustomer) {
                showPrice = false;
            }
            if (showPrice) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
            }
            priceLayoutVisibility = ((showPrice) ? (View.VISIBLE) : (View.GONE));
            boolean loggedIn;
            // Login is checked only when prices are shown; otherwise loggedIn stays false.
            if (showPrice) {
                loggedIn = AppSharedPref.isLoggedIn(getRoot().getContext());
            }
            else {
                loggedIn = false;
            }
            if ((dirtyFlags & 0x10L) != 0) {
                if (loggedIn) {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x80000000L;
                }
            }
            // Trace: customers not ignored and prices not hidden give showPrice true and a visible
            // price layout. Then logged in shows add-to-cart and hides the hide-price button, and
            // logged out does the reverse. With showPrice false, loggedIn is false, so the price
            // layout and add-to-cart are GONE and the hide-price button shows.
            hidePriceButtonVisibility = ((loggedIn) ? (View.GONE) : (View.VISIBLE));
            addToCartVisibility = ((loggedIn) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            addToCartVisibility = 0;
            priceLayoutVisibility = 0;
            hidePriceButtonVisibility = 0;
        }

        // Listeners, the hide-price text and the settings-based visibility are set only on a full
        // rebind. A new product alone (0x1) leaves them as they were.
        if ((dirtyFlags & 0x10L) != 0) {
            this.addToCartButton.setOnClickListener(addToCartClickListener);
            this.addToCartButton.setVisibility(addToCartVisibility);
            this.hidePriceButton.setOnClickListener(hidePriceClickListener);
            TextViewBindingAdapter.setText(this.hidePriceButton, hidePriceButtonText);
            this.hidePriceButton.setVisibility(hidePriceButtonVisibility);
            this.productLayout.setOnClickListener(productClickListener);
            this.priceLayout.setVisibility(priceLayoutVisibility);
            this.productImage.setOnClickListener(imageClickListener);
            // No user listener is passed; the inverse listener is what copies the checked state
            // back into the product.
            CompoundButtonBindingAdapter.setListeners(this.productCheckBox,
                    null,
                    checkBoxcheckedAttrChanged);
            this.wishlistAnimation.setOnClickListener(wishlistClickListener);
            this.wishlistAnimation.setVisibility(AppSharedPref.isWishlistEnabled(getRoot().getContext()) ? View.VISIBLE : View.GONE);
        }
        // Product-derived values, applied when the product changed as a whole (0x1) or on a full
        // rebind.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.addToCartButton, addToCartText);
            this.newLabel.setVisibility(newVisibility);
            TextViewBindingAdapter.setText(this.groupedPriceView, groupedPrice);
            this.groupedPriceView.setVisibility(groupedPriceVisibility);
            BindingAdapterUtils.setImageUrl(this.productImage, thumbNail, dominantColor);
            // setChecked only changes the box when the value differs. If it does, the inverse
            // listener writes that same value back into the product.
            CompoundButtonBindingAdapter.setChecked(this.productCheckBox, addToCart);
            // The product name is shown as the check box's own text.
            TextViewBindingAdapter.setText(this.productCheckBox, name);
            TextViewBindingAdapter.setText(this.maxPriceView, formattedMaxPrice);
            this.maxPriceView.setVisibility(maxPriceVisibility);
            this.maxPriceLabel.setVisibility(maxPriceVisibility);
            TextViewBindingAdapter.setText(this.minPriceView, formattedMinPrice);
            this.minPriceView.setVisibility(minPriceVisibility);
            TextViewBindingAdapter.setText(this.finalPriceView, formattedFinalPrice);
            this.finalPriceView.setVisibility(priceVisibility);
            TextViewBindingAdapter.setText(this.regularPriceView, formattedPrice);
            this.regularPriceView.setVisibility(specialPriceVisibility);
        }
        // The wishlist state is the only view that also follows field-20 changes (0x8).
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapterUtils.setIsInWishList(this.wishlistAnimation, inWishList);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ProductTileData product = mProduct;
                ProductTileHandler eventHandler = mEventHandler;
                if (eventHandler != null && product != null) {
                    eventHandler.onProductClick(product.getId(), product.getName(), product.getThumbNail(), product.getDominantColor());
                }
                break;
            }
            // Tapping the image opens the product exactly as tapping the product layout does (case
            // 1).
            case 2: {
                // localize variables for thread safety
                ProductTileData product = mProduct;
                ProductTileHandler eventHandler = mEventHandler;
                if (eventHandler != null && product != null) {
                    eventHandler.onProductClick(product.getId(), product.getName(), product.getThumbNail(), product.getDominantColor());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ProductTileHandler eventHandler = mEventHandler;
                Integer position = mPosition;
                ProductTileData product = mProduct;
                if (eventHandler != null && product != null) {
                    // The clicked view and the position are passed as they are; position is null
                    // if setPosition was never called.
                    eventHandler.onWishlistClick(callbackArg_0, position, product.getId(), product.isInWishList(), product.getWishListItemId());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                ProductTileHandler eventHandler = mEventHandler;
                // Needs no product, so this works even on a tile bound before any product is set.
                if (eventHandler != null) {
                    eventHandler.onHidePriceButtonClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                ProductTileHandler eventHandler = mEventHandler;
                ProductTileData product = mProduct;
                if (eventHandler != null && product != null) {
                    // Passes requiredOptions along with the product data; it is the same flag that
                    // chose the button label.
                    eventHandler.onAddToCartClick(product.getRequiredOptions(), product.getId(), product.getName(), product.getThumbNail(), product.getDominantColor());
                }
                break;
            }
        }
    }
}
