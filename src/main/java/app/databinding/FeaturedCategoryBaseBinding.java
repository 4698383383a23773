/*
 * Abstract base that holds the category name view of a featured category grid item. The category
 * and its handler are nullable public fields, and a subclass implements their setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ui.handlers.FeaturedCategoryHandler;
import com.lorvilia.mobikul.models.homepage.FeaturedCategory;

/**
 * Base binding of item_featured_category_grid: the category name; the category and its handler.
 */
public abstract class FeaturedCategoryBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView mCategoryNameTextView;

    /**
     * Both variables stay null until their setters run.
     */
    @Nullable
    public FeaturedCategory category;
    @Nullable
    public FeaturedCategoryHandler handler;

    public FeaturedCategoryBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                       AppCompatTextView mCategoryNameTextView) {
        super(bindingComponent, root, localFieldCount);
        this.mCategoryNameTextView = mCategoryNameTextView;
    }

    /**
     * Abstract, so the subclass decides how a new handler reaches the views and whether it
     * triggers a rebind.
     */
    public abstract void setHandler(@Nullable FeaturedCategoryHandler handler);

    public abstract void setCategory(@Nullable FeaturedCategory category);
}
