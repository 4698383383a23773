/*
 * Binds an observable product record and a click handler to a product tile: executeBindings turns
 * the record's fields, shared preferences and the screen width into texts, visibilities, an image
 * width and click listeners. Setters and property-change callbacks only set bits in dirtyFlags and
 * request a rebind; executeBindings snapshots and clears those bits under the lock, then
 * recomputes just the view groups they select. Six listeners share onItemClick, which dispatches
 * on the id each was created with and forwards the record's values to the handler. The handler and
 * position are read only at click time, so changing them alone updates no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.handlers.ProductTileHandler;
import app.ui.items.ItemClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.kgpedidos.android.R;
import com.lorvilia.mobikul.customviews.FlowLayout;
import com.lorvilia.mobikul.customviews.ZoomImageView;
import com.lorvilia.mobikul.helpers.AppSharedPref;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.helpers.Utils;
import com.lorvilia.mobikul.models.product.ProductTileData;

public class ProductTileBinding2 extends ProductTileBinding implements ItemClickListener.ItemClickCallback {
    /**
     * Two views that have ids but no bound values get slots 18 and 19 here, so mapBindings can
     * still hand them to the base class.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.price_ll, 18);
        VIEW_IDS.put(R.id.no_product_rating, 19);
    }
    // values
    public long dirtyFlags = -1L;
    // views
    public final Button actionButton;
    public final MaterialCardView cardView;
    public final FlowLayout flowLayout;
    // listeners
    public final View.OnClickListener onTileClick;
    public final View.OnClickListener onTileActionClick;
    public final View.OnClickListener onRequiredOptionsClick;
    public final View.OnClickListener onAddToCartClick;
    public final View.OnClickListener onPositionClick;
    public final View.OnClickListener onWishlistClick;

    public ProductTileBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots are mapped; slots 18 and 19 are filled through VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, VIEW_IDS));
    }

    private ProductTileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which setProductTile uses to watch the record
        // under id 0.
        super(bindingComponent, root, 1
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[3]
                , (RelativeLayout) bindings[0]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[19]
                , (LinearLayoutCompat) bindings[18]
                , (AppCompatTextView) bindings[2]
                , (TextView) bindings[11]
                , (ZoomImageView) bindings[1]
                , (AppCompatTextView) bindings[13]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (AppCompatTextView) bindings[14]
                , (TextView) bindings[7]
                , (LottieAnimationView) bindings[12]);
        this.nameText.setTag(null);
        this.brandText.setTag(null);
        this.tileContainer.setTag(null);
        this.actionButton = (Button) bindings[16];
        this.actionButton.setTag(null);
        this.cardView = (MaterialCardView) bindings[4];
        this.cardView.setTag(null);
        this.flowLayout = (FlowLayout) bindings[5];
        this.flowLayout.setTag(null);
        this.priceText.setTag(null);
        this.specialPriceText.setTag(null);
        this.oldPriceText.setTag(null);
        this.productImage.setTag(null);
        this.badgeText.setTag(null);
        this.ratingText.setTag(null);
        this.reviewCountText.setTag(null);
        this.discountText.setTag(null);
        this.stockText.setTag(null);
        this.shareText.setTag(null);
        this.wishlistText.setTag(null);
        this.wishlistAnimation.setTag(null);
        // Storing this binding under the dataBinding tag lets it be found again from the root
        // view.
        root.setTag(R.id.dataBinding, this);
        // Each listener carries a source id that onItemClick switches on. The id, not the field
        // name, decides the action: onPositionClick (3) opens the AR view, onRequiredOptionsClick
        // (5) adds to cart, and onAddToCartClick (6) handles the hide-price button.
        onTileClick = new ItemClickListener(this, 1);
        onTileActionClick = new ItemClickListener(this, 2);
        onRequiredOptionsClick = new ItemClickListener(this, 5);
        onAddToCartClick = new ItemClickListener(this, 6);
        onPositionClick = new ItemClickListener(this, 3);
        onWishlistClick = new ItemClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        // The position is read only by the wishlist click (id 4), so this setter changes no view;
        // if never set it is passed to the handler as null.
        this.position = position;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            // executeBindings attaches id 1 to tileContainer, 2 to productImage, 3 to cardView, 4
            // to wishlistAnimation, 5 to nameText and 6 to actionButton; ids 1 and 2 do the same
            // thing, and each case does nothing while a value it needs is null.
            case 1: {
                ProductTileHandler handler = this.handler;
                ProductTileData productTile = this.productTile;
                if (handler != null && productTile != null) {
                    handler.onProductClick(productTile.getId(), productTile.getName(), productTile.getThumbNail(), productTile.getDominantColor());
                }
                break;
            }
            case 2: {
                ProductTileHandler handler = this.handler;
                ProductTileData productTile = this.productTile;
                if (handler != null && productTile != null) {
                    handler.onProductClick(productTile.getId(), productTile.getName(), productTile.getThumbNail(), productTile.getDominantColor());
                }
                break;
            }
            case 3: {
                ProductTileHandler handler = this.handler;
                ProductTileData productTile = this.productTile;
                if (handler != null && productTile != null) {
                    // cardView, which carries this listener, is shown only when the record reports
                    // AR as enabled.
                    handler.openArView(productTile.getProductPosition());
                }
                break;
            }
            case 4: {
                ProductTileHandler handler = this.handler;
                Integer position = this.position;
                ProductTileData productTile = this.productTile;
                if (handler != null && productTile != null) {
                    String id = productTile.getId();
                    // The handler gets the tapped view, the position and the record's wishlist
                    // state and item id as they are at click time, not as of the last binding
                    // pass.
                    boolean inWishList = productTile.isInWishList();
                    String wishListItemId = productTile.getWishListItemId();
                    handler.onWishlistClick(view, position, id, inWishList, wishListItemId);
                }
                break;
            }
            case 5: {
                ProductTileHandler handler = this.handler;
                ProductTileData productTile = this.productTile;
                if (handler != null && productTile != null) {
                    // The required-options flag passed here is the same one that decides in
                    // executeBindings whether this button reads view_product or add_to_cart.
                    handler.onAddToCartClick(productTile.getRequiredOptions(), productTile.getId(), productTile.getName(), productTile.getThumbNail(),
                            productTile.getDominantColor());
                }
                break;
            }
            case 6: {
                ProductTileHandler handler = this.handler;
                if (handler != null) {
                    // Only the handler is needed here, so this click works even before a record is
                    // set.
                    handler.onHidePriceButtonClick();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        // Bit 0x1 is a new or fully changed record, 0x2 the handler, 0x4 the position, 0x8 record
        // property 20 and 0x10 a full rebind; higher bits are added only to this local copy to
        // record which branches were taken.
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProductTileData productTile = this.productTile;
        // Bit 0x10 is set only by invalidateAll, so the screen width and the hide-price
        // preferences are read only on a full rebind, not on each record change.
        long rootDirty = dirtyFlags & 0x10L;
        String hidePriceButtonText;
        boolean customerNotIgnored;
        int itemWidth;
        if (rootDirty != 0L) {
            int screenWidth = Utils.getScreenWidth();
            boolean ignoreCustomer = AppSharedPref.getHidePriceData(getRoot().getContext()).getIgnoreCustomer();
            hidePriceButtonText = AppSharedPref.getHidePriceData(getRoot().getContext()).getHidePriceButtonText();
            if (rootDirty != 0L) {
                dirtyFlags |= 0x40000000000L;
            }
            int halfScreenWidth = screenWidth / 2;
            customerNotIgnored = !ignoreCustomer;
            // Bit 0x40 records that the customer is not ignored and later allows reading the
            // hide-price setting; 0x20 marks the other branch.
            if ((dirtyFlags & 0x10L) != 0L) {
                if (customerNotIgnored) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x10L) != 0L) {
                dirtyFlags |= AppSharedPref.isWishlistEnabled(getRoot().getContext()) ? 256L : 128L;
            }
            // Example: a 1080-pixel-wide screen gives 1080 / 2 = 540 and an image width of 500,
            // which is applied to productImage.
            itemWidth = halfScreenWidth - 40;
        } else {
            // These defaults are never applied outside a full pass, because every view that uses
            // them is updated only under bit 0x10.
            customerNotIgnored = false;
            itemWidth = 0;
            hidePriceButtonText = null;
        }
        // field variables
        String name;
        boolean available;
        boolean hasMaxPrice;
        String discountLabel;
        int arVisibility;
        String rating;
        boolean inWishList;
        String formattedFinalPrice;
        String thumbNail;
        String formattedPrice;
        String formattedMaxPrice;
        String formattedMinPrice;
        int priceVisibility;
        int newVisibility;
        int specialPriceVisibility;
        String dominantColor;
        int ratingVisibility;
        int minPriceVisibility;
        String availability;
        String cartButtonText;
        boolean hasSpecialPrice;
        int groupedPriceVisibility;
        String groupedPrice;
        // Bits 0x1, 0x8 and 0x10 all need the wishlist state, but only 0x1 and 0x10 need the rest
        // of the record, so a property-20 change refreshes just the wishlist icon.
        if ((dirtyFlags & 0x19L) != 0L) {
            long dataDirty = dirtyFlags & 0x11L;
            if (dataDirty != 0L) {
                boolean arEnabled;
                boolean hasMinPrice;
                boolean hasGroupedPrice;
                boolean hasPrice;
                boolean requiredOptions;
                boolean isNew;
                String discountPercentage;
                // With a null record the flags fall back to false and the texts to null, which
                // hides the views tied to the new, price, AR, min-price, grouped-price and
                // special-price flags; the rating view stays visible with no text because only the
                // exact string "0" counts as no rating.
                if (productTile != null) {
                    groupedPrice = productTile.getGroupedPrice();
                    isNew = productTile.isNew();
                    discountPercentage = productTile.getDiscountPercentage();
                    dominantColor = productTile.getDominantColor();
                    requiredOptions = productTile.getRequiredOptions();
                    name = productTile.getName();
                    hasMaxPrice = productTile.hasMaxPrice();
                    hasPrice = productTile.hasPrice();
                    available = productTile.isAvailable();
                    formattedFinalPrice = productTile.getFormattedFinalPrice();
                    thumbNail = productTile.getThumbNail();
                    formattedPrice = productTile.getFormattedPrice();
                    formattedMaxPrice = productTile.getFormattedMaxPrice();
                    arEnabled = productTile.isArEnabled(getRoot().getContext());
                    rating = productTile.getRating();
                    hasMinPrice = productTile.hasMinPrice();
                    hasGroupedPrice = productTile.hasGroupedPrice();
                    hasSpecialPrice = productTile.hasSpecialPrice();
                    availability = productTile.getAvailability();
                    formattedMinPrice = productTile.getFormattedMinPrice();
                } else {
                    arEnabled = false;
                    rating = null;
                    discountPercentage = null;
                    groupedPrice = null;
                    dominantColor = null;
                    isNew = false;
                    name = null;
                    requiredOptions = false;
                    hasMaxPrice = false;
                    hasPrice = false;
                    formattedFinalPrice = null;
                    thumbNail = null;
                    formattedPrice = null;
                    formattedMaxPrice = null;
                    available = false;
                    hasMinPrice = false;
                    hasGroupedPrice = false;
                    hasSpecialPrice = false;
                    availability = null;
                    formattedMinPrice = null;
                }
                if (dataDirty != 0L) {
                    dirtyFlags |= isNew ? 1099511627776L : 549755813888L;
                }
                if ((dirtyFlags & 0x11L) != 0L) {
                    dirtyFlags |= requiredOptions ? 262144L : 131072L;
                }
                if ((dirtyFlags & 0x11L) != 0L) {
                    // In this block only 0x400000, set when the record has a max price, is tested
                    // again, to decide whether the record is asked for its min-max range.
                    if (hasMaxPrice) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0L) {
                    dirtyFlags |= hasPrice ? 1024L : 512L;
                }
                if ((dirtyFlags & 0x11L) != 0L) {
                    dirtyFlags |= available ? 1048576L : 524288L;
                }
                if ((dirtyFlags & 0x11L) != 0L) {
                    dirtyFlags |= arEnabled ? 67108864L : 33554432L;
                }
                if ((dirtyFlags & 0x11L) != 0L) {
                    dirtyFlags |= hasMinPrice ? 4294967296L : 2147483648L;
                }
                if ((dirtyFlags & 0x11L) != 0L) {
                    dirtyFlags |= hasGroupedPrice ? 16777216L : 8388608L;
                }
                if ((dirtyFlags & 0x11L) != 0L) {
                    dirtyFlags |= hasSpecialPrice ? 17179869184L : 8589934592L;
                }
                // Visibility values follow View: 0 is VISIBLE and 8 is GONE.
                if (isNew) {
                    newVisibility = 0;
                } else {
                    newVisibility = 8;
                }
                // The discount percentage is formatted into the x_off string even when null;
                // specialPriceText shows the result only when the price is special and the item is
                // available.
                discountLabel = specialPriceText.getResources().getString(R.string.x_off, discountPercentage);
                // nameText carries the cart button label: view_product when the record has
                // required options, otherwise add_to_cart.
                cartButtonText = nameText.getResources()
                        .getString(requiredOptions ? R.string.view_product
                        : R.string.add_to_cart);
                if (hasPrice) {
                    priceVisibility = 0;
                } else {
                    priceVisibility = 8;
                }
                arVisibility = arEnabled ? 0 : 8;
                if (hasMinPrice) {
                    minPriceVisibility = 0;
                } else {
                    minPriceVisibility = 8;
                }
                if (hasGroupedPrice) {
                    groupedPriceVisibility = 0;
                } else {
                    groupedPriceVisibility = 8;
                }
                if (hasSpecialPrice) {
                    specialPriceVisibility = 0;
                } else {
                    specialPriceVisibility = 8;
                }
                boolean noRating;
                // Only the exact string "0" hides the rating: "4.5" gives visibility 0, "0" gives
                // 8, and "0.0" or null still give 0.
                if (rating != null) {
                    noRating = rating.equals("0");
                } else {
                    noRating = false;
                }
                if ((dirtyFlags & 0x11L) != 0L) {
                    dirtyFlags |= noRating ? 1073741824L : 536870912L;
                }
                if (noRating) {
                    ratingVisibility = 8;
                } else {
                    ratingVisibility = 0;
                }
            } else {
                // Reached only for a property-20 change; these defaults are not applied because
                // the 0x11 view group is skipped.
                discountLabel = null;
                cartButtonText = null;
                arVisibility = 0;
                priceVisibility = 0;
                ratingVisibility = 0;
                minPriceVisibility = 0;
                rating = null;
                groupedPriceVisibility = 0;
                newVisibility = 0;
                specialPriceVisibility = 0;
                groupedPrice = null;
                dominantColor = null;
                name = null;
                hasMaxPrice = false;
                formattedFinalPrice = null;
                thumbNail = null;
                formattedPrice = null;
                formattedMaxPrice = null;
                available = false;
                hasSpecialPrice = false;
                availability = null;
                formattedMinPrice = null;
            }
            // The wishlist state is read on every pass of the 0x19 group, including a property-20
            // change.
            if (productTile != null) {
                inWishList = productTile.isInWishList();
            } else {
                inWishList = false;
            }
        } else {
            discountLabel = null;
            groupedPriceVisibility = 0;
            arVisibility = 0;
            newVisibility = 0;
            availability = null;
            cartButtonText = null;
            groupedPrice = null;
            hasSpecialPrice = false;
            specialPriceVisibility = 0;
            ratingVisibility = 0;
            priceVisibility = 0;
            minPriceVisibility = 0;
            name = null;
            dominantColor = null;
            hasMaxPrice = false;
            thumbNail = null;
            available = false;
            inWishList = false;
            formattedFinalPrice = null;
            formattedPrice = null;
            formattedMaxPrice = null;
            rating = null;
            formattedMinPrice = null;
        }
        boolean showPrice;
        // Bit 0x40 is set only on a full pass when the customer is not ignored, so showPrice stays
        // false otherwise; when read, it is true only if the hide-price setting is off.
        if ((dirtyFlags & 0x40L) != 0L) {
            showPrice = !AppSharedPref.getHidePriceData(getRoot().getContext()).getHidePrice();
        } else {
            showPrice = false;
        }
        long wishlistDirty = dirtyFlags & 0x10L;
        boolean wishlistAllowed;
        if (wishlistDirty != 0L) {
            // Wishlist is allowed only if it is enabled in preferences and the customer is not
            // ignored; bit 0x10000000 then permits reading the hide-wishlist setting below.
            if (AppSharedPref.isWishlistEnabled(getRoot().getContext())) {
                wishlistAllowed = customerNotIgnored;
            } else {
                wishlistAllowed = false;
            }
            if (wishlistDirty != 0L) {
                if (wishlistAllowed) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        } else {
            wishlistAllowed = false;
        }
        boolean hasMinMaxRange;
        // The range is asked for only when the record has a max price (bit 0x400000), so
        // hasMinMaxRange stays false otherwise.
        if ((dirtyFlags & 0x400000L) != 0L && productTile != null) {
            hasMinMaxRange = productTile.hasMinMaxRange();
        } else {
            hasMinMaxRange = false;
        }
        long specialPriceDirty = dirtyFlags & 0x11L;
        int discountVisibility;
        if (specialPriceDirty != 0L) {
            // Availability overrides the special-price flag for the discount label only;
            // specialPriceVisibility was computed earlier, so for a special-priced but unavailable
            // item the discount label gets 8 while wishlistText still gets 0.
            if (!available) {
                hasSpecialPrice = false;
            }
            if (specialPriceDirty != 0L) {
                dirtyFlags |= hasSpecialPrice ? 68719476736L : 34359738368L;
            }
            discountVisibility = hasSpecialPrice ? 0 : 8;
        } else {
            discountVisibility = 0;
        }
        long loginDirty = dirtyFlags & 0x10L;
        int loggedInVisibility;
        int hidePriceButtonVisibility;
        if (loginDirty != 0L) {
            // showPrice needs both a non-ignored customer and the hide-price setting off; loggedIn
            // further needs the user to be logged in.
            if (!customerNotIgnored) {
                showPrice = false;
            }
            if (loginDirty != 0L) {
                dirtyFlags |= showPrice ? 4096L : 2048L;
            }
            boolean loggedIn;
            if (showPrice) {
                loggedIn = AppSharedPref.isLoggedIn(getRoot().getContext());
            } else {
                loggedIn = false;
            }
            if ((dirtyFlags & 0x10L) != 0L) {
                long withLoginFlags;
                long loginVisibilityFlag;
                if (loggedIn) {
                    withLoginFlags = dirtyFlags | 0x4000L;
                    loginVisibilityFlag = 17592186044416L;
                } else {
                    withLoginFlags = dirtyFlags | 0x2000L;
                    loginVisibilityFlag = 8796093022208L;
                }
                dirtyFlags = withLoginFlags | loginVisibilityFlag;
            }
            // When loggedIn is true nameText and flowLayout are shown and the hide-price button is
            // hidden, otherwise the reverse, so exactly one of nameText and actionButton is
            // visible; an ignored customer therefore always sees the hide-price button with the
            // text from preferences.
            if (loggedIn) {
                loggedInVisibility = 0;
            } else {
                loggedInVisibility = 8;
            }
            hidePriceButtonVisibility = loggedIn ? 8 : 0;
        } else {
            hidePriceButtonVisibility = 0;
            loggedInVisibility = 0;
        }
        long rangeDirty = dirtyFlags & 0x11L;
        int priceRangeVisibility;
        if (rangeDirty != 0L) {
            // A min-max range is shown only if the record also has a max price; the result drives
            // both ratingText, which holds the max price, and reviewCountText.
            if (!hasMaxPrice) {
                hasMinMaxRange = false;
            }
            if (rangeDirty != 0L) {
                dirtyFlags |= hasMinMaxRange ? 274877906944L : 137438953472L;
            }
            priceRangeVisibility = hasMinMaxRange ? 0 : 8;
        } else {
            priceRangeVisibility = 0;
        }
        boolean showWishlist;
        // Read only when the wishlist is allowed (bit 0x10000000); otherwise showWishlist stays
        // false.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            showWishlist = !AppSharedPref.getHidePriceData(getRoot().getContext()).getHideWishlist();
        } else {
            showWishlist = false;
        }
        long showWishlistDirty = dirtyFlags & 0x10L;
        int wishlistVisibility;
        if (showWishlistDirty != 0L) {
            // The wishlist animation is shown only when wishlist is enabled, the customer is not
            // ignored and the hide-wishlist setting is off.
            if (!wishlistAllowed) {
                showWishlist = false;
            }
            if (showWishlistDirty != 0L) {
                dirtyFlags |= showWishlist ? 65536L : 32768L;
            }
            wishlistVisibility = showWishlist ? 0 : 8;
        } else {
            wishlistVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0L) {
            // Listeners, login-dependent visibilities, the hide-price button text, the image width
            // and the wishlist visibility and tint are set only on a full pass, since their inputs
            // are read only then.
            this.nameText.setOnClickListener(onRequiredOptionsClick);
            this.nameText.setVisibility(loggedInVisibility);
            this.tileContainer.setOnClickListener(onTileClick);
            this.actionButton.setOnClickListener(onAddToCartClick);
            TextViewBindingAdapter.setText(this.actionButton, hidePriceButtonText);
            this.actionButton.setVisibility(hidePriceButtonVisibility);
            this.cardView.setOnClickListener(onPositionClick);
            this.flowLayout.setVisibility(loggedInVisibility);
            this.productImage.setOnClickListener(onTileActionClick);
            BindingAdapterUtils.setLayoutWidth(this.productImage, itemWidth);
            this.wishlistAnimation.setOnClickListener(onWishlistClick);
            this.wishlistAnimation.setVisibility(wishlistVisibility);
            BindingAdapterUtils.lottieTint(this.wishlistAnimation, 0);
        }
        // Record-driven texts and visibilities: badgeText receives the product name, ratingText
        // the formatted max price, stockText the final price, shareText the rating and
        // wishlistText the formatted price.
        if ((dirtyFlags & 0x11L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, cartButtonText);
            TextViewBindingAdapter.setText(this.brandText, availability);
            this.cardView.setVisibility(arVisibility);
            this.priceText.setVisibility(newVisibility);
            TextViewBindingAdapter.setText(this.specialPriceText, discountLabel);
            this.specialPriceText.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.oldPriceText, groupedPrice);
            this.oldPriceText.setVisibility(groupedPriceVisibility);
            // The thumbnail URL is loaded with the record's dominant colour.
            BindingAdapterUtils.setImageUrl(this.productImage, thumbNail, dominantColor);
            TextViewBindingAdapter.setText(this.badgeText, name);
            TextViewBindingAdapter.setText(this.ratingText, formattedMaxPrice);
            this.ratingText.setVisibility(priceRangeVisibility);
            this.reviewCountText.setVisibility(priceRangeVisibility);
            TextViewBindingAdapter.setText(this.discountText, formattedMinPrice);
            this.discountText.setVisibility(minPriceVisibility);
            TextViewBindingAdapter.setText(this.stockText, formattedFinalPrice);
            this.stockText.setVisibility(priceVisibility);
            TextViewBindingAdapter.setText(this.shareText, rating);
            this.shareText.setVisibility(ratingVisibility);
            TextViewBindingAdapter.setText(this.wishlistText, formattedPrice);
            this.wishlistText.setVisibility(specialPriceVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // This also runs for property-20 changes, so the wishlist icon can update without
            // rebinding the rest of the tile.
            BindingAdapterUtils.setIsInWishList(this.wishlistAnimation, inWishList);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Setting only 0x10 is enough: every view group in executeBindings is reached from it,
        // directly or through bits derived from it.
        synchronized (this) {
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the record registered in setProductTile; changes from any other id
                // are ignored and cause no rebind.
                return onChangeProductTile((ProductTileData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductTile(ProductTileData productTile, int fieldId) {
        // 0 is the "all properties" id
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setProductTile(@Nullable ProductTileData productTile) {
        // Moves change observation to the new record, so its property changes reach onFieldChange
        // under local id 0.
        updateRegistration(0, productTile);
        this.productTile = productTile;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void setHandler(@Nullable ProductTileHandler handler) {
        // Bit 0x2 is tested by no binding mask, so a new handler takes effect at the next click
        // without touching the views.
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }
}
