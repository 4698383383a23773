/*
 * Abstract base that keeps the banner carousel's pager, dot tabs, label and list, plus two
 * nullable variables, the indicator mode and the carousel. Both setters are left to subclasses. It
 * routes no setVariable ids of its own, so a concrete subclass must implement setVariable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorvilia.mobikul.models.homepage.Carousel;

/**
 * Base binding of banner_carousel_layout: a banner pager with its dots and label, and a list.
 */
public abstract class CarouselBaseBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout bannerDotsTabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TextView carouselLabel;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A boxed Integer, so it may be null until something sets it.
     */
    @Nullable
    public Integer indicatorMode;
    @Nullable
    public Carousel carousel;

    public CarouselBaseBinding(Object bindingComponent, View root, int localFieldCount,
                               TabLayout bannerDotsTabLayout, ViewPager viewPager, TextView carouselLabel,
                               RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.bannerDotsTabLayout = bannerDotsTabLayout;
        this.viewPager = viewPager;
        this.carouselLabel = carouselLabel;
        this.recyclerView = recyclerView;
    }

    public abstract void setIndicatorMode(@Nullable Integer indicatorMode);

    public abstract void setCarousel(@Nullable Carousel carousel);
}
