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
 * The address form views: each text field comes as a layout paired with its input, plus the
 * country spinner.
 */
public abstract class AddressFormBinding extends ViewDataBinding {

    @NonNull
    public final TextInputLayout cityLayout;

    @NonNull
    public final TextInputEditText cityInput;

    @NonNull
    public final TextInputLayout companyLayout;

    @NonNull
    public final TextInputEditText companyInput;

    @NonNull
    public final AppCompatSpinner countrySpinner;

    @NonNull
    public final TextInputLayout firstNameLayout;

    @NonNull
    public final TextInputEditText firstNameInput;

    @NonNull
    public final TextInputLayout lastNameLayout;

    @NonNull
    public final TextInputEditText lastNameInput;


    @Nullable
    public AddressViewModel mAddressViewModel;

    /**
     * This is a boxed Boolean, so it can be null as well as true or false.
     */
    @Nullable
    public Boolean mIsEnabled;

    /**
     * Each input comes before its layout here, the reverse of the field order. Four parameters
     * share each type, so swapping two inputs still compiles but binds the wrong field.
     */
    public AddressFormBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText cityInput, TextInputLayout cityLayout,
                                 TextInputEditText companyInput, TextInputLayout companyLayout, AppCompatSpinner countrySpinner, TextInputEditText firstNameInput,
                                 TextInputLayout firstNameLayout, TextInputEditText lastNameInput, TextInputLayout lastNameLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cityInput = cityInput;
        this.cityLayout = cityLayout;
        this.companyInput = companyInput;
        this.companyLayout = companyLayout;
        this.countrySpinner = countrySpinner;
        this.firstNameInput = firstNameInput;
        this.firstNameLayout = firstNameLayout;
        this.lastNameInput = lastNameInput;
        this.lastNameLayout = lastNameLayout;
    }

    public abstract void setAddressViewModel(@Nullable AddressViewModel addressViewModel);

    public abstract void setIsEnabled(@Nullable Boolean isEnabled);
}
