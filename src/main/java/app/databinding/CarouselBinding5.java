/*
 * Declares the binding contract for a carousel layout: a subclass passes in the image, container,
 * list and title views, which are kept as final fields, and supplies the carousel data and its
 * handler through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.CarouselHandler;

import com.lorvilia.mobikul.models.homepage.Carousel;

public abstract class CarouselBinding5 extends ViewDataBinding {

    /**
     * Holds the carousel model; only a subclass's setCarousel implementation fills it, as this
     * class never assigns it.
     */
    public Carousel mCarousel;

    public CarouselHandler mViewModel;

    public final AppCompatImageView imageView;

    public final ConstraintLayout layout;

    public final RecyclerView recycler;

    public final TextView title;

    public CarouselBinding5(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, LinearLayout actionLayout, TextView title, ConstraintLayout layout, RecyclerView recycler) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.title = title;
        this.layout = layout;
        this.recycler = recycler;
    }

    public abstract void setCarousel(Carousel carousel);

    public abstract void setViewModel(CarouselHandler carouselHandler);

}
