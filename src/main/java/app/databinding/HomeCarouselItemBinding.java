/*
 * Declares the binding for one home carousel item: a banner image, a caption and the item's
 * container. It has four nullable variables: the carousel, the hide-price setting and two
 * handlers. setVariable maps numeric variable ids to the four abstract setters, so inflating code
 * can pass variables by id without knowing this type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.handlers.CarouselHandler;
import app.ui.handlers.ProductTileHandler;
import com.lorvilia.mobikul.models.homepage.Carousel;
import com.lorvilia.mobikul.models.homepage.HidePriceConfig;

public abstract class HomeCarouselItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final ConstraintLayout itemContainer;

    @Nullable
    public Carousel mCarousel;

    @Nullable
    public HidePriceConfig mHidePriceConfig;

    @Nullable
    public CarouselHandler mCarouselItemViewModel;

    @Nullable
    public ProductTileHandler mProductViewModel;

    /**
     * imageContainer is received but not kept; the other three views are stored as given.
     */
    public HomeCarouselItemBinding(Object bindingComponent, View root, int localFieldCount,
                                      ImageView bannerImage, LinearLayout imageContainer, TextView captionText, ConstraintLayout itemContainer) {
        super(bindingComponent, root, localFieldCount);
        this.bannerImage = bannerImage;
        this.captionText = captionText;
        this.itemContainer = itemContainer;
    }

    public abstract void setCarousel(@Nullable Carousel carousel);

    public abstract void setHidePriceConfig(@Nullable HidePriceConfig hidePriceConfig);

    public abstract void setCarouselItemViewModel(@Nullable CarouselHandler carouselItemViewModel);

    public abstract void setProductViewModel(@Nullable ProductTileHandler productViewModel);

    /**
     * The variables by their ids: 11 carousel, 12 hidePriceConfig, 17 carouselItemViewModel, 39
     * productViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 11) {
            // The cast accepts null and throws ClassCastException for an object of another type;
            // the same holds for each branch below.
            setCarousel((Carousel) variable);
        } else if (variableId == 12) {
            setHidePriceConfig((HidePriceConfig) variable);
        } else if (variableId == 17) {
            setCarouselItemViewModel((CarouselHandler) variable);
        } else if (variableId == 39) {
            setProductViewModel((ProductTileHandler) variable);
        } else {
            // An unknown id returns false without touching any variable, so the caller can tell
            // the layout has no such variable.
            return false;
        }
        return true;
    }
}
