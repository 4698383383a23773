/*
 * Declares the binding contract for a category item layout: the container and image views are
 * captured at construction, and subclasses implement the setters for title, index, category data
 * and the holder model.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.ui.handlers.ContextHolder;

import com.lorvilia.mobikul.models.homepage.Category;

public abstract class CategoryBinding2 extends ViewDataBinding {

    public final LinearLayoutCompat container;

    public final AppCompatImageView image;

    public String mTitle;

    public Category mCategory;

    public ContextHolder mModel;

    public CategoryBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat container, AppCompatImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.image = image;
    }

    public abstract void setTitle(String title);
    /**
     * Unlike the other three setters, no matching field is declared here, so the subclass decides
     * where the index is kept.
     */
    public abstract void setIndex(Integer index);
    public abstract void setCategory(Category category);
    public abstract void setModel(ContextHolder holder);

}
