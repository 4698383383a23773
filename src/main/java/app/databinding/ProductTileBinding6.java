/*
 * Binds one product tile. It copies a ProductTileData, a HidePriceConfig and the stored hide-price
 * and login preferences into name, image, price, label, cart and wishlist views, and it routes
 * clicks on five views to a ProductTileHandler. Each setter records what changed as a bit in
 * mDirtyFlags (0x1 product, 0x2 config, 0x4 state, 0x8 handler, 0x10 a product field change, 0x20
 * full refresh) and asks for a rebind. executeBindings later snapshots and clears those bits and
 * updates only the view groups whose mask they hit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.kgpedidos.android.R;
import com.lorvilia.mobikul.customviews.FlowLayout;
import com.lorvilia.mobikul.customviews.ZoomImageView;
import com.lorvilia.mobikul.helpers.AppSharedPref;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.models.homepage.HidePriceConfig;
import com.lorvilia.mobikul.models.product.ProductTileData;

import app.ui.handlers.ProductTileHandler;
import app.ui.items.ItemClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements ItemClickCallback so that the five listeners built in the constructor call back into
 * onItemClick with their own id.
 */
public class ProductTileBinding6 extends ProductTileBinding5 implements ItemClickListener.ItemClickCallback {

    /**
     * Extra lookup table for mapBindings: R.id.price_ll goes into slot 16 of the 17-slot bindings
     * array, and the constructor casts that slot to LinearLayoutCompat.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.price_ll, 16);
    }

    // variables
    public long mDirtyFlags = -1L;
    // views
    public final FlowLayout flowLayout;
    // click listeners, the number is the id passed back to handleClick
    public final View.OnClickListener mPriceButtonListener;
    public final View.OnClickListener mDetailsClickListener;
    public final View.OnClickListener mWishlistClickListener;
    public final View.OnClickListener mCartClickListener;
    public final View.OnClickListener mRemoveClickListener;

    // binding handler initialization
    public ProductTileBinding6(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 17-element array with the layout's views before the private
        // constructor casts them, so each slot index must match its cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    // constructor
    private ProductTileBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves one observed slot, local field 0, which is where
        // setProductTile registers the ProductTileData.
        super(bindingComponent, root, 1,
                (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[3],
                (RelativeLayout) bindings[0],
                (AppCompatTextView) bindings[15],
                (LinearLayoutCompat) bindings[16],
                (AppCompatTextView) bindings[2],
                (TextView) bindings[10],
                (ZoomImageView) bindings[1],
                (AppCompatTextView) bindings[12],
                (TextView) bindings[9],
                (TextView) bindings[8],
                (TextView) bindings[7],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (Button) bindings[13],
                (LottieAnimationView) bindings[11]);

        // views binding
        this.addToCart.setTag(null);
        this.availabilityLabel.setTag(null);
        this.container.setTag(null);
        // flowLayout comes from slot 4 and is held by this class. The other views are fields of
        // ProductTileBinding5, filled by the super call.
        this.flowLayout = (FlowLayout) bindings[4];
        this.flowLayout.setTag(null);
        this.newLabel.setTag(null);
        this.discountLabel.setTag(null);
        this.groupedPriceLabel.setTag(null);
        this.image.setTag(null);
        this.nameLabel.setTag(null);
        this.maxPriceLabel.setTag(null);
        this.priceSeparator.setTag(null);
        this.minPriceLabel.setTag(null);
        this.finalPriceLabel.setTag(null);
        this.priceLabel.setTag(null);
        this.hidePriceButton.setTag(null);
        this.wishlistIcon.setTag(null);

        // Storing the binding on the root view lets it be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        // Each listener carries an id: 4 goes to hidePriceButton, 5 to addToCart, 1 to container,
        // 2 to image and 3 to wishlistIcon, all attached in executeBindings on a full refresh.
        // onItemClick maps 1 and 2 to onProductClick, 5 to onAddToCartClick, 3 to onWishlistClick
        // and 4 to onHidePriceButtonClick.
        mPriceButtonListener = new ItemClickListener(this, 4);
        mDetailsClickListener = new ItemClickListener(this, 5);
        mWishlistClickListener = new ItemClickListener(this, 1);
        mCartClickListener = new ItemClickListener(this, 2);
        mRemoveClickListener = new ItemClickListener(this, 3);
        // invalidateAll replaces the -1 initial value with 0x20, so the first executeBindings does
        // a full refresh of listeners, texts and every visibility.
        invalidateAll();
    }

    /**
     * Bit 0x8 is in no mask that executeBindings tests, so a new handler triggers a pass that
     * changes no view. onItemClick reads mHandler only when a click arrives.
     */
    @Override
    public void setHandler(ProductTileHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setState(Integer state) {
        // State is read only at click time and forwarded to onWishlistClick; a null state is passed
        // on as is.
        this.mState = state;
        // Like 0x8, bit 0x4 is in no view mask, so the pass this requests leaves every view
        // unchanged.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Reads the handler and the tile fresh on each click. If either is null (only the handler
     * matters for id 4), the click is dropped without any call.
     */
    @Override
    public final void onItemClick(int viewId, View caller) {
        switch (viewId) {
            // Id 1 (container) and id 2 (image) both open the product, passing its id, name,
            // thumbnail and dominant color.
            case 1: {
                ProductTileHandler handler = mHandler;
                ProductTileData productTile = mProductTile;
                if (handler != null && productTile != null) {
                    handler.onProductClick(productTile.getId(), productTile.getName(), productTile.getThumbNail(),
                            productTile.getDominantColor());
                }
                break;
            }
            // Id 5 comes from addToCart. It also passes getRequiredOptions, the same flag that
            // switches the button text to view_product in executeBindings.
            case 5: {
                ProductTileHandler handler = mHandler;
                ProductTileData productTile = mProductTile;
                if (handler != null && productTile != null) {
                    handler.onAddToCartClick(productTile.getRequiredOptions(), productTile.getId(),
                            productTile.getName(), productTile.getThumbNail(), productTile.getDominantColor());
                }
                break;
            }
            case 2: {
                ProductTileHandler handler = mHandler;
                ProductTileData productTile = mProductTile;
                if (handler != null && productTile != null) {
                    handler.onProductClick(productTile.getId(), productTile.getName(), productTile.getThumbNail(),
                            productTile.getDominantColor());
                }
                break;
            }
            // Id 3 comes from wishlistIcon and passes the clicked view, the current mState, and
            // the tile's id, in-wishlist flag and wishlist item id.
            case 3: {
                ProductTileHandler handler = mHandler;
                Integer state = mState;
                ProductTileData productTile = mProductTile;
                if (handler != null && productTile != null) {
                    String id = productTile.getId();
                    boolean inWishList = productTile.isInWishList();
                    String wishListItemId = productTile.getWishListItemId();
                    handler.onWishlistClick(caller, state, id, inWishList, wishListItemId);
                }
                break;
            }
            // Id 4 (hidePriceButton) needs only the handler, so it reaches the handler even when
            // no tile is bound.
            case 4: {
                ProductTileHandler handler = mHandler;
                if (handler != null) {
                    handler.onHidePriceButtonClick();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Setters write flags under the same lock, and this snapshot-and-clear takes the lock too,
        // so a bit set while views are being written survives into the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProductTileData productTile = mProductTile;
        HidePriceConfig hidePriceConfig = mHidePriceConfig;
        boolean hasMaxPrice;
        boolean available;
        boolean hasSpecialPrice;
        int finalPriceVisibility;
        int newLabelVisibility;
        String discountText;
        int priceVisibility;
        String addToCartText;
        String groupedPrice;
        int minPriceVisibility;
        String formattedFinalPrice;
        String thumbNail;
        String formattedPrice;
        String formattedMaxPrice;
        int groupedPriceVisibility;
        String dominantColor;
        String availability;
        String formattedMinPrice;
        String name;
        boolean inWishList;

        // field processing
        if ((dirtyFlags & 0x31L) != 0L) {
            long productFlags = dirtyFlags & 0x21L;
            if (productFlags != 0L) {
                boolean hasPrice;
                boolean isNew;
                boolean hasMinPrice;
                boolean hasGroupedPrice;
                String discountPercentage;
                boolean requiredOptions;
                // A null tile yields null texts and false flags, so the price and label views that
                // depend on those flags go GONE.
                if (productTile != null) {
                    hasMaxPrice = productTile.hasMaxPrice();
                    groupedPrice = productTile.getGroupedPrice();
                    hasPrice = productTile.hasPrice();
                    available = productTile.isAvailable();
                    formattedFinalPrice = productTile.getFormattedFinalPrice();
                    thumbNail = productTile.getThumbNail();
                    formattedPrice = productTile.getFormattedPrice();
                    formattedMaxPrice = productTile.getFormattedMaxPrice();
                    isNew = productTile.isNew();
                    hasMinPrice = productTile.hasMinPrice();
                    hasGroupedPrice = productTile.hasGroupedPrice();
                    discountPercentage = productTile.getDiscountPercentage();
                    hasSpecialPrice = productTile.hasSpecialPrice();
                    dominantColor = productTile.getDominantColor();
                    availability = productTile.getAvailability();
                    requiredOptions = productTile.getRequiredOptions();
                    formattedMinPrice = productTile.getFormattedMinPrice();
                    name = productTile.getName();
                } else {
                    groupedPrice = null;
                    formattedFinalPrice = null;
                    thumbNail = null;
                    formattedPrice = null;
                    formattedMaxPrice = null;
                    discountPercentage = null;
                    dominantColor = null;
                    availability = null;
                    formattedMinPrice = null;
                    name = null;
                    hasMaxPrice = false;
                    hasPrice = false;
                    available = false;
                    isNew = false;
                    hasMinPrice = false;
                    hasGroupedPrice = false;
                    hasSpecialPrice = false;
                    requiredOptions = false;
                }
                // hasMaxPrice picks 0x200 or 0x100, and 0x200 is the bit that later allows
                // hasMinMaxRange to be read.
                if (productFlags != 0L) {
                    if (hasMaxPrice) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // Each ternary below ORs one bit per outcome into the local copy of the flags,
                // recording which branch each product flag took.
                if ((dirtyFlags & 0x21L) != 0L) {
                    dirtyFlags |= hasPrice ? 32768L : 16384L;
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    dirtyFlags |= available ? 8796093022208L : 4398046511104L;
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    dirtyFlags |= isNew ? 8589934592L : 4294967296L;
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    dirtyFlags |= hasMinPrice ? 2097152L : 1048576L;
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    dirtyFlags |= hasGroupedPrice ? 2048L : 1024L;
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    dirtyFlags |= hasSpecialPrice ? 8388608L : 4194304L;
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    dirtyFlags |= requiredOptions ? 549755813888L : 274877906944L;
                }
                // Example: hasPrice true and isNew false give finalPriceLabel VISIBLE and newLabel
                // GONE.
                finalPriceVisibility = hasPrice ? View.VISIBLE : View.GONE;
                newLabelVisibility = isNew ? View.VISIBLE : View.GONE;
                if (hasMinPrice) {
                    minPriceVisibility = View.VISIBLE;
                } else {
                    minPriceVisibility = View.GONE;
                }
                if (hasGroupedPrice) {
                    groupedPriceVisibility = View.VISIBLE;
                } else {
                    groupedPriceVisibility = View.GONE;
                }
                // discountPercentage is formatted into the x_off string resource. priceVisibility
                // uses hasSpecialPrice before it is combined with availability below, so the
                // regular price shows for any special-price tile while the discount label needs
                // both.
                discountText = discountLabel.getResources().getString(R.string.x_off, discountPercentage);
                priceVisibility = hasSpecialPrice ? View.VISIBLE : View.GONE;
                // requiredOptions true shows the view_product text and false shows add_to_cart.
                addToCartText = requiredOptions
                        ? addToCart.getResources().getString(R.string.view_product)
                        : addToCart.getResources().getString(R.string.add_to_cart);
            } else {
                // This branch runs on a field-change-only pass. These values are not written to
                // views then, because the 0x21 view group is skipped.
                discountText = null;
                addToCartText = null;
                groupedPrice = null;
                formattedFinalPrice = null;
                thumbNail = null;
                formattedPrice = null;
                formattedMaxPrice = null;
                dominantColor = null;
                availability = null;
                formattedMinPrice = null;
                name = null;
                priceVisibility = 0;
                finalPriceVisibility = 0;
                newLabelVisibility = 0;
                hasMaxPrice = false;
                minPriceVisibility = 0;
                available = false;
                groupedPriceVisibility = 0;
                hasSpecialPrice = false;
            }
            // Read whenever 0x31 matches, including fieldId 20 events, and passed to
            // setIsInWishList at the end.
            if (productTile != null) {
                inWishList = productTile.isInWishList();
            } else {
                inWishList = false;
            }
        } else {
            discountText = null;
            addToCartText = null;
            groupedPrice = null;
            formattedFinalPrice = null;
            thumbNail = null;
            formattedPrice = null;
            formattedMaxPrice = null;
            dominantColor = null;
            availability = null;
            formattedMinPrice = null;
            name = null;
            priceVisibility = 0;
            finalPriceVisibility = 0;
            newLabelVisibility = 0;
            inWishList = false;
            hasMaxPrice = false;
            available = false;
            hasSpecialPrice = false;
            minPriceVisibility = 0;
            groupedPriceVisibility = 0;
        }
        // Config block, reached through 0x2 or 0x20. A null HidePriceConfig counts as
        // ignoreCustomer false, so by default the customer is not ignored.
        long configFlags = dirtyFlags & 0x22L;
        boolean configNotIgnoreCustomer;
        if (configFlags != 0L) {
            if (configFlags != 0L) {
                dirtyFlags |= 0x2000000000L;
            }
            boolean ignoreCustomer = hidePriceConfig != null ? hidePriceConfig.getIgnoreCustomer() : false;
            if ((dirtyFlags & 0x22L) != 0L) {
                dirtyFlags |= AppSharedPref.isWishlistEnabled(getRoot().getContext()) ? 131072L : 65536L;
            }
            configNotIgnoreCustomer = !ignoreCustomer;
            if ((dirtyFlags & 0x22L) != 0L) {
                if (configNotIgnoreCustomer) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
        } else {
            configNotIgnoreCustomer = false;
        }
        // Full-refresh block. The hide-price button text and the ignore-customer flag come from
        // the stored hide-price data, not from mHidePriceConfig, so a new config alone (0x2)
        // leaves the button and the add-to-cart visibility unchanged.
        long rootFlags = dirtyFlags & 0x20L;
        boolean prefNotIgnoreCustomer;
        String hidePriceButtonText;
        if (rootFlags != 0L) {
            hidePriceButtonText = AppSharedPref.getHidePriceData(getRoot().getContext()).getHidePriceButtonText();
            prefNotIgnoreCustomer = !AppSharedPref.getHidePriceData(getRoot().getContext()).getIgnoreCustomer();
            if (rootFlags != 0L) {
                if (prefNotIgnoreCustomer) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            hidePriceButtonText = null;
            prefNotIgnoreCustomer = false;
        }
        boolean prefShowPrice;
        // 0x80 being set means the stored data does not ignore the customer. Only then is
        // getHidePrice read and inverted into prefShowPrice.
        if ((dirtyFlags & 0x80L) != 0L) {
            prefShowPrice = !AppSharedPref.getHidePriceData(getRoot().getContext()).getHidePrice();
        } else {
            prefShowPrice = false;
        }
        boolean configShowPrice;
        // Same pattern for the bound config: getHidePrice is read only behind 0x8000000 (customer
        // not ignored), and a null config counts as not hiding the price.
        if ((dirtyFlags & 0x8000000L) != 0L) {
            configShowPrice = !(hidePriceConfig != null ? hidePriceConfig.getHidePrice() : false);
        } else {
            configShowPrice = false;
        }
        long wishlistFlags = dirtyFlags & 0x22L;
        boolean wishlistAllowed;
        if (wishlistFlags != 0L) {
            // wishlistAllowed is true when the wishlist is enabled in preferences and the config
            // does not ignore the customer. Its 0x2000 bit gates the getHideWishlist read below.
            if (AppSharedPref.isWishlistEnabled(getRoot().getContext())) {
                wishlistAllowed = configNotIgnoreCustomer;
            } else {
                wishlistAllowed = false;
            }
            if (wishlistFlags != 0L) {
                if (wishlistAllowed) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            wishlistAllowed = false;
        }
        boolean hasMinMaxRange;
        // hasMinMaxRange is read only when hasMaxPrice has set 0x200 and a tile exists.
        if ((dirtyFlags & 0x200L) != 0L && productTile != null) {
            hasMinMaxRange = productTile.hasMinMaxRange();
        } else {
            hasMinMaxRange = false;
        }
        long discountFlags = dirtyFlags & 0x21L;
        int discountVisibility;
        if (discountFlags != 0L) {
            // The discount label shows only when the tile is both available and has a special
            // price. Example: available false with hasSpecialPrice true gives GONE.
            if (!available) {
                hasSpecialPrice = false;
            }
            if (discountFlags != 0L) {
                dirtyFlags |= hasSpecialPrice ? 536870912L : 268435456L;
            }
            discountVisibility = hasSpecialPrice ? View.VISIBLE : View.GONE;
        } else {
            discountVisibility = 0;
        }
        long loginFlags = dirtyFlags & 0x20L;
        int addToCartVisibility;
        int hidePriceButtonVisibility;
        if (loginFlags != 0L) {
            // Forcing false here makes prefShowPrice a true AND of both conditions, even when the
            // 0x80 gate was already set.
            if (!prefNotIgnoreCustomer) {
                prefShowPrice = false;
            }
            if (loginFlags != 0L) {
                dirtyFlags |= prefShowPrice ? 524288L : 262144L;
            }
            boolean loggedIn;
            // isLoggedIn is consulted only when prices may be shown. Example: ignoreCustomer
            // false, hidePrice false and logged in give addToCart VISIBLE and hidePriceButton
            // GONE; any false step flips both.
            if (prefShowPrice) {
                loggedIn = AppSharedPref.isLoggedIn(getRoot().getContext());
            } else {
                loggedIn = false;
            }
            if ((dirtyFlags & 0x20L) != 0L) {
                long withLoginFlag;
                long withButtonFlag;
                if (loggedIn) {
                    withLoginFlag = dirtyFlags | 0x800000000L;
                    withButtonFlag = 2199023255552L;
                } else {
                    withLoginFlag = dirtyFlags | 0x400000000L;
                    withButtonFlag = 1099511627776L;
                }
                dirtyFlags = withLoginFlag | withButtonFlag;
            }
            addToCartVisibility = loggedIn ? View.VISIBLE : View.GONE;
            hidePriceButtonVisibility = loggedIn ? View.GONE : View.VISIBLE;
        } else {
            hidePriceButtonVisibility = 0;
            addToCartVisibility = 0;
        }
        long rangeFlags = dirtyFlags & 0x21L;
        int priceRangeVisibility;
        if (rangeFlags != 0L) {
            // The range views need both hasMaxPrice and hasMinMaxRange. Example: both true make
            // maxPriceLabel and priceSeparator VISIBLE, while hasMaxPrice false hides them even if
            // a range exists.
            if (!hasMaxPrice) {
                hasMinMaxRange = false;
            }
            if (rangeFlags != 0L) {
                dirtyFlags |= hasMinMaxRange ? 2147483648L : 1073741824L;
            }
            priceRangeVisibility = hasMinMaxRange ? View.VISIBLE : View.GONE;
        } else {
            priceRangeVisibility = 0;
        }
        long flowFlags = dirtyFlags & 0x22L;
        int flowLayoutVisibility;
        if (flowFlags != 0L) {
            // flowLayout shows only when the config neither ignores the customer nor hides the
            // price, so a null config leaves it VISIBLE.
            if (!configNotIgnoreCustomer) {
                configShowPrice = false;
            }
            if (flowFlags != 0L) {
                dirtyFlags |= configShowPrice ? 35184372088832L : 17592186044416L;
            }
            if (!configShowPrice) {
                flowLayoutVisibility = View.GONE;
            } else {
                flowLayoutVisibility = View.VISIBLE;
            }
        } else {
            flowLayoutVisibility = 0;
        }
        boolean showWishlist;
        if ((dirtyFlags & 0x2000L) != 0L) {
            showWishlist = !(hidePriceConfig != null ? hidePriceConfig.getHideWishlist() : false);
        } else {
            showWishlist = false;
        }
        long wishlistIconFlags = dirtyFlags & 0x22L;
        int wishlistVisibility;
        if (wishlistIconFlags != 0L) {
            // The wishlist icon needs wishlistAllowed and getHideWishlist false. For example, if
            // preferences disable the wishlist, the icon is GONE whatever the config says.
            if (!wishlistAllowed) {
                showWishlist = false;
            }
            if (wishlistIconFlags != 0L) {
                dirtyFlags |= showWishlist ? 33554432L : 16777216L;
            }
            wishlistVisibility = showWishlist ? View.VISIBLE : View.GONE;
        } else {
            wishlistVisibility = 0;
        }

        // batch finished
        if ((dirtyFlags & 0x20L) != 0L) {
            // Listeners, the button text and the icon tint are set only on a full refresh (0x20),
            // since they come from the fixed listeners and stored preferences rather than from the
            // bound variables.
            this.addToCart.setOnClickListener(mDetailsClickListener);
            this.addToCart.setVisibility(addToCartVisibility);
            this.container.setOnClickListener(mWishlistClickListener);
            this.image.setOnClickListener(mCartClickListener);
            this.hidePriceButton.setOnClickListener(mPriceButtonListener);
            TextViewBindingAdapter.setText(this.hidePriceButton, hidePriceButtonText);
            this.hidePriceButton.setVisibility(hidePriceButtonVisibility);
            this.wishlistIcon.setOnClickListener(mRemoveClickListener);
            BindingAdapterUtils.lottieTint(this.wishlistIcon, 0);
        }
        // Product-driven texts and visibilities. maxPriceLabel and priceSeparator share one
        // visibility value.
        if ((0x21L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.addToCart, addToCartText);
            TextViewBindingAdapter.setText(this.availabilityLabel, availability);
            this.newLabel.setVisibility(newLabelVisibility);
            TextViewBindingAdapter.setText(this.discountLabel, discountText);
            this.discountLabel.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.groupedPriceLabel, groupedPrice);
            this.groupedPriceLabel.setVisibility(groupedPriceVisibility);
            BindingAdapterUtils.setImageUrl(this.image, thumbNail, dominantColor);
            TextViewBindingAdapter.setText(this.nameLabel, name);
            TextViewBindingAdapter.setText(this.maxPriceLabel, formattedMaxPrice);
            this.maxPriceLabel.setVisibility(priceRangeVisibility);
            this.priceSeparator.setVisibility(priceRangeVisibility);
            TextViewBindingAdapter.setText(this.minPriceLabel, formattedMinPrice);
            this.minPriceLabel.setVisibility(minPriceVisibility);
            TextViewBindingAdapter.setText(this.finalPriceLabel, formattedFinalPrice);
            this.finalPriceLabel.setVisibility(finalPriceVisibility);
            TextViewBindingAdapter.setText(this.priceLabel, formattedPrice);
            this.priceLabel.setVisibility(priceVisibility);
        }
        // Config-driven visibilities, reapplied on a config change or a full refresh.
        if ((dirtyFlags & 0x22L) != 0L) {
            flowLayout.setVisibility(flowLayoutVisibility);
            this.wishlistIcon.setVisibility(wishlistVisibility);
        }
        // This group also runs for 0x10, so a fieldId 20 change on the tile updates only this
        // wishlist state.
        if ((dirtyFlags & 0x31L) != 0L) {
            BindingAdapterUtils.setIsInWishList(this.wishlistIcon, inWishList);
        }
    }

    /**
     * True while any change bit awaits executeBindings, including the handler and state bits that
     * change no view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Setting exactly 0x20 is enough, because every view group's mask includes 0x20.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Only local field 0, the registered ProductTileData, is observed; any other local field
     * reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeProductTile((ProductTileData) object, fieldId);
            }
        }
        return false;
    }

    /**
     * fieldId 0 marks the whole tile dirty (0x1), and fieldId 20 marks 0x10, the narrow
     * wishlist-only refresh. Other ids return false and cause no rebind.
     */
    private boolean onChangeProductTile(ProductTileData ProductTile, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 20) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setProductTile(ProductTileData ProductTile) {
        // Re-registers local field 0 to the new tile, so that its change events reach
        // onFieldChange.
        updateRegistration(0, ProductTile);
        this.mProductTile = ProductTile;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Sets only 0x2, so the next pass recomputes the config-driven flowLayout and wishlist
     * visibilities but not the product texts.
     */
    @Override
    public void setHidePriceConfig(HidePriceConfig hidePriceConfig) {
        this.mHidePriceConfig = hidePriceConfig;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
}
