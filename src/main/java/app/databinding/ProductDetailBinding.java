/*
 * Holds the views of a product carousel layout and four bound objects: a carousel, a hide-price
 * configuration and two handlers. setVariable turns a variable id into a call to the matching
 * abstract setter, so a subclass supplies the actual view updates. All views are final and set
 * once by the constructor.
 */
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
 * Binding base of product_carousel_fourth_layout: a main product between two rows of tiles. The
 * tiles of the first row (priceLayout, specialPriceLayout) are held as their own binding objects
 * rather than as views.
 */
public abstract class ProductDetailBinding extends ViewDataBinding {
    /**
     * productName and newLabel are declared together but come from separate constructor arguments,
     * the first two after localFieldCount.
     */
    public final AppCompatTextView productName, newLabel;
    public final ImageView backgroundImage;
    public final TextView titleText;
    public final AppCompatTextView addToCartButton;
    public final LinearLayoutCompat priceContainer;
    public final AppCompatTextView discountText;
    public final TextView groupedPriceText;
    public final AppCompatTextView stockStatusText;
    /**
     * The five price TextViews share one type, so their constructor positions, not their types,
     * decide which view each field gets: old price, price, max, min, then separator.
     */
    public final TextView oldPriceText, priceText, maxPriceText, minPriceText, priceRangeSeparator;
    public final LottieAnimationView wishlistAnimation;
    /**
     * The product image is a ZoomImageView from the app's custom views, not a plain ImageView.
     */
    public final ZoomImageView productImage;
    public final ConstraintLayout carouselLayout;
    /**
     * Both tile fields share the ProductTileBinding5 type, so the constructor order alone decides
     * which one is priceLayout.
     */
    public final ProductTileBinding5 priceLayout;
    public final ProductTileBinding5 specialPriceLayout;

    /**
     * setVariable does not write these fields itself; it only calls the abstract setters.
     */
    public HidePriceConfig hidePriceConfig;
    public Carousel carousel;
    public CarouselHandler detailViewModel;
    public ProductTileHandler optionsViewModel;

    /**
     * Arguments are positional and several are plain TextViews. Swapping any of them still
     * compiles and binds the wrong view. The carouselHeading layout argument is accepted but not
     * stored.
     */
    public ProductDetailBinding(Object bindingComponent, View root, int localFieldCount,
                                AppCompatTextView productName, AppCompatTextView newLabel, ImageView backgroundImage, LinearLayout carouselHeading,
                                TextView titleText, ConstraintLayout carouselLayout, AppCompatTextView addToCartButton, LinearLayoutCompat priceContainer,
                                AppCompatTextView discountText, ProductTileBinding5 priceLayout, ProductTileBinding5 specialPriceLayout,
                                TextView groupedPriceText, ZoomImageView productImage, AppCompatTextView stockStatusText, TextView oldPriceText,
                                TextView priceText, TextView maxPriceText, TextView minPriceText, TextView priceRangeSeparator, LottieAnimationView wishlistAnimation) {
        // localFieldCount is passed straight to the base class; the rest of the constructor only
        // stores views, in argument order.
        super(bindingComponent, root, localFieldCount);
        this.productName = productName;
        this.newLabel = newLabel;
        this.backgroundImage = backgroundImage;
        this.titleText = titleText;
        this.carouselLayout = carouselLayout;
        this.addToCartButton = addToCartButton;
        this.priceContainer = priceContainer;
        this.discountText = discountText;
        this.priceLayout = priceLayout;
        this.specialPriceLayout = specialPriceLayout;
        this.groupedPriceText = groupedPriceText;
        this.productImage = productImage;
        this.stockStatusText = stockStatusText;
        this.oldPriceText = oldPriceText;
        this.priceText = priceText;
        this.maxPriceText = maxPriceText;
        this.minPriceText = minPriceText;
        this.priceRangeSeparator = priceRangeSeparator;
        this.wishlistAnimation = wishlistAnimation;
    }

    public abstract void setDetailViewModel(CarouselHandler detailViewModel);

    public abstract void setOptionsViewModel(ProductTileHandler optionsViewModel);

    public abstract void setCarousel(Carousel carousel);

    public abstract void setHidePriceConfig(HidePriceConfig config);

    /** The variables by their ids: 11 carousel, 12 hidePriceConfig, 17 detailViewModel, 39 optionsViewModel. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value of the wrong type throws ClassCastException at the cast, before any setter runs.
        // Ids outside the four listed fall to the else branch and return false with nothing
        // changed.
        if (variableId == 11) {
            setCarousel((Carousel) variable);
        } else if (variableId == 12) {
            setHidePriceConfig((HidePriceConfig) variable);
        } else if (variableId == 17) {
            setDetailViewModel((CarouselHandler) variable);
        } else if (variableId == 39) {
            setOptionsViewModel((ProductTileHandler) variable);
        } else {
            return false;
        }
        // Every matched id ends here, so true means exactly one setter was called.
        return true;
    }
}
