/*
 * Binds one ProductTileData to a product tile: name, prices, rating, availability, thumbnail,
 * wishlist icon and the add-to-cart and hide-price buttons. Their visibilities come from the tile
 * and from settings read through AppSharedPref. Setters and the field-change hook OR bits into
 * dirtyFlags under the object lock; c() takes and clears them, derives each value once and writes
 * only the views whose mask matched. Tile values are reread on bit 0x1 or 0x10, settings only on
 * 0x10, so a settings change shows only after k(). Six click listeners from the constructor route
 * by id into handleClick, which reads handler, tile and position at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.lorvilia.mobikul.customviews.FlowLayout;
import com.lorvilia.mobikul.customviews.ZoomImageView;
import com.lorvilia.mobikul.helpers.AppSharedPref;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.models.product.ProductTileData;

import app.ui.handlers.ProductTileHandler;
import app.ui.items.ItemClickListener;

/**
 * Implements the item click callback so the six listeners built in the constructor can route taps
 * back here by id.
 */
public class ProductTileBinding7 extends ProductTileBaseBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Maps the view ids price_ll and no_product_rating to binding slots 18 and 19, which the
     * constructor casts to LinearLayoutCompat and AppCompatTextView.
     */
    public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();
    static {
        VIEW_ID_INDEX.put(com.kgpedidos.android.R.id.price_ll, 18);
        VIEW_ID_INDEX.put(com.kgpedidos.android.R.id.no_product_rating, 19);
    }
    // dirty flag bits: 0x1 productTile, 0x2 position, 0x4 handler, 0x8 productTile field 20, 0x10 invalidate all
    public long dirtyFlags = -1L;
    public final MaterialCardView mboundView2;
    public final FlowLayout mboundView5;
    public final View.OnClickListener imageClickListener;
    public final View.OnClickListener priceButtonClickListener;
    public final View.OnClickListener cardClickListener;
    public final View.OnClickListener addToCartListener;
    public final View.OnClickListener wishListClickListener;
    public final View.OnClickListener nameClickListener;

    public ProductTileBinding7(g.l.d_2 component, View root) {
        // The constructor reads slots 0 through 19, matching the 20 passed here; slots 18 and 19
        // are the ones listed in VIEW_ID_INDEX.
        this(component, root, ViewDataBinding.n(component, root, 20, null, VIEW_ID_INDEX));
    }

    private ProductTileBinding7(g.l.d_2 component, View root, Object[] bindings) {
        super(component, root, 1
                , (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[4], (RelativeLayout) bindings[0], (Button) bindings[15], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[19], (LinearLayoutCompat) bindings[18], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[11], (ZoomImageView) bindings[1], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[7], (LottieAnimationView) bindings[12]);
        this.productTileUnitTextView.setTag(null);
        this.productWeightTextView.setTag(null);
        this.productQtyFramelayout.setTag(null);
        this.productQtyTextView.setTag(null);
        this.mboundView2 = (MaterialCardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (FlowLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.priceTextView.setTag(null);
        this.rrpTextView.setTag(null);
        this.rrpTextViewLabel.setTag(null);
        this.productAddImageView.setTag(null);
        this.productNameTextView.setTag(null);
        this.maxPrice.setTag(null);
        this.productPriceSeparator.setTag(null);
        this.minPrice.setTag(null);
        this.finalPrice.setTag(null);
        this.reviewStars.setTag(null);
        this.hidePricePlaceholderTextView.setTag(null);
        this.wishListButton.setTag(null);
        // Attaches this binding to the root view under the dataBinding id key.
        root.setTag(com.kgpedidos.android.R.id.dataBinding, this);
        // listeners
        imageClickListener = new ItemClickListener(this, 2);
        // Each id is a case in handleClick: 1 goes on productQtyFramelayout, 2 on
        // productAddImageView, 3 on mboundView2, 4 on wishListButton, 5 on productQtyTextView and
        // 6 on productTileUnitTextView, all attached in the 0x10 block of c().
        priceButtonClickListener = new ItemClickListener(this, 5);
        cardClickListener = new ItemClickListener(this, 3);
        addToCartListener = new ItemClickListener(this, 6);
        wishListClickListener = new ItemClickListener(this, 4);
        nameClickListener = new ItemClickListener(this, 1);
        // Replaces the initial -1 with 0x10, so the first c() pass reads tile and settings and
        // attaches every listener.
        k();
    }

    @Override
    public void k() {
        synchronized(this) {
                // Replaces rather than ORs pending bits; 0x10 alone passes every mask that gates a
                // view write in c() (0x10, 0x11 and 0x19).
                dirtyFlags = 0x10L;
        }
        r();
    }

    @Override
    public boolean j() {
        synchronized(this) {
            // True while any bit set by a setter, o() or k() is still waiting for c().
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPosition(Integer position) {
        this.position = position;
        synchronized(this) {
            // No mask in c() includes 0x2, so a new position writes no view; handleClick reads it
            // only for the wishlist tap.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.r();
    }
    @Override
    public void setProductTile(ProductTileData productTile) {
        v(0, productTile);
        this.productTile = productTile;
        synchronized(this) {
            // 0x1 reruns every tile-derived write (mask 0x11) and the wishlist icon (mask 0x19),
            // but not listeners or settings-driven visibilities, which need 0x10.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.r();
    }
    @Override
    public void setHandler(ProductTileHandler handler) {
        this.handler = handler;
        synchronized(this) {
            // As with position, no mask in c() includes 0x4; click handling reads the handler only
            // when a view is tapped.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.r();
    }

    @Override
    public boolean o(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other id reports no change and sets no bit.
        switch (localFieldId) {
            case 0 :
                return onChangeProductTile((ProductTileData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductTile(ProductTileData productTile, int fieldId) {
        // Field 0 counts as a change to the whole tile and sets 0x1, rebinding every tile view.
        // Field 20 sets only 0x8, which matches the 0x19 mask but not 0x11, so only isInWishList
        // is reread and the wishlist icon refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void c() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set by a setter during this pass
            // survive for the next one; the derived bits ORed in below live only in this local
            // copy.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductTileData productTile = this.productTile;
        boolean productTileHasMaxPrice = false;
        boolean productTileIsAvailable = false;
        int productTileNewProductLabelVisibility = 0;
        int productTileArVisibility = 0;
        int productTileGroupedPriceVisibility = 0;
        int productTileMinPriceVisibility = 0;
        int productTileRatingVisibility = 0;
        String stringXOff = null;
        String stringViewProductAddToCart = null;
        String productTileGroupedPrice = null;
        String productTileFormattedFinalPrice = null;
        String productTileThumbNail = null;
        String productTileFormattedPrice = null;
        String productTileFormattedMaxPrice = null;
        String productTileDominantColor = null;
        String productTileAvailability = null;
        String productTileFormattedMinPrice = null;
        String productTileName = null;
        String productTileRating = null;
        boolean productTileIsInWishList = false;

        // 0x19 covers tile (0x1), field 20 (0x8) and invalidate-all (0x10); the inner 0x11 block
        // skips the full reread when only field 20 changed.
        if ((dirtyFlags & 0x19L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                boolean productTileIsNew = false;
                boolean productTileIsArEnabledGetContext = false;
                boolean productTileHasMinPrice = false;
                boolean productTileHasGroupedPrice = false;
                boolean productTileRequiredOptions = false;
                String productTileDiscountPercentage = null;

                // With a null tile every value keeps its default (false, 0 or null): flag-driven
                // views come out GONE, the unit button text falls to add_to_cart, and reviewStars
                // stays VISIBLE because a null rating is not "0".
                if (productTile != null) {
                    productTileHasMaxPrice = productTile.hasMaxPrice();
                    productTileGroupedPrice = productTile.getGroupedPrice();
                    productTileIsAvailable = productTile.isAvailable();
                    productTileFormattedFinalPrice = productTile.getFormattedFinalPrice();
                    productTileThumbNail = productTile.getThumbNail();
                    productTileFormattedPrice = productTile.getFormattedPrice();
                    productTileFormattedMaxPrice = productTile.getFormattedMaxPrice();
                    productTileIsNew = productTile.isNew();
                    productTileIsArEnabledGetContext = productTile.isArEnabled(w.getContext());
                    productTileRating = productTile.getRating();
                    productTileHasMinPrice = productTile.hasMinPrice();
                    productTileHasGroupedPrice = productTile.hasGroupedPrice();
                    productTileDiscountPercentage = productTile.getDiscountPercentage();
                    productTileDominantColor = productTile.getDominantColor();
                    productTileAvailability = productTile.getAvailability();
                    productTileRequiredOptions = productTile.getRequiredOptions();
                    productTileFormattedMinPrice = productTile.getFormattedMinPrice();
                    productTileName = productTile.getName();
                }
                // These branch bits record each flag's outcome in the local copy; 0x100
                // (hasMaxPrice true) and 0x40000000000 (isAvailable true) later gate the
                // hasMinMaxRange and hasSpecialPrice reads.
                if ((dirtyFlags & 0x11L) != 0) {
                    if(productTileHasMaxPrice) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if(productTileIsAvailable) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if(productTileIsNew) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if(productTileIsArEnabledGetContext) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if(productTileHasMinPrice) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if(productTileHasGroupedPrice) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if(productTileRequiredOptions) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                productTileNewProductLabelVisibility = (productTileIsNew) ? View.VISIBLE : View.GONE;
                productTileArVisibility = (productTileIsArEnabledGetContext) ? View.VISIBLE : View.GONE;
                productTileMinPriceVisibility = (productTileHasMinPrice) ? View.VISIBLE : View.GONE;
                productTileGroupedPriceVisibility = (productTileHasGroupedPrice) ? View.VISIBLE : View.GONE;
                // x_off is formatted with the discount percentage for rrpTextView; requiredOptions
                // true picks view_product over add_to_cart as the unit button text.
                stringXOff = rrpTextView.getResources().getString(com.kgpedidos.android.R.string.x_off, productTileDiscountPercentage);
                stringViewProductAddToCart = productTileUnitTextView.getResources()
                        .getString((productTileRequiredOptions) ? com.kgpedidos.android.R.string.view_product : com.kgpedidos.android.R.string.add_to_cart);

                boolean productTileRatingIsZero = false;
                // Rating is hidden only for the exact string "0"; null, "0.0" or "4" all leave
                // reviewStars VISIBLE.
                if (productTileRating != null) {
                    productTileRatingIsZero = productTileRating.equals("0");
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (productTileRatingIsZero) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                productTileRatingVisibility = (productTileRatingIsZero) ? View.GONE : View.VISIBLE;
            }
            // Read on any of the 0x19 bits, including a pass caused only by field 20.
            if (productTile != null) {
                // read productTile.isInWishList()
                productTileIsInWishList = productTile.isInWishList();
            }
        }

        String appSharedPrefHidePriceButtonText = null;
        boolean appSharedPrefNotIgnoreCustomer = false;
        // Settings are read only on invalidate-all; ignoreCustomer is inverted, so
        // appSharedPrefNotIgnoreCustomer true means the customer is not ignored.
        if ((dirtyFlags & 0x10L) != 0) {
            appSharedPrefHidePriceButtonText = AppSharedPref.getHidePriceData(w.getContext()).getHidePriceButtonText();
            boolean appSharedPrefIgnoreCustomer = AppSharedPref.getHidePriceData(w.getContext()).getIgnoreCustomer();
            if ((dirtyFlags & 0x10L) != 0) {
                    dirtyFlags |= 0x1000000000L;
            }
            appSharedPrefNotIgnoreCustomer = !appSharedPrefIgnoreCustomer;
            if ((dirtyFlags & 0x10L) != 0) {
                if(AppSharedPref.isWishlistEnabled(w.getContext())) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // 0x40 is set only when the customer is not ignored, and gates the hidePrice read just
            // below.
            if ((dirtyFlags & 0x10L) != 0) {
                if(appSharedPrefNotIgnoreCustomer) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        boolean showPrice = false;
        if ((dirtyFlags & 0x40L) != 0) {
            // Combined with the forcing below, showPrice = notIgnoreCustomer && !hidePrice; for
            // example ignoreCustomer false and hidePrice false give true.
            showPrice = !AppSharedPref.getHidePriceData(w.getContext()).getHidePrice();
        }
        boolean wishListAllowed = false;
        // wishListAllowed ends true only when wishlists are enabled and the customer is not
        // ignored; bit 0x40000 records that and gates the hideWishlist read.
        if ((dirtyFlags & 0x10L) != 0) {
            if (AppSharedPref.isWishlistEnabled(w.getContext())) {
                wishListAllowed = appSharedPrefNotIgnoreCustomer;
            }
            if ((dirtyFlags & 0x10L) != 0) {
                if (wishListAllowed) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        boolean productTileHasMinMaxRange = false;
        // hasMinMaxRange is read only when hasMaxPrice was true in this pass and a tile exists;
        // otherwise it stays false.
        if ((((dirtyFlags & 0x100L)) != 0) && (productTile != null)) {
                productTileHasMinMaxRange = productTile.hasMinMaxRange();
        }
        boolean productTileHasSpecialPrice = false;
        // hasSpecialPrice is read only when the tile is available in this pass; otherwise it stays
        // false.
        if ((((dirtyFlags & 0x40000000000L)) != 0) && (productTile != null)) {
                productTileHasSpecialPrice = productTile.hasSpecialPrice();
        }

        int productTilePriceVisibility = 0;
        int productTileAddToCartVisibility = 0;
        int productTileHidePriceButtonVisibility = 0;
        // Worked case: ignoreCustomer false and hidePrice true give showPrice false, so
        // mboundView5 is GONE, productQtyTextView (hide-price button) is VISIBLE, isLoggedIn is
        // never read and productTileUnitTextView is GONE.
        if ((dirtyFlags & 0x10L) != 0) {
            if (!appSharedPrefNotIgnoreCustomer) {
                showPrice = false;
            }
            if ((dirtyFlags & 0x10L) != 0) {
                if (showPrice) {
                        dirtyFlags |= 0x4000L | 0x400000L | 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000L | 0x200000L | 0x2000000L;
                }
            }
            productTilePriceVisibility = (showPrice) ? View.VISIBLE : View.GONE;
            boolean appSharedPrefIsLoggedIn = false;
            // Login is checked only when prices show, so the add-to-cart view needs both showPrice
            // and a logged-in user to be VISIBLE.
            if (showPrice) {
                // read AppSharedPref.isLoggedIn(w.getContext())
                appSharedPrefIsLoggedIn = AppSharedPref.isLoggedIn(w.getContext());
            }
            productTileHidePriceButtonVisibility = (showPrice) ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x10L) != 0) {
                if (appSharedPrefIsLoggedIn) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            productTileAddToCartVisibility = (appSharedPrefIsLoggedIn) ? View.VISIBLE : View.GONE;
        }

        int productTileSpecialPriceVisibility = 0;
        int productTileMaxPriceVisibility = 0;
        // maxPrice and productPriceSeparator show only when hasMaxPrice and hasMinMaxRange are
        // both true; rrpTextView shows only when the tile is available and has a special price.
        if ((dirtyFlags & 0x11L) != 0) {
            if (!productTileHasMaxPrice) {
                productTileHasMinMaxRange = false;
            }
            if (!productTileIsAvailable) {
                productTileHasSpecialPrice = false;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (productTileHasMinMaxRange) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (productTileHasSpecialPrice) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            productTileSpecialPriceVisibility = (productTileHasSpecialPrice) ? View.VISIBLE : View.GONE;
            productTileMaxPriceVisibility = (productTileHasMinMaxRange) ? View.VISIBLE : View.GONE;
        }

        boolean showWishList = false;
        // showWishList starts as !hideWishlist only when wishListAllowed, and is forced false
        // otherwise, so wishListButton needs enabled wishlists, a non-ignored customer and
        // hideWishlist false.
        if ((dirtyFlags & 0x40000L) != 0) {
            showWishList = !AppSharedPref.getHidePriceData(w.getContext()).getHideWishlist();
        }
        int productTileWishListVisibility = 0;
        if ((dirtyFlags & 0x10L) != 0) {
            if (!wishListAllowed) {
                showWishList = false;
            }
            if ((dirtyFlags & 0x10L) != 0) {
                if (showWishList) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
            productTileWishListVisibility = (showWishList) ? View.VISIBLE : View.GONE;
        }

        // Listeners and settings-driven visibilities are written only on invalidate-all;
        // setProductTile alone never changes them.
        if ((dirtyFlags & 0x10L) != 0) {
            this.productTileUnitTextView.setOnClickListener(addToCartListener);
            this.productTileUnitTextView.setVisibility(productTileAddToCartVisibility);
            this.productQtyFramelayout.setOnClickListener(nameClickListener);
            this.productQtyTextView.setOnClickListener(priceButtonClickListener);
            g.i.b.g_2.k0(this.productQtyTextView, appSharedPrefHidePriceButtonText);
            this.productQtyTextView.setVisibility(productTileHidePriceButtonVisibility);
            this.mboundView2.setOnClickListener(cardClickListener);
            this.mboundView5.setVisibility(productTilePriceVisibility);
            this.productAddImageView.setOnClickListener(imageClickListener);
            this.wishListButton.setOnClickListener(wishListClickListener);
            this.wishListButton.setVisibility(productTileWishListVisibility);
        }
        // Runs on a tile change or invalidate-all; with a null tile these write the null texts and
        // default visibilities traced above.
        if ((dirtyFlags & 0x11L) != 0) {
            g.i.b.g_2.k0(this.productTileUnitTextView, stringViewProductAddToCart);
            g.i.b.g_2.k0(this.productWeightTextView, productTileAvailability);
            this.mboundView2.setVisibility(productTileArVisibility);
            this.priceTextView.setVisibility(productTileNewProductLabelVisibility);
            g.i.b.g_2.k0(this.rrpTextView, stringXOff);
            this.rrpTextView.setVisibility(productTileSpecialPriceVisibility);
            g.i.b.g_2.k0(this.rrpTextViewLabel, productTileGroupedPrice);
            this.rrpTextViewLabel.setVisibility(productTileGroupedPriceVisibility);
            BindingAdapterUtils.setImageUrl(this.productAddImageView, productTileThumbNail, productTileDominantColor);
            g.i.b.g_2.k0(this.productNameTextView, productTileName);
            g.i.b.g_2.k0(this.maxPrice, productTileFormattedMaxPrice);
            this.maxPrice.setVisibility(productTileMaxPriceVisibility);
            this.productPriceSeparator.setVisibility(productTileMaxPriceVisibility);
            g.i.b.g_2.k0(this.minPrice, productTileFormattedMinPrice);
            this.minPrice.setVisibility(productTileMinPriceVisibility);
            g.i.b.g_2.k0(this.finalPrice, productTileFormattedFinalPrice);
            g.i.b.g_2.k0(this.reviewStars, productTileRating);
            this.reviewStars.setVisibility(productTileRatingVisibility);
            g.i.b.g_2.k0(this.hidePricePlaceholderTextView, productTileFormattedPrice);
        }
        // Also runs for a field-20-only change, so the wishlist state can refresh without
        // rewriting the rest of the tile.
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapterUtils.setIsInWishList(this.wishListButton, productTileIsInWishList);
        }
    }

    @Override
    public final void handleClick(int callbackId, View view){
        // Each case reads its inputs at tap time and does nothing if a required one is null; cases
        // 1 and 2 make the same onClickProduct call with id, name, thumbnail and dominant color.
        switch(callbackId) {
            case 1: {
                ProductTileHandler productTileHandler = this.handler;
                ProductTileData productTile = this.productTile;
                if (productTileHandler != null && productTile != null) {
                    productTileHandler.onClickProduct(productTile.getId(), productTile.getName(), productTile.getThumbNail(), productTile.getDominantColor());
                }
                break;
            }
            case 2: {
                ProductTileHandler productTileHandler = this.handler;
                ProductTileData productTile = this.productTile;
                if (productTileHandler != null && productTile != null) {
                    productTileHandler.onClickProduct(productTile.getId(), productTile.getName(), productTile.getThumbNail(), productTile.getDominantColor());
                }
                break;
            }
            case 3: {
                ProductTileHandler productTileHandler = this.handler;
                ProductTileData productTile = this.productTile;
                if (productTileHandler != null && productTile != null) {
                    // Card taps pass the tile's own productPosition, not the position field set by
                    // setPosition.
                    productTileHandler.onClickArButton(productTile.getProductPosition());
                }
                break;
            }
            case 4: {
                ProductTileHandler productTileHandler = this.handler;
                // The bound position is passed without a null check, unlike handler and tile.
                Integer productTilePosition = this.position;
                ProductTileData productTile = this.productTile;
                if (productTileHandler != null && productTile != null) {
                    String productTileId = productTile.getId();
                    boolean productTileInWishList = productTile.isInWishList();
                    String productTileWishListItemId = productTile.getWishListItemId();
                    productTileHandler.onClickWishList(view, productTilePosition, productTileId, productTileInWishList, productTileWishListItemId);
                }
                break;
            }
            case 5: {
                ProductTileHandler productTileHandler = this.handler;
                // Case 5 needs only the handler, so it works even before a tile is set.
                if (productTileHandler != null) {
                    productTileHandler.onClickHidePriceButton();
                }
                break;
            }
            case 6: {
                ProductTileHandler productTileHandler = this.handler;
                ProductTileData productTile = this.productTile;
                if (productTileHandler != null && productTile != null) {
                    // requiredOptions is passed along, the same flag that chose view_product or
                    // add_to_cart as the button text in c().
                    productTileHandler.onClickAddToCart(productTile.getRequiredOptions(), productTile.getId(), productTile.getName(), productTile.getThumbNail(), productTile.getDominantColor());
                }
                break;
            }
            default:
                break;
        }
    }
}
