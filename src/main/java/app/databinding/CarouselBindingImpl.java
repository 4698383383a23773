/*
 * Implements the carousel row binding. Setting a carousel marks a dirty bit and asks for a rebind,
 * and the rebind shows the list only when the carousel has at least one featured category. Dirty
 * state lives in one long of bit flags: 0x2 for the carousel and 0x4 for a full refresh. These
 * bits are read and cleared under the object's lock, so setters and the rebind can run on
 * different threads. The position variable is accepted but changes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.models.homepage.Carousel;

public class CarouselBindingImpl extends CarouselBinding {


    /**
     * Maps the label's view id to slot 2 of the array that mapBindings fills, so the constructor
     * can fetch the label by index.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.carousel_label, 2);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4, the
     * full-refresh bit.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout mboundView0;
    public CarouselBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills an array of 3 slots, which the
        // private constructor reads by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private CarouselBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (RecyclerView) bindings[1]
        );
        // Clears the tag the binding layout placed on the view for mapBindings, leaving the tag
        // free for other uses.
        this.recyclerView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        // Forces a first full bind, so the list's visibility is set even if no carousel is ever
        // passed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since the 0x4 bit alone already makes executeBindings
                // refresh every view.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, that is, between a setter or invalidateAll and the
            // next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCarousel(@Nullable Carousel Carousel) {
        this.mCarousel = Carousel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 11 is the one setVariable uses for the carousel, so property listeners hear of the
        // change under that id.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Empty: a position is accepted and dropped, sets no dirty bit and schedules no rebind.
     */
    @Override
    public void setPosition(@Nullable Integer Position) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable fields are registered and no field change ever
        // needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step. A setter that runs during the bind
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<com.lorvilia.mobikul.models.homepage.FeaturedCategory> carouselFeaturedCategories;
        int carouselFeaturedCategoriesSize = 0;
        com.lorvilia.mobikul.models.homepage.Carousel carousel = mCarousel;
        int carouselFeaturedCategoriesSizeInt0RecyclerViewAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        boolean carouselFeaturedCategoriesSizeInt0 = false;

        // Runs when the carousel changed (0x2) or on a full refresh (0x4); other bits skip the
        // work.
        if ((dirtyFlags & 0x6L) != 0) {



                if (carousel != null) {
                    // read carousel.featuredCategories
                    carouselFeaturedCategories = carousel.getFeaturedCategories();
                }
                else {
                    // A null carousel takes the same path as a null list and leaves the size at 0.
                    carouselFeaturedCategories = null;
                }


                // Example: 3 featured categories give size 3, so the test is true and the list is
                // VISIBLE. A null or empty list leaves the size at 0, so the test is false and the
                // list is GONE.
                if (carouselFeaturedCategories != null) {
                    // read carousel.featuredCategories.size()
                    carouselFeaturedCategoriesSize = carouselFeaturedCategories.size();
                }
                // read carousel.featuredCategories.size() > 0
                carouselFeaturedCategoriesSizeInt0 = carouselFeaturedCategoriesSize > 0;
            if((dirtyFlags & 0x6L) != 0) {
                if(carouselFeaturedCategoriesSizeInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read carousel.featuredCategories.size() > 0 ? View.VISIBLE : View.GONE
                carouselFeaturedCategoriesSizeInt0RecyclerViewAndroidViewViewGONEAndroidViewViewVISIBLE = ((carouselFeaturedCategoriesSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // GONE rather than INVISIBLE, so an empty carousel takes no room in the layout.
            this.recyclerView.setVisibility(carouselFeaturedCategoriesSizeInt0RecyclerViewAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for the two ids this layout declares: 11 for the carousel and 36 for
        // the position. Any other id returns false, so the caller knows the variable is not part
        // of this layout.
        if (11 == variableId) {
            setCarousel((com.lorvilia.mobikul.models.homepage.Carousel) variable);
        }
        else if (36 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
