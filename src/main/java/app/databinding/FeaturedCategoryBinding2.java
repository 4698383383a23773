/*
 * Binds a featured category to a card: executeBindings shows the category name in productsLabel
 * and loads the category's image URL, with its dominant colour, into the round image view. The
 * card and the image each get a click listener, with ids 1 and 2, and either id makes onItemClick
 * open the catalog for the category's name and id through the view model. setVariable routes ids
 * 11 and 17 to setCategory and setFeaturedViewModel; each setter records a dirty bit and requests
 * a rebind, and executeBindings consumes the bits later.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.handlers.CatalogNavigator2;
import app.ui.items.ItemClickListener;

import com.google.android.material.card.MaterialCardView;
import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.models.homepage.FeaturedCategory;

import de.hdodenhof.circleimageview.CircleImageView;

public class FeaturedCategoryBinding2 extends FeaturedCategoryBinding implements ItemClickListener.ItemClickCallback {
    // values
    public long dirtyFlags = -1L;
    // views
    public final MaterialCardView cardView;
    public final CircleImageView categoryImage;
    // listeners
    public final View.OnClickListener onCardClick;
    public final View.OnClickListener onImageClick;

    public FeaturedCategoryBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 is the card, 1 the image and 2 the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private FeaturedCategoryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[2]);
        // The tags used to locate these views in the layout are cleared once they have been
        // mapped.
        this.productsLabel.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.categoryImage = (CircleImageView) bindings[1];
        this.categoryImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        onCardClick = new ItemClickListener(this, 1);
        onImageClick = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x4 is set; executeBindings reaches both its view groups through the 0x6
            // and 0x4 masks.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFeaturedViewModel(@Nullable CatalogNavigator2 featuredViewModel) {
        this.mFeaturedViewModel = featuredViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public void setCategory(@Nullable FeaturedCategory category) {
        this.mCategory = category;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Bit 0x1 marks the view model, 0x2 the category and 0x4 a full rebind; the bits are
        // copied and cleared under the lock, so a setter that runs during this pass causes another
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeaturedCategory category = this.mCategory;
        // field variables
        String categoryUrl = null;
        String categoryCategoryName = null;
        String categoryDominantColor = null;

        // Runs when the category was replaced (0x2) or on a full pass (0x4); with a null category
        // all three values stay null and are passed on as null. A view-model change alone (0x1)
        // updates nothing here.
        if ((dirtyFlags & 0x6L) != 0) {
            if (category != null) {
                // read category.url
                categoryUrl = category.getUrl();
                // read category.categoryName
                categoryCategoryName = category.getCategoryName();
                // read category.dominantColor
                categoryDominantColor = category.getDominantColor();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The same three values feed both calls, so the label and the image always come from
            // the same category.
            TextViewBindingAdapter.setText(this.productsLabel, categoryCategoryName);
            BindingAdapterUtils.setImageUrl(this.categoryImage, categoryUrl, categoryDominantColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener objects never change, so they are attached only on a full pass.
            this.cardView.setOnClickListener(onCardClick);
            this.categoryImage.setOnClickListener(onImageClick);
        }
    }

    @Override
    public final void onItemClick(int flag, View view) {
        // Both ids do the same thing; each reads both variables at click time and does nothing
        // while either is null.
        if (flag == 1) {
            CatalogNavigator2 featuredViewModel = this.mFeaturedViewModel;
            FeaturedCategory category = this.mCategory;
            if (featuredViewModel != null && category != null) {
                featuredViewModel.openCatalog(category.getCategoryName(), category.getCategoryId());
            }
        }
        else if (flag == 2) {
            CatalogNavigator2 featuredViewModel = this.mFeaturedViewModel;
            FeaturedCategory category = this.mCategory;
            if (featuredViewModel != null && category != null) {
                featuredViewModel.openCatalog(category.getCategoryName(), category.getCategoryId());
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Ids 11 and 17 match the ids the setters pass to notifyPropertyChanged. Unknown ids
        // return false so the caller can tell the variable is not part of this layout; a value of
        // the wrong type throws ClassCastException at the cast.
        if (11 == variableId) {
            setCategory((com.lorvilia.mobikul.models.homepage.FeaturedCategory) variable);
        }
        else if (17 == variableId) {
            setFeaturedViewModel((app.ui.handlers.CatalogNavigator2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
