/*
 * Keeps fifteen views of a product tile as final fields: its container, name, brand, three price
 * texts, image, badge, rating and review texts, discount and stock texts, share text, and the
 * wishlist text with its animation. The three variables are nullable and reach the abstract
 * setters either directly or through setVariable by id. The constructor only stores views, and a
 * subclass decides how a tile's data reaches them.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.ui.handlers.ProductTileHandler;
import com.airbnb.lottie.LottieAnimationView;
import com.lorvilia.mobikul.customviews.ZoomImageView;
import com.lorvilia.mobikul.models.product.ProductTileData;

/**
 * The views of one product tile of item_horizontal_scroller_product_view, with its position, the tile data and the tile handler as layout
 * variables.
 */
public abstract class ProductTileBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView brandText;

    @NonNull
    public final RelativeLayout tileContainer;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView specialPriceText;

    @NonNull
    public final TextView oldPriceText;

    @NonNull
    public final ZoomImageView productImage;

    @NonNull
    public final AppCompatTextView badgeText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView reviewCountText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView stockText;

    @NonNull
    public final AppCompatTextView shareText;

    @NonNull
    public final TextView wishlistText;

    /**
     * Kept beside wishlistText so both wishlist views can be reached from the binding.
     */
    @NonNull
    public final LottieAnimationView wishlistAnimation;


    /**
     * Boxed Integer, so it is null until a position is set.
     */
    @Nullable
    public Integer position;

    @Nullable
    public ProductTileData productTile;

    @Nullable
    public ProductTileHandler handler;

    /**
     * noRating and priceLayout are taken but not kept. Many views of the two text view types
     * come by position in an order unlike the fields, so a shifted argument still compiles but
     * fills the wrong field.
     */
    public ProductTileBinding(Object bindingComponent, View root, int localFieldCount,
                                 AppCompatTextView nameText, AppCompatTextView brandText, RelativeLayout tileContainer, AppCompatTextView priceText,
                                 AppCompatTextView noRating, LinearLayoutCompat priceLayout, AppCompatTextView specialPriceText, TextView oldPriceText,
                                 ZoomImageView productImage, AppCompatTextView badgeText, TextView ratingText, TextView reviewCountText, TextView discountText,
                                 TextView stockText, AppCompatTextView shareText, TextView wishlistText, LottieAnimationView wishlistAnimation
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.brandText = brandText;
        this.tileContainer = tileContainer;
        this.priceText = priceText;
        this.specialPriceText = specialPriceText;
        this.oldPriceText = oldPriceText;
        this.productImage = productImage;
        this.badgeText = badgeText;
        this.ratingText = ratingText;
        this.reviewCountText = reviewCountText;
        this.discountText = discountText;
        this.stockText = stockText;
        this.shareText = shareText;
        this.wishlistText = wishlistText;
        this.wishlistAnimation = wishlistAnimation;
    }

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setProductTile(@Nullable ProductTileData productTile);

    public abstract void setHandler(@Nullable ProductTileHandler handler);

    /** The variables by their ids: 11 productTile, 17 handler, 36 position. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each branch casts the object to its setter's type. A null passes through, while an
        // object of another type throws ClassCastException.
        if (variableId == 11) {
            setProductTile((ProductTileData) variable);
        } else if (variableId == 17) {
            setHandler((ProductTileHandler) variable);
        } else if (variableId == 36) {
            setPosition((Integer) variable);
        } else {
            // An unknown id leaves every variable unchanged and reports false.
            return false;
        }
        return true;
    }
}
