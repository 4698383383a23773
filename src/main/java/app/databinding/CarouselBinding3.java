/*
 * Binds a homepage Carousel model onto a tiled background image, a label, a container background
 * colour and a pager height. Two dirty bits coordinate the work: setCarousel (or setVariable with
 * id 11) sets bit 1, and invalidateAll sets bit 2. executeBindings takes the bits out under the
 * object lock and applies only the groups they mark. The pager height depends on bit 2 alone, so
 * assigning a new carousel never resizes the pager.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.helpers.Utils;
import com.lorvilia.mobikul.models.homepage.Carousel;

public class CarouselBinding3 extends BaseCarouselBinding {
    /**
     * Bit 1 means the carousel changed and bit 2 means a full refresh; the initial -1 is replaced
     * by 2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public CarouselBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four binding slots: 0 is the container, 1 the image, 2 the label and 3 the pager, as the
        // private constructor unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private CarouselBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ViewPager) bindings[3], (TextView) bindings[2], (ConstraintLayout) bindings[0]);
        this.backgroundImage.setTag(null);
        this.viewPager.setTag(null);
        this.labelText.setTag(null);
        this.container.setTag(null);
        // Tagging the root with this binding lets it be looked up again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String carouselImage;
        String carouselLabel = null;
        String carouselColor = null;
        String carouselImage1 = null;
        // Reading and clearing under the lock means a setCarousel that arrives during binding sets
        // its bit again for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Carousel carouselModel = this.carouselModel;
        long heightFlags = dirtyFlags & 2;
        int viewPagerHeight = 0;
        // Integer division truncates: a 1000 px wide screen gives 2000 / 3 = 666 px.
        if (heightFlags != 0) {
            // the pager takes two thirds of the screen width as its height
            viewPagerHeight = ((Utils.getScreenWidth() * 2) / 3);
        }
        // Mask 3 covers both bits, so a full refresh also rebinds the model fields; with a null
        // model all three values stay null and are still passed to the adapters.
        if ((dirtyFlags & 3) != 0) {
            if (carouselModel != null) {
                carouselImage1 = carouselModel.getImage();
                carouselLabel = carouselModel.getLabel();
                carouselColor = carouselModel.getColor();
            }
            carouselImage = carouselImage1;
        } else {
            carouselImage = null;
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdapterUtils.setTiledBackgroundImageUrl(this.backgroundImage, carouselImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, carouselLabel);
            BindingAdapterUtils.setBackgroundColor(this.container, carouselColor);
        }
        if (heightFlags != 0) {
            BindingAdapterUtils.setLayoutHeight(this.viewPager, viewPagerHeight);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces a pending bit 1, which is harmless because mask 3 already
            // includes bit 2.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setCarousel(@Nullable Carousel carousel) {
        this.carouselModel = carousel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Id 11 is the same variable id that setVariable accepts.
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setCarousel((com.lorvilia.mobikul.models.homepage.Carousel) variable);
        }
        else {
            // Any id other than 11 is rejected, and the caller sees false.
            variableSet = false;
        }
        return variableSet;
    }
}
