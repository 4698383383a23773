package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvilia.mobikul.customviews.ZoomImageView;
import com.lorvilia.mobikul.models.homepage.Carousel;
import com.lorvilia.mobikul.models.homepage.HidePriceConfig;

import app.ui.handlers.CarouselHandler;
import app.ui.handlers.ProductTileHandler;

/**
 * Binding for the product detail screen. The price and special-price parts are held as their own
 * binding objects rather than as views.
 */
public abstract class ProductDetailBinding extends ViewDataBinding {
    public final AppCompatTextView titleText, subtitleText;
    public final ImageView productImage;
    public final TextView priceText;
    public final AppCompatTextView specialPriceText;
    public final LinearLayoutCompat optionsContainer;
    public final AppCompatTextView discountText;
    public final TextView oldPriceText;
    public final AppCompatTextView stockText;
    public final TextView shippingText, skuText, brandText, ratingText, reviewText;
    public final LottieAnimationView loadingAnimation;
    public final ZoomImageView zoomImage;
    public final ConstraintLayout contentLayout;
    public final ProductTileBinding5 priceLayout;
    public final ProductTileBinding5 specialPriceLayout;

    public HidePriceConfig hidePriceConfig;
    public Carousel carousel;
    public CarouselHandler detailViewModel;
    public ProductTileHandler optionsViewModel;

    /**
     * Arguments are positional and five are plain TextViews. Swapping any of them still compiles
     * and binds the wrong view. The zoomImageView layout argument is accepted but not stored. Note
     * that zoomImage holds the ZoomImageView argument instead.
     */
    public ProductDetailBinding(Object bindingComponent, View root, int localFieldCount,
                                AppCompatTextView titleText, AppCompatTextView subtitleText, ImageView productImage, LinearLayout zoomImageView,
                                TextView priceText, ConstraintLayout contentLayout, AppCompatTextView specialPriceText, LinearLayoutCompat optionsContainer,
                                AppCompatTextView discountText, ProductTileBinding5 priceLayout, ProductTileBinding5 specialPriceLayout,
                                TextView oldPriceText, ZoomImageView zoomImage, AppCompatTextView stockText, TextView shippingText,
                                TextView skuText, TextView brandText, TextView ratingText, TextView reviewText, LottieAnimationView loadingAnimation) {
        // All final fields declared above must be assigned here. The assignment order does not
        // need to match the declaration order.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.productImage = productImage;
        this.priceText = priceText;
        this.contentLayout = contentLayout;
        this.specialPriceText = specialPriceText;
        this.optionsContainer = optionsContainer;
        this.discountText = discountText;
        this.priceLayout = priceLayout;
        this.specialPriceLayout = specialPriceLayout;
        this.oldPriceText = oldPriceText;
        this.zoomImage = zoomImage;
        this.stockText = stockText;
        this.shippingText = shippingText;
        this.skuText = skuText;
        this.brandText = brandText;
        this.ratingText = ratingText;
        this.reviewText = reviewText;
        this.loadingAnimation = loadingAnimation;
    }

    /**
     * Setters are abstract. Assigning the public variable fields directly does not call them.
     */
    public abstract void setDetailViewModel(CarouselHandler detailViewModel);

    public abstract void setOptionsViewModel(ProductTileHandler optionsViewModel);

    public abstract void setCarousel(Carousel carousel);

    public abstract void setHidePriceConfig(HidePriceConfig config);
}
