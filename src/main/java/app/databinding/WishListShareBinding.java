/*
 * Abstract binding for a wish-list share form with a text input layout, carrying the form model, a
 * loading flag and a WishListSharer. The three variables are protected, so outside code reads them
 * through the getters and changes them only through the abstract setters that subclasses
 * implement. loading is a boxed Boolean and may be null.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.lorvilia.mobikul.models.user.WishListShareFormModel;

import app.ui.handlers.WishListSharer;

public abstract class WishListShareBinding extends ViewDataBinding {
    public WishListShareBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputLayout inputLayout, TextInputLayout nameInputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputLayout = inputLayout;
    }
    protected WishListShareFormModel shareForm;

    protected Boolean loading;

    protected WishListSharer viewModel;

    public WishListShareFormModel getShareForm() {
        return shareForm;
    }

    public Boolean getLoading() {
        return loading;
    }

    public WishListSharer getViewModel() {
        return viewModel;
    }

    public abstract void setShareForm(WishListShareFormModel shareForm);
    public abstract void setLoading(Boolean loading);
    public abstract void setViewModel(WishListSharer viewModel);
    // views
    public final TextInputLayout inputLayout;
}
