/*
 * Declares the views and variables shared by the third carousel style's bindings, leaving how each
 * variable is applied to subclasses. The constructor stores the four views a subclass passes in.
 * setVariable turns a numeric variable id, from layout inflation or from a caller, into the
 * matching abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.handlers.CarouselHandler;
import app.ui.handlers.ProductTileHandler;
import com.lorvilia.mobikul.models.homepage.Carousel;
import com.lorvilia.mobikul.models.homepage.HidePriceConfig;

/**
 * Binding base of product_carousel_third_layout: a header (image, title, background colour) over
 * the products layout that holds two rows of tiles.
 */
public abstract class ProductGridBinding extends ViewDataBinding {

    public final ImageView backgroundImage;

    public final TextView carouselTitle;

    public final ConstraintLayout carouselContainer;

    public final LinearLayout productsLayout;

    /**
     * The four variable fields are public and the base never assigns them, so they stay null until
     * a subclass or a caller does.
     */
    public Carousel carousel;

    public CarouselHandler carouselHandler;

    public ProductTileHandler productTileHandler;

    public HidePriceConfig hidePriceConfig;

    public ProductGridBinding(Object bindingComponent, View root, int localFieldCount, ImageView backgroundImage,
                              TextView carouselTitle, ConstraintLayout carouselContainer, LinearLayout productsLayout) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundImage = backgroundImage;
        this.carouselTitle = carouselTitle;
        this.carouselContainer = carouselContainer;
        this.productsLayout = productsLayout;
    }

    public abstract void setCarousel(Carousel carousel);

    public abstract void setCarouselHandler(CarouselHandler carouselHandler);

    public abstract void setProductTileHandler(ProductTileHandler productTileHandler);

    public abstract void setHidePriceConfig(HidePriceConfig hidePriceConfig);

    /** The variables by their ids: 11 carousel, 12 hidePriceConfig, 17 carouselHandler, 39 productTileHandler. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // For example, setVariable(12, config) calls setHidePriceConfig and returns true, while an
        // unknown id such as 5 changes nothing and returns false. A value of the wrong type throws
        // ClassCastException at the cast before any setter runs, and null passes through to the
        // setter.
        if (variableId == 11) {
            setCarousel((Carousel) variable);
        } else if (variableId == 12) {
            setHidePriceConfig((HidePriceConfig) variable);
        } else if (variableId == 17) {
            setCarouselHandler((CarouselHandler) variable);
        } else if (variableId == 39) {
            setProductTileHandler((ProductTileHandler) variable);
        } else {
            return false;
        }
        return true;
    }
}
