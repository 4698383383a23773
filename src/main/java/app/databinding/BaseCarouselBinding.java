/*
 * Abstract base that holds the carousel layout's four views and the carousel model, with the
 * model's setter left to subclasses. The views are final, marked non-null and fixed at
 * construction. carouselModel is public and nullable, and starts null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorvilia.mobikul.models.homepage.Carousel;

/**
 * Base binding of image_carousel_layout: a tiled background, a label and a pager of banners.
 */
public abstract class BaseCarouselBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ConstraintLayout container;

    @Nullable
    public Carousel carouselModel;

    public BaseCarouselBinding(Object bindingComponent, View root, int localFieldCount,
                               ImageView backgroundImage, ViewPager viewPager, TextView labelText,
                               ConstraintLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundImage = backgroundImage;
        this.viewPager = viewPager;
        this.labelText = labelText;
        this.container = container;
    }

    /**
     * How the carousel reaches the views is up to the subclass. This base has no setVariable
     * routing for it.
     */
    public abstract void setCarousel(@Nullable Carousel carousel);
}
