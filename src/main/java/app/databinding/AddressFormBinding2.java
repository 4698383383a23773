/*
 * Holds a typed reference to each view of an address form layout, together with the data bound to
 * that layout, for a subclass to drive. The constructor passes the binding component, root view
 * and count to ViewDataBinding, then stores each view reference once in a final field, so callers
 * can use the views without lookups. The bound model, the actions handler and three nullable flags
 * are plain public fields. The abstract setters are where a subclass turns a new value into view
 * updates. No view logic runs in this class itself.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvilia.mobikul.models.user.AddressFormResponseModel;
import app.ui.handlers.AddressActions;

/**
 * Abstract, so it is never created directly. A concrete subclass supplies the setters below and
 * the binding logic that ViewDataBinding requires.
 */
public abstract class AddressFormBinding2 extends ViewDataBinding {


    @NonNull
    public final TextInputLayout streetLayout;
    @NonNull
    public final TextInputLayout cityLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final AppCompatAutoCompleteTextView countryField;
    @NonNull
    public final FloatingActionButton saveButton;
    @NonNull
    public final LinearLayout leftContainer;
    @NonNull
    public final LinearLayout rightContainer;
    @NonNull
    public final TextInputLayout postcodeLayout;
    @NonNull
    public final TextInputEditText phoneField;
    @NonNull
    public final TextInputLayout stateLayout;
    @NonNull
    public final TextInputLayout companyLayout;
    @NonNull
    public final TextInputLayout messageLayout;
    @NonNull
    public final LinearLayoutCompat regionRow;
    @NonNull
    public final TextInputLayout faxLayout;
    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final AppCompatTextView titleLabel;
    @NonNull
    public final AppCompatTextView subtitleLabel;
    @NonNull
    public final AppCompatSpinner countrySpinner;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final LinearLayout optionRow;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final AppCompatAutoCompleteTextView stateField;
    @NonNull
    public final TextInputLayout streetTwoLayout;
    @NonNull
    public final AppCompatTextView zipLabel;
    @NonNull
    public final TextInputLayout zipLayout;
    @NonNull
    public final TextInputEditText zipField;
    @NonNull
    public final TextInputLayout streetOneLayout;
    @NonNull
    public final TextInputEditText streetOneField;
    @NonNull
    public final TextInputLayout lastNameLayout;
    @NonNull
    public final TextInputEditText lastNameField;
    @NonNull
    public final TextInputLayout firstNameLayout;
    @NonNull
    public final TextInputEditText firstNameField;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final AppCompatTextView cityLabel;
    @NonNull
    public final AppCompatTextView countryLabel;
    @NonNull
    public final AppCompatSpinner regionSpinner;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final TextInputLayout confirmLayout;

    // Bound data
    public AddressFormResponseModel addressForm;
    /**
     * Together with addressForm above, this handler has no null annotation and no initial value.
     * It stays null until setViewModel or a direct assignment stores one.
     */
    public AddressActions viewModel;
    @Nullable
    public Boolean flagOne;
    @Nullable
    public Boolean flagTwo;
    @Nullable
    public Boolean flagThree;

    // Constructor
    public AddressFormBinding2(Object component, View root, int index,
                               TextInputLayout streetLayout, TextInputLayout cityLayout, NestedScrollView scrollView,
                               AppCompatAutoCompleteTextView countryField, FloatingActionButton saveButton,
                               LinearLayout leftContainer, LinearLayout rightContainer,
                               TextInputLayout postcodeLayout, TextInputEditText phoneField,
                               TextInputLayout stateLayout, TextInputLayout companyLayout,
                               TextInputLayout messageLayout, LinearLayoutCompat regionRow,
                               TextInputLayout faxLayout, TextInputLayout phoneLayout,
                               AppCompatTextView titleLabel, AppCompatTextView subtitleLabel,
                               AppCompatSpinner countrySpinner, AppCompatButton submitButton,
                               LinearLayout optionRow, TextInputLayout nameLayout,
                               AppCompatAutoCompleteTextView stateField, TextInputLayout streetTwoLayout,
                               AppCompatTextView zipLabel, TextInputLayout zipLayout,
                               TextInputEditText zipField, TextInputLayout streetOneLayout,
                               TextInputEditText streetOneField, TextInputLayout lastNameLayout,
                               TextInputEditText lastNameField, TextInputLayout firstNameLayout,
                               TextInputEditText firstNameField, TextInputLayout emailLayout,
                               AppCompatTextView cityLabel, AppCompatTextView countryLabel,
                               AppCompatSpinner regionSpinner,
                               TextInputLayout passwordLayout, TextInputLayout confirmLayout) {
        // Java requires the superclass constructor to run before any field is assigned. The
        // component, root and int count pass through unchanged as ViewDataBinding's three
        // arguments.
        super(component, root, index);
        // Each parameter goes into the field of the same name. Callers must pass the arguments in
        // exactly the declared order: many neighbouring parameters share a type, so a swap would
        // still compile and silently wire the wrong view.
        this.streetLayout = streetLayout;
        this.cityLayout = cityLayout;
        this.scrollView = scrollView;
        this.countryField = countryField;
        this.saveButton = saveButton;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.postcodeLayout = postcodeLayout;
        this.phoneField = phoneField;
        this.stateLayout = stateLayout;
        this.companyLayout = companyLayout;
        this.messageLayout = messageLayout;
        this.regionRow = regionRow;
        this.faxLayout = faxLayout;
        this.phoneLayout = phoneLayout;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.countrySpinner = countrySpinner;
        this.submitButton = submitButton;
        this.optionRow = optionRow;
        this.nameLayout = nameLayout;
        this.stateField = stateField;
        this.streetTwoLayout = streetTwoLayout;
        this.zipLabel = zipLabel;
        this.zipLayout = zipLayout;
        this.zipField = zipField;
        this.streetOneLayout = streetOneLayout;
        this.streetOneField = streetOneField;
        this.lastNameLayout = lastNameLayout;
        this.lastNameField = lastNameField;
        this.firstNameLayout = firstNameLayout;
        this.firstNameField = firstNameField;
        this.emailLayout = emailLayout;
        this.cityLabel = cityLabel;
        this.countryLabel = countryLabel;
        this.regionSpinner = regionSpinner;
        this.passwordLayout = passwordLayout;
        this.confirmLayout = confirmLayout;
    }

    /**
     * Each setter is left to the subclass, which must store the value and schedule whatever view
     * refresh it needs. Null is explicitly allowed for the three flags.
     */
    public abstract void setFlagOne(@Nullable Boolean flagOne);

    public abstract void setFlagTwo(@Nullable Boolean flagTwo);

    public abstract void setFlagThree(@Nullable Boolean flagThree);

    /**
     * Neither the model nor the handler setter carries a nullness annotation, so whether null is
     * accepted depends on the implementing subclass.
     */
    public abstract void setAddressForm(AddressFormResponseModel addressForm);

    public abstract void setViewModel(AddressActions viewModel);
}
