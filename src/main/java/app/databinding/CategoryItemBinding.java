/*
 * Abstract view binding for a category entry. It keeps the entry's linear layout and image view,
 * and declares four setters for a subclass to implement: name, position, category data and a
 * handler.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.handlers.ContextHolder;

import com.lorvilia.mobikul.models.homepage.Category;

public abstract class CategoryItemBinding extends ViewDataBinding {
    public final LinearLayout categoryLayout;
    public final ImageView categoryImage;
    /**
     * Only the category data has a backing field here; the name, position and handler setters have
     * no matching field in this class.
     */
    public Category mCategoryData;



    public CategoryItemBinding(Object bindingComponent, View root, int localFieldCount,
                                  LinearLayout categoryLayout, ImageView categoryImage) {
        super(bindingComponent, root, localFieldCount);
        this.categoryLayout = categoryLayout;
        this.categoryImage = categoryImage;
    }

    public abstract void setCategoryName(String CategoryName);

    public abstract void setCategoryPosition(Integer CategoryPosition);

    public abstract void setCategoryData(Category CategoryData);

    public abstract void setCategoryHandler(ContextHolder CategoryHandler);



}
