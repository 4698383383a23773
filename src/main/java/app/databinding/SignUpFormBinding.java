/*
 * Base binding for a sign-up form layout. The constructor stores a long list of inputs, text
 * layouts, spinners and containers as final fields, and four data objects sit behind abstract
 * setters and plain getters. setVariable maps ids 11, 17 and 31 to the form model, the view model
 * and the optional-fields flag. The getters return the protected fields, which only subclass
 * setters can fill.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvilia.mobikul.models.user.CountryData;
import com.lorvilia.mobikul.models.user.SignUpFormModel;

import app.ui.handlers.ActivityResultHandler;

public abstract class SignUpFormBinding extends ViewDataBinding {

    /**
     * Over forty positional arguments, many of them TextInputLayout or AppCompatTextView, so a
     * swapped pair compiles and binds the wrong view; match the caller's order exactly.
     */
    public SignUpFormBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout
            , TextInputLayout nameLayout, TextInputLayout emailLayout, TextInputLayout passwordLayout
            , AppCompatAutoCompleteTextView countryField, TextInputLayout phoneLayout, TextInputLayout cityLayout
            , TextInputLayout zipLayout, AppCompatTextView tipText, AppCompatAutoCompleteTextView stateField, TextInputLayout streetLayout
            , LinearLayoutCompat optionsContainer, View divider, TextInputLayout companyLayout
            , LinearLayoutCompat buttonContainer, TextInputLayout mobileLayout, TextInputLayout faxLayout,
                                     AppCompatTextView titleText, AppCompatImageView logoImage, LinearLayout genderContainer, TextInputLayout dobLayout, TextInputLayout taxLayout,
                                     AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatSpinner countrySpinner, TextInputLayout addressLayout,
                                     TextInputEditText nameInput, AppCompatCheckBox subscribeCheckBox, RelativeLayout termsContainer,
                                     AppCompatAutoCompleteTextView regionField, TextInputLayout regionLayout, TextInputEditText emailInput, TextInputLayout secondaryPhoneLayout,
                                     TextInputEditText passwordInput, TextInputLayout confirmLayout, TextInputEditText confirmInput,
                                     TextInputLayout addressTwoLayout, TextInputEditText addressInput, TextInputLayout zipInputLayout,
                                     AppCompatTextView errorText, AppCompatTextView helperText, AppCompatSpinner stateSpinner,
                                     TextInputLayout taxIdLayout, TextInputLayout vatLayout) {
        // Each stored argument is copied to the field of the same name and none is checked for
        // null, so a missing view shows up only when its field is used.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.countryField = countryField;
        this.phoneLayout = phoneLayout;
        this.cityLayout = cityLayout;
        this.zipLayout = zipLayout;
        this.stateField = stateField;
        this.streetLayout = streetLayout;
        this.optionsContainer = optionsContainer;
        this.divider = divider;
        this.companyLayout = companyLayout;
        this.buttonContainer = buttonContainer;
        this.mobileLayout = mobileLayout;
        this.faxLayout = faxLayout;
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.genderContainer = genderContainer;
        this.dobLayout = dobLayout;
        this.taxLayout = taxLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.countrySpinner = countrySpinner;
        this.addressLayout = addressLayout;
        this.nameInput = nameInput;
        this.subscribeCheckBox = subscribeCheckBox;
        this.termsContainer = termsContainer;
        this.regionField = regionField;
        this.regionLayout = regionLayout;
        this.emailInput = emailInput;
        this.secondaryPhoneLayout = secondaryPhoneLayout;
        this.passwordInput = passwordInput;
        this.confirmLayout = confirmLayout;
        this.confirmInput = confirmInput;
        this.addressTwoLayout = addressTwoLayout;
        this.addressInput = addressInput;
        this.zipInputLayout = zipInputLayout;
        this.errorText = errorText;
        this.helperText = helperText;
        this.stateSpinner = stateSpinner;
        this.taxIdLayout = taxIdLayout;
        this.vatLayout = vatLayout;
    }

    public final AppCompatTextView titleText;
    /**
     * optionsContainer and buttonContainer are LinearLayoutCompat, while rootLayout and
     * genderContainer are plain LinearLayout, so casts must match these types.
     */
    public final LinearLayoutCompat optionsContainer, buttonContainer;
    public final LinearLayout rootLayout;
    public final AppCompatAutoCompleteTextView countryField, stateField;

    /**
     * Twenty TextInputLayout fields are declared here; only five edit texts are held directly, in
     * the TextInputEditText line below.
     */
    public final TextInputLayout nameLayout, emailLayout, passwordLayout,
            phoneLayout, cityLayout, zipLayout, streetLayout,
            companyLayout, mobileLayout, faxLayout, dobLayout, taxLayout,
            addressLayout, regionLayout, secondaryPhoneLayout, confirmLayout,
            addressTwoLayout, zipInputLayout, taxIdLayout, vatLayout;


    public final AppCompatImageView logoImage;
    public final LinearLayout genderContainer;
    public final AppCompatTextView labelOne, labelTwo, errorText, helperText;
    /**
     * divider is typed as a plain View, so only View methods are available without a cast.
     */
    public final View divider;
    public final AppCompatSpinner countrySpinner, stateSpinner;
    public final TextInputEditText nameInput,emailInput,passwordInput,confirmInput,addressInput;

    /**
     * subscribeCheckBox is an AppCompatCheckBox and termsContainer a RelativeLayout; neither is
     * tied to a bound variable in this class.
     */
    public final AppCompatCheckBox subscribeCheckBox;
    public final RelativeLayout termsContainer;
    public final AppCompatAutoCompleteTextView regionField;

    /**
     * Setters are abstract; the values are read back through the getters below.
     */
    public abstract void setViewModel(ActivityResultHandler viewModel);
    /**
     * Takes a boxed Boolean, so setVariable can pass null through for id 31.
     */
    public abstract void setShowOptional(Boolean showOptional);
    public abstract void setFormModel(SignUpFormModel data);
    public abstract void setCountryData(CountryData data);

    /**
     * Backing fields for the getters. This class never writes them, so each stays null until a
     * subclass setter assigns it.
     */
    protected ActivityResultHandler mViewModel;
    protected Boolean mIsSeller;
    protected SignUpFormModel mFormModel;
    protected CountryData mCountryData;

    public ActivityResultHandler getViewModel() {
        return mViewModel;
    }

    /**
     * Returns mIsSeller: the value given to setShowOptional comes back here only if the subclass
     * stores it in that field.
     */
    public Boolean getShowOptional() {
        return mIsSeller;
    }

    public SignUpFormModel getFormModel() {
        return mFormModel;
    }

    public CountryData getCountryData() {
        return mCountryData;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value of the wrong type throws ClassCastException at the cast; any id other than 11,
        // 17 or 31 returns false and calls no setter.
        switch (variableId) {
            case 11:
                setFormModel((SignUpFormModel) variable);
                return true;
            // Id 17 here expects an ActivityResultHandler. The same id means a different type in
            // other bindings, so the caller must pass the type this binding casts to.
            case 17:
                setViewModel((ActivityResultHandler) variable);
                return true;
            case 31:
                setShowOptional((Boolean) variable);
                return true;
        }
        return false;
    }

}
