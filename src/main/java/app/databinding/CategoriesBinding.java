/*
 * Declares the categories section binding: a category list and a view-all button kept as fields,
 * with nullable category data and a navigator as layout variables whose abstract setters a
 * subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.CatalogNavigator;
import com.lorvilia.mobikul.models.CategoriesData;

public abstract class CategoriesBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView categoriesList;

    @NonNull
    public final Button viewAllButton;


    @Nullable
    public CategoriesData categories;

    @Nullable
    public CatalogNavigator categoriesViewModel;

    /**
     * rootLayout is received but not stored, so only the list and the button are reachable from
     * the binding.
     */
    public CategoriesBinding(Object bindingComponent, View root, int localFieldCount,
                                LinearLayout rootLayout, RecyclerView categoriesList, Button viewAllButton) {
        super(bindingComponent, root, localFieldCount);
        this.categoriesList = categoriesList;
        this.viewAllButton = viewAllButton;
    }

    public abstract void setCategories(@Nullable CategoriesData categories);

    public abstract void setCategoriesViewModel(@Nullable CatalogNavigator categoriesViewModel);
}
