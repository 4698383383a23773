/*
 * Holds the views of an account-information form as final fields, plus three nullable layout
 * variables: a controller, the account data and an editing flag. The constructor receives every
 * view by position and only stores it. The binding component, root view and count of observed
 * local fields go to the data-binding base class. The setters for the three variables are
 * abstract, so a concrete subclass decides how a new value is stored and when the views refresh.
 * Code that handles the form reads the views straight from these public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.ui.handlers.AccountInfoController;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvilia.mobikul.models.user.AccountInfoResponseModel;

public abstract class AccountInfoBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final AppCompatSpinner countrySpinner;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final TextInputLayout cityLayout;

    @NonNull
    public final TextInputLayout companyLayout;

    @NonNull
    public final TextInputLayout dobLayout;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView emailLabel;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout faxLayout;

    @NonNull
    public final AppCompatSpinner genderSpinner;

    @NonNull
    public final AppCompatTextView genderText;

    @NonNull
    public final TextInputLayout firstNameLayout;

    @NonNull
    public final TextInputLayout lastNameLayout;

    @NonNull
    public final LinearLayoutCompat optionsContainer;

    @NonNull
    public final Switch newsletterSwitch;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final TextInputLayout postcodeLayout;

    @NonNull
    public final TextInputLayout regionLayout;

    @NonNull
    public final AppCompatTextView regionLabel;

    @NonNull
    public final AppCompatTextView helperText;

    @NonNull
    public final AppCompatSpinner stateSpinner;

    @NonNull
    public final AppCompatButton saveButton;

    @NonNull
    public final Switch smsSwitch;

    @NonNull
    public final TextInputLayout streetLayout;


    /**
     * Nothing in this class assigns it, so it holds whatever a subclass's setter stores and stays
     * null until then.
     */
    @Nullable
    public AccountInfoController viewModel;

    @Nullable
    public AccountInfoResponseModel accountInfo;

    /**
     * A boxed Boolean, so besides true and false it can be null before any value is set.
     */
    @Nullable
    public Boolean isEditing;

    /**
     * The 26 views arrive in an order unlike the fields, and four are kept under other names:
     * dobText becomes footerText, countryLabel becomes titleText, regionText becomes helperText
     * and regionSpinner becomes stateSpinner. Many parameters share a type, such as
     * TextInputLayout or AppCompatTextView, so a shifted argument still compiles but lands in the
     * wrong field.
     */
    public AccountInfoBinding(Object bindingComponent, View root, int localFieldCount,
                                 Switch newsletterSwitch, Switch smsSwitch, TextInputLayout cityLayout, TextInputLayout companyLayout, TextInputLayout dobLayout,
                                 AppCompatButton cancelButton, TextInputLayout emailLayout, TextInputLayout faxLayout, AppCompatTextView dobText, AppCompatTextView emailLabel,
                                 AppCompatSpinner genderSpinner, TextInputLayout firstNameLayout, LinearLayoutCompat editOptionsContainer, TextInputLayout lastNameLayout,
                                 TextInputLayout passwordLayout, TextInputLayout phoneLayout, TextInputLayout postcodeLayout, AppCompatTextView genderText,
                                 AppCompatTextView countryLabel, AppCompatSpinner countrySpinner, AppCompatButton saveButton, TextInputLayout regionLayout,
                                 AppCompatTextView regionLabel, AppCompatTextView regionText, AppCompatSpinner regionSpinner, TextInputLayout streetLayout
    ) {
        // localFieldCount tells the base class how many observable local fields this binding may
        // listen to.
        super(bindingComponent, root, localFieldCount);
        this.newsletterSwitch = newsletterSwitch;
        this.smsSwitch = smsSwitch;
        this.cityLayout = cityLayout;
        this.companyLayout = companyLayout;
        this.dobLayout = dobLayout;
        this.cancelButton = cancelButton;
        this.emailLayout = emailLayout;
        this.faxLayout = faxLayout;
        this.footerText = dobText;
        this.emailLabel = emailLabel;
        this.genderSpinner = genderSpinner;
        this.firstNameLayout = firstNameLayout;
        this.optionsContainer = editOptionsContainer;
        this.lastNameLayout = lastNameLayout;
        this.passwordLayout = passwordLayout;
        this.phoneLayout = phoneLayout;
        this.postcodeLayout = postcodeLayout;
        this.genderText = genderText;
        this.titleText = countryLabel;
        this.countrySpinner = countrySpinner;
        this.saveButton = saveButton;
        this.regionLayout = regionLayout;
        this.regionLabel = regionLabel;
        this.helperText = regionText;
        this.stateSpinner = regionSpinner;
        this.streetLayout = streetLayout;
    }

    /**
     * Abstract, like the two setters below: storing the value and scheduling a refresh of the
     * views is left to the implementing subclass.
     */
    public abstract void setViewModel(@Nullable AccountInfoController viewModel);

    public abstract void setAccountInfo(@Nullable AccountInfoResponseModel accountInfo);

    public abstract void setIsEditing(@Nullable Boolean isEditing);
}
