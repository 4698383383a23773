/*
 * Declares the views and variables of a related-product tile for subclasses to bind. The
 * constructor receives each view already located and keeps it in a public final field. Product,
 * position and event handler live in public nullable fields that the abstract setters fill.
 * setVariable is the generic entry point: it casts each value and routes it to the matching
 * setter, so a subclass supplies the three setters and its binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.lorvilia.mobikul.customviews.ZoomImageView;
import com.lorvilia.mobikul.models.product.ProductTileData;

import app.ui.handlers.ProductTileHandler;

/**
 * Base binding of item_related_product: a product tile in a row of related or upsell products,
 * with a box to tick it for the cart along with the product shown. Variables: product, position
 * and eventHandler.
 */
public abstract class ItemRelatedProductBinding extends ViewDataBinding {

    /**
     * Each view is assigned once in the constructor and cannot be replaced afterwards.
     */
    public final AppCompatTextView addToCartButton;
    public final Button hidePriceButton;
    public final RelativeLayout productLayout;
    public final AppCompatTextView newLabel;
    public final LinearLayoutCompat priceLayout;
    public final MaterialCardView productCard;
    public final TextView groupedPriceView;
    public final ZoomImageView productImage;
    public final AppCompatCheckBox productCheckBox;
    public final TextView maxPriceView;
    public final TextView maxPriceLabel;
    public final TextView minPriceView;
    public final TextView finalPriceView;
    public final TextView regularPriceView;
    public final LottieAnimationView wishlistAnimation;

    /**
     * Null until a product is given; subclasses read it when binding.
     */
    @Nullable
    public ProductTileData mProduct;
    /**
     * A boxed Integer, so an unset position can stay null.
     */
    @Nullable
    public Integer mPosition;
    /**
     * The handler for the tile's actions; it may be null when none has been given.
     */
    @Nullable
    public ProductTileHandler mEventHandler;

    public ItemRelatedProductBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView addToCartButton, Button hidePriceButton, RelativeLayout productLayout,
            AppCompatTextView newLabel, LinearLayoutCompat priceLayout, MaterialCardView productCard,
            TextView groupedPriceView, ZoomImageView productImage, AppCompatCheckBox productCheckBox,
            TextView maxPriceView, TextView maxPriceLabel, TextView minPriceView, TextView finalPriceView,
            TextView regularPriceView, LottieAnimationView wishlistAnimation) {
        // localFieldCount passes through to ViewDataBinding, which sizes its array of
        // observed-field slots by it.
        super(bindingComponent, root, localFieldCount);
        this.addToCartButton = addToCartButton;
        this.hidePriceButton = hidePriceButton;
        this.productLayout = productLayout;
        this.newLabel = newLabel;
        this.priceLayout = priceLayout;
        this.productCard = productCard;
        this.groupedPriceView = groupedPriceView;
        this.productImage = productImage;
        this.productCheckBox = productCheckBox;
        this.maxPriceView = maxPriceView;
        this.maxPriceLabel = maxPriceLabel;
        this.minPriceView = minPriceView;
        this.finalPriceView = finalPriceView;
        this.regularPriceView = regularPriceView;
        this.wishlistAnimation = wishlistAnimation;
    }

    public abstract void setProduct(@Nullable ProductTileData product);

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setEventHandler(@Nullable ProductTileHandler eventHandler);

    /** The variables by their ids: 11 product, 17 eventHandler, 36 position. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 11) {
            // A value of the wrong type fails the cast with ClassCastException before the setter
            // runs; null passes through to the setter unchanged.
            setProduct((ProductTileData) variable);
        } else if (variableId == 17) {
            setEventHandler((ProductTileHandler) variable);
        } else if (variableId == 36) {
            setPosition((Integer) variable);
        } else {
            // Unknown ids return false, telling the caller that this layout has no such variable.
            return false;
        }
        return true;
    }
}
