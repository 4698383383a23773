/*
 * Abstract binding for a layout with no exposed views, carrying a Category and a CatalogNavigator
 * that subclasses set through setCategory and setViewModel; the field named viewModel holds the
 * navigator.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.homepage.Category;

import app.ui.handlers.CatalogNavigator;

public abstract class CategoryBinding extends ViewDataBinding {
    public CategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public Category category;

    public CatalogNavigator viewModel;

    public abstract void setCategory(Category category);
    public abstract void setViewModel(CatalogNavigator viewModel);
}
