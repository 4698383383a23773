package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvilia.mobikul.models.homepage.AddToCartRequestPopupForm;

import app.ui.handlers.AddToCartPresenter;

/**
 * Popup form binding. It exposes the editable fields, their layouts and a checkbox, and takes four
 * variables through abstract setters.
 */
public abstract class AddToCartPopupBinding extends ViewDataBinding {

    public final TextInputEditText nameField;
    public final TextInputEditText phoneField;
    public final TextInputLayout nameLayout;
    public final TextInputEditText emailField;
    public final TextInputLayout emailLayout;
    public final TextInputEditText messageField;
    public final RelativeLayout container;
    public final AppCompatCheckBox checkBox;
    public AddToCartPresenter mOptions;
    public String mProductId;
    public Boolean mAddToCartChecked;
    public AddToCartRequestPopupForm mForm;
    public final TextInputLayout messageLayout;

    /**
     * phoneLayout and spacer1 are accepted but not stored. Callers must still pass them in
     * position, because every view parameter is positional.
     */
    public AddToCartPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText nameField, TextInputLayout phoneLayout, TextInputEditText phoneField, TextInputLayout nameLayout, TextInputEditText emailField, TextInputLayout emailLayout, View spacer1, TextInputEditText messageField, TextInputLayout messageLayout, RelativeLayout container, AppCompatCheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameField = nameField;
        this.phoneField = phoneField;
        this.nameLayout = nameLayout;
        this.emailField = emailField;
        this.emailLayout = emailLayout;
        this.messageField = messageField;
        this.messageLayout = messageLayout;
        this.container = container;
        this.checkBox = checkBox;
    }

    public abstract void setOptions(AddToCartPresenter Options);

    public abstract void setProductId(String ProductId);

    public abstract void setAddToCartChecked(Boolean AddToCartChecked);

    public abstract void setForm(AddToCartRequestPopupForm Form);
}
