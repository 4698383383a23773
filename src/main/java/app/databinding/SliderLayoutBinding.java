/*
 * Abstract data-binding base with no variables for a slider. It holds an ExtendedViewPager, a
 * HorizontalScrollView and a LinearLayoutCompat passed in by the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.customviews.ExtendedViewPager;

public abstract class SliderLayoutBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ExtendedViewPager sliderPager;
    @NonNull
    public final HorizontalScrollView scrollContainer;
    @NonNull
    public final LinearLayoutCompat sliderLayout;

    /**
     * The three views are stored in parameter order; ExtendedViewPager comes from the app's own
     * customviews package.
     */
    public SliderLayoutBinding(Object bindingComponent, View root, int localFieldCount, ExtendedViewPager sliderPager,
            HorizontalScrollView scrollContainer, LinearLayoutCompat sliderLayout) {
        super(bindingComponent, root, localFieldCount);
        this.sliderPager = sliderPager;
        this.scrollContainer = scrollContainer;
        this.sliderLayout = sliderLayout;
    }
}
