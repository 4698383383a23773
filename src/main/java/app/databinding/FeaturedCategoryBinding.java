/*
 * Declares the binding for one featured category: a products label view and two nullable
 * variables, the category and a navigator, set through abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ui.handlers.CatalogNavigator2;
import com.lorvilia.mobikul.models.homepage.FeaturedCategory;

public abstract class FeaturedCategoryBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView productsLabel;


    @Nullable
    public FeaturedCategory mCategory;

    @Nullable
    public CatalogNavigator2 mFeaturedViewModel;

    /**
     * Stores the label only; the binding component, root and observed-field count go to the base
     * class.
     */
    public FeaturedCategoryBinding(Object bindingComponent, View root, int localFieldCount,
                                      AppCompatTextView productsLabel) {
        super(bindingComponent, root, localFieldCount);
        this.productsLabel = productsLabel;
    }

    public abstract void setCategory(@Nullable FeaturedCategory category);

    public abstract void setFeaturedViewModel(@Nullable CatalogNavigator2 featuredViewModel);
}
