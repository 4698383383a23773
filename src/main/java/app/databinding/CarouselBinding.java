/*
 * Declares the carousel row binding: one RecyclerView kept as a field, a nullable Carousel
 * variable, and abstract setters for the carousel and a position.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.models.homepage.Carousel;

public abstract class CarouselBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;


    @Nullable
    public Carousel mCarousel;

    /**
     * carouselLabel is accepted but not stored, so only the list stays reachable from the binding.
     */
    public CarouselBinding(Object bindingComponent, View root, int localFieldCount,
                              TextView carouselLabel, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setCarousel(@Nullable Carousel carousel);

    /**
     * Unlike the carousel, the position has no field here, so a subclass decides what to do with
     * it.
     */
    public abstract void setPosition(@Nullable Integer position);
}
