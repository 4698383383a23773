/*
 * Abstract data-binding base for the price request form. The constructor stores the views it is
 * handed in public final fields, and the four layout variables live in protected fields that a
 * concrete subclass reaches through the abstract setters. The getters return those fields as they
 * stand, so each one reads null until something has stored a value in it. Views are reached
 * through the public fields, and variables go in through the setters.
 */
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
 * The price request form (fragment_hide_signup): name, email, phone and comment fields with their
 * layouts and the sign-up check box, and the variables loading, productId, form and options.
 */
public abstract class AddToCartPopupBinding extends ViewDataBinding {

    public final TextInputEditText commentInput;
    public final TextInputLayout commentLayout;
    public final TextInputEditText telephoneInput;
    public final TextInputLayout nameLayout;
    public final TextInputEditText nameInput;
    public final TextInputLayout emailLayout;
    public final TextInputEditText emailInput;
    public final TextInputLayout phoneNumberLayout;
    public final RelativeLayout container;
    public final AppCompatCheckBox checkBox;
    /**
     * Presenter handed in as a layout variable; outside a subclass it can only be read back
     * through getOptions.
     */
    protected AddToCartPresenter options;
    protected String productId;
    /**
     * Boxed, so an unset value (null) stays distinct from false.
     */
    protected Boolean loading;
    protected AddToCartRequestPopupForm form;

    /** The views in the order the implementation reads them from its slots; spacer1 is not kept. */
    public AddToCartPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText commentInput, TextInputLayout commentLayout, TextInputEditText emailInput, TextInputLayout nameLayout, TextInputEditText nameInput, TextInputLayout emailLayout, View spacer1, TextInputEditText telephoneInput, TextInputLayout phoneNumberLayout, RelativeLayout container, AppCompatCheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are assigned by parameter name, not by position, so the constructor's argument
        // order (comment, email, name…) can differ from the field order above without views
        // getting mixed up.
        this.commentInput = commentInput;
        this.commentLayout = commentLayout;
        this.emailInput = emailInput;
        this.nameLayout = nameLayout;
        this.nameInput = nameInput;
        this.emailLayout = emailLayout;
        this.telephoneInput = telephoneInput;
        this.phoneNumberLayout = phoneNumberLayout;
        this.container = container;
        this.checkBox = checkBox;
    }

    public AddToCartPresenter getOptions() {
        return options;
    }

    public String getProductId() {
        return productId;
    }

    public Boolean getLoading() {
        return loading;
    }

    public AddToCartRequestPopupForm getForm() {
        return form;
    }

    public abstract void setOptions(AddToCartPresenter Options);

    public abstract void setProductId(String ProductId);

    public abstract void setLoading(Boolean Loading);

    public abstract void setForm(AddToCartRequestPopupForm Form);
}
