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
 * The views of one product tile, with its position, the tile data and the tile handler as layout
 * variables.
 */
public abstract class ProductTileBinding extends ViewDataBinding {

    @NonNull
    public final TextView addToCartButton;

    @NonNull
    public final AppCompatTextView badgeLabel;

    @NonNull
    public final AppCompatTextView specialPrice;

    @NonNull
    public final TextView discountLabel;

    @NonNull
    public final TextView oldPrice;

    @NonNull
    public final AppCompatTextView productBrand;

    @NonNull
    public final AppCompatTextView productPrice;

    @NonNull
    public final ZoomImageView productImage;

    @NonNull
    public final TextView productStock;

    @NonNull
    public final TextView ratingLabel;

    @NonNull
    public final TextView reviewsLabel;

    @NonNull
    public final AppCompatTextView productShare;

    @NonNull
    public final AppCompatTextView productTitle;

    @NonNull
    public final RelativeLayout tileRoot;

    @NonNull
    public final LottieAnimationView wishlistAnimation;


    /**
     * The position is boxed, so it can be null, and no range is enforced here.
     */
    @Nullable
    public Integer mPosition;

    @Nullable
    public ProductTileData mProductTile;

    @Nullable
    public ProductTileHandler mProductViewModel;

    /**
     * brandLabel and cartControls are taken but not kept. Many views of the two text view types
     * come by position in an order unlike the fields, so a shifted argument still compiles but
     * fills the wrong field.
     */
    public ProductTileBinding(Object bindingComponent, View root, int localFieldCount,
                                 AppCompatTextView badgeLabel, AppCompatTextView specialPrice, RelativeLayout tileRoot, AppCompatTextView productBrand,
                                 AppCompatTextView brandLabel, LinearLayoutCompat cartControls, AppCompatTextView productPrice, TextView discountLabel,
                                 ZoomImageView productImage, AppCompatTextView productTitle, TextView oldPrice, TextView productStock, TextView ratingLabel,
                                 TextView reviewsLabel, AppCompatTextView productShare, TextView addToCartButton, LottieAnimationView wishlistAnimation
    ) {
        super(bindingComponent, root, localFieldCount);
        this.badgeLabel = badgeLabel;
        this.specialPrice = specialPrice;
        this.tileRoot = tileRoot;
        this.productBrand = productBrand;
        this.productPrice = productPrice;
        this.discountLabel = discountLabel;
        this.productImage = productImage;
        this.productTitle = productTitle;
        this.oldPrice = oldPrice;
        this.productStock = productStock;
        this.ratingLabel = ratingLabel;
        this.reviewsLabel = reviewsLabel;
        this.productShare = productShare;
        this.addToCartButton = addToCartButton;
        this.wishlistAnimation = wishlistAnimation;
    }

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setProductTile(@Nullable ProductTileData productTile);

    public abstract void setProductViewModel(@Nullable ProductTileHandler productViewModel);
}
