/*
 * Holds the views of a lookup form as final fields, with two nullable variables: a view model and
 * an enabled flag. Each text field is kept twice. The TextInputLayout, the field ending in Til,
 * carries hints and errors, and the TextInputEditText inside it holds the typed text. The
 * constructor only stores what it is given, and the two abstract setters leave storing and
 * refreshing to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import app.ui.handlers.AddressViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The orders-and-returns (guest order lookup) form views: each text field comes as a layout paired
 * with its input, plus the spinner choosing whether the order is found by email or zip code.
 */
public abstract class AddressFormBinding extends ViewDataBinding {

    @NonNull
    public final TextInputLayout emailTil;

    @NonNull
    public final TextInputEditText email;

    @NonNull
    public final TextInputLayout lastNameTil;

    @NonNull
    public final TextInputEditText lastName;

    @NonNull
    public final AppCompatSpinner orderBySpinner;

    @NonNull
    public final TextInputLayout orderIdTil;

    @NonNull
    public final TextInputEditText orderId;

    @NonNull
    public final TextInputLayout zipTil;

    @NonNull
    public final TextInputEditText zip;


    @Nullable
    public AddressViewModel addressViewModel;

    /**
     * Boxed Boolean, so null is a third state besides true and false.
     */
    @Nullable
    public Boolean isEnabled;

    /**
     * Parameters alternate input then layout for each field. Inputs of different fields share one
     * type, as do the layouts, so swapping two of them still compiles and mixes up the fields.
     */
    public AddressFormBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText email, TextInputLayout emailTil,
                                 TextInputEditText lastName, TextInputLayout lastNameTil, AppCompatSpinner orderBySpinner, TextInputEditText orderId,
                                 TextInputLayout orderIdTil, TextInputEditText zip, TextInputLayout zipTil
    ) {
        super(bindingComponent, root, localFieldCount);
        this.email = email;
        this.emailTil = emailTil;
        this.lastName = lastName;
        this.lastNameTil = lastNameTil;
        this.orderBySpinner = orderBySpinner;
        this.orderId = orderId;
        this.orderIdTil = orderIdTil;
        this.zip = zip;
        this.zipTil = zipTil;
    }

    public abstract void setAddressViewModel(@Nullable AddressViewModel addressViewModel);

    public abstract void setIsEnabled(@Nullable Boolean isEnabled);
}
