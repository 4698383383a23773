/*
 * Abstract base for a category row. It holds the category and its handler, both public and
 * nullable, and setVariable routes id 11 to the category setter and id 17 to the handler setter.
 * Subclasses implement both setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.homepage.Category;

import app.ui.handlers.ContextHolder;

/**
 * Base binding of a category row: the category and the handler (holding the screen) that opens
 * it.
 */
public abstract class CategoryItemBase extends ViewDataBinding {
    @Nullable
    public Category category;
    @Nullable
    public ContextHolder categoryHandler;

    public CategoryItemBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setCategory(@Nullable Category category);

    public abstract void setCategoryHandler(@Nullable ContextHolder categoryHandler);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each matched id falls through to the shared return true, while any other id returns
        // false first. Null values reach the setters unchanged.
        if (11 == variableId) {
            setCategory((Category) variable);
        } else if (17 == variableId) {
            setCategoryHandler((ContextHolder) variable);
        } else {
            return false;
        }
        return true;
    }
}
