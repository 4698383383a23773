/*
 * Binds one AccountInfoResponseModel, an AccountInfoController and an isEditing flag to the
 * account-info form. executeBindings pushes model values and visibility rules into the views,
 * while the InverseBindingListener fields copy edits from text fields, switches and a spinner back
 * into the model. Setters and onFieldChange only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views whose masks match. Clicks reach onItemClick through three ItemClickListener instances,
 * each carrying the id that selects the date picker, the delete-account dialog or the save call.
 */
package app.databinding;

import android.app.DatePickerDialog;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.activities.AccountInfoActivity;
import com.lorvilia.mobikul.helpers.AlertDialogHelper;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.models.user.AccountInfoResponseModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.ui.handlers.AccountInfoController;
import app.ui.handlers.DatePickerListener;
import app.ui.handlers.DeleteAccountListener;
import app.ui.listeners.DismissDialogListener;
import app.ui.items.ItemClickListener;

/**
 * Adds the view lookup, change tracking and click dispatch to AccountInfoBinding, which holds the
 * accountInfo, viewModel and isEditing fields and most view fields used here. This object is
 * handed to each ItemClickListener so that clicks arrive in onItemClick.
 */
public class AccountInfoBinding2 extends AccountInfoBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Maps the resource ids of views that have an id but no binding expression to their slots in
     * the array built by mapBindings. Indices 37 to 41 come after slots 0 to 36, which the private
     * constructor reads directly.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a resource id to an array index, and the index must match the cast done
        // at the same index in the private constructor.
        sViewsWithIds.put(R.id.prefix_error, 37);
        sViewsWithIds.put(R.id.first_name, 38);
        sViewsWithIds.put(R.id.last_name, 39);
        sViewsWithIds.put(R.id.suffix_error, 40);
        sViewsWithIds.put(R.id.gender_error, 41);
    }

    /**
     * Views kept only by this class. Each is cast from a fixed index of the bindings array in the
     * private constructor, and a wrong index fails there with a ClassCastException.
     */
    public final android.widget.RelativeLayout rootLayout;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final com.google.android.material.textfield.TextInputEditText suffixEdit;
    public final com.google.android.material.textfield.TextInputEditText dobEdit;
    public final com.google.android.material.textfield.TextInputEditText taxEdit;
    public final com.google.android.material.textfield.TextInputEditText mobileEdit;
    public final com.google.android.material.textfield.TextInputEditText emailEdit;
    public final com.google.android.material.textfield.TextInputEditText currentPasswordEdit;
    public final com.google.android.material.textfield.TextInputEditText newPasswordEdit;
    public final com.google.android.material.textfield.TextInputEditText confirmNewPasswordEdit;
    public final androidx.appcompat.widget.AppCompatTextView titleText2;
    public final android.widget.ProgressBar progressBar;
    public final com.google.android.material.textfield.TextInputEditText prefixEdit;
    public final com.google.android.material.textfield.TextInputEditText firstNameEdit;
    public final com.google.android.material.textfield.TextInputEditText middleNameEdit;
    public final com.google.android.material.textfield.TextInputEditText lastNameEdit;
    // holder for onClick listeners
    public final android.view.View.OnClickListener saveClickListener;
    /**
     * Carries callback id 2 into onItemClick, which opens the delete-account confirmation dialog.
     */
    public final android.view.View.OnClickListener deleteAccountClickListener;
    /**
     * Carries callback id 1, which opens the date-of-birth picker; it is attached to dobEdit on a
     * full rebind.
     */
    public final android.view.View.OnClickListener dobClickListener;
    // holder for creating two way observer
    public InverseBindingListener emailCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the newsletterSwitch checked state into the model's email-change flag. The
            // reverse path is the 0x29 branch of executeBindings, which sets the switch from that
            // flag.
            boolean emailCheckedinputVarBut = newsletterSwitch.isChecked();
            // Reads accountInfo once into a local so the null check and the setter see the same
            // object. While no model is set, the edit is dropped rather than stored.
            AccountInfoResponseModel accountInfoRef = accountInfo;
            if (accountInfoRef != null) {
                accountInfoRef.setChangesEmailChecked(emailCheckedinputVarBut);
            }
        }
    };
    public InverseBindingListener passwordCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Uses the same pattern for smsSwitch and feeds the password-change flag, which the
            // 0x31 branch of executeBindings reads back.
            boolean passwordCheckedinputVarBut = smsSwitch.isChecked();
            AccountInfoResponseModel accountInfoRef = accountInfo;
            if (accountInfoRef != null) {
                accountInfoRef.setChangesPasswordChecked(passwordCheckedinputVarBut);
            }
        }
    };
    public InverseBindingListener genderSelectedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores the countrySpinner position as the model's genderValue. executeBindings calls
            // setSelection only when the position differs, so writing the value back does not
            // loop.
            int genderSelectedinputVarBut = countrySpinner.getSelectedItemPosition();
            AccountInfoResponseModel accountInfoRef = accountInfo;
            if (accountInfoRef != null) {
                accountInfoRef.setGenderValue(genderSelectedinputVarBut);
            }
        }
    };
    // holder for field change callbacks
    public InverseBindingListener suffixChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text listeners share one shape: getTextString reads the field's current text as
            // a String on every change, and the value goes to the matching model setter only when
            // a model is bound.
            String suffixChangedinputVarBut = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(suffixEdit);
            AccountInfoResponseModel accountInfoRef = accountInfo;
            if (accountInfoRef != null) {
                accountInfoRef.setSuffixValue(suffixChangedinputVarBut);
            }
        }
    };
    public InverseBindingListener dobChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // dobEdit also has a click listener (callback id 1). Whatever text ends up in the
            // field reaches setDobValue through this watcher.
            String dobChangedinputVarBut = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(dobEdit);
            AccountInfoResponseModel accountInfoRef = accountInfo;
            if (accountInfoRef != null) {
                accountInfoRef.setDobValue(dobChangedinputVarBut);
            }
        }
    };
    public InverseBindingListener taxChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String taxChangedinputVarBut = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(taxEdit);
            AccountInfoResponseModel accountInfoRef = accountInfo;
            if (accountInfoRef != null) {
                accountInfoRef.setTaxValue(taxChangedinputVarBut);
            }
        }
    };
    public InverseBindingListener mobileChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String mobileChangedinputVarBut = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mobileEdit);
            AccountInfoResponseModel accountInfoRef = accountInfo;
            if (accountInfoRef != null) {
                accountInfoRef.setMobile(mobileChangedinputVarBut);
            }
        }
    };
    public InverseBindingListener emailChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String emailChangedinputVarBut = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEdit);
            AccountInfoResponseModel accountInfoRef = accountInfo;
            if (accountInfoRef != null) {
                accountInfoRef.setEmail(emailChangedinputVarBut);
            }
        }
    };

    public InverseBindingListener currentPasswordChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Password fields are copied into the model as plain strings on every change, and
            // executeBindings writes the model's values back into them on each 0x21 rebind.
            String currentPasswordChangedinputVarBut = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(currentPasswordEdit);
            AccountInfoResponseModel accountInfoRef = accountInfo;
            if (accountInfoRef != null) {
                accountInfoRef.setCurrentPassword(currentPasswordChangedinputVarBut);
            }
        }
    };
    public InverseBindingListener newPasswordChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newPasswordChangedinputVarBut = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPasswordEdit);
            AccountInfoResponseModel accountInfoRef = accountInfo;
            if (accountInfoRef != null) {
                accountInfoRef.setNewPassword(newPasswordChangedinputVarBut);
            }
        }
    };
    public InverseBindingListener confirmNewPasswordChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String confirmNewPasswordChangedinputVarBut = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmNewPasswordEdit);
            AccountInfoResponseModel accountInfoRef = accountInfo;
            if (accountInfoRef != null) {
                accountInfoRef.setConfirmNewPassword(confirmNewPasswordChangedinputVarBut);
            }
        }
    };
    public InverseBindingListener prefixChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String prefixChangedinputVarBut = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(prefixEdit);
            AccountInfoResponseModel accountInfoRef = accountInfo;
            if (accountInfoRef != null) {
                accountInfoRef.setPrefixValue(prefixChangedinputVarBut);
            }
        }
    };
    public InverseBindingListener firstNameChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String firstNameChangedinputVarBut = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameEdit);
            AccountInfoResponseModel accountInfoRef = accountInfo;
            if (accountInfoRef != null) {
                accountInfoRef.setFirstName(firstNameChangedinputVarBut);
            }
        }
    };
    public InverseBindingListener middleNameChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String middleNameChangedinputVarBut = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(middleNameEdit);
            AccountInfoResponseModel accountInfoRef = accountInfo;
            if (accountInfoRef != null) {
                accountInfoRef.setMiddleName(middleNameChangedinputVarBut);
            }
        }
    };
    public InverseBindingListener lastNameChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String lastNameChangedinputVarBut = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameEdit);
            AccountInfoResponseModel accountInfoRef = accountInfo;
            if (accountInfoRef != null) {
                accountInfoRef.setLastName(lastNameChangedinputVarBut);
            }
        }
    };
    // bits: 0x1 accountInfo, 0x2 viewModel, 0x4 isEditing, 0x8 / 0x10 accountInfo fields, 0x20 full rebind
    public long dirtyFlags = -1L;

    public AccountInfoBinding2(DataBindingComponent bindingComponent, View root) {
        // 42 is the size of the array that mapBindings returns: slots 0 to 36 plus the five
        // sViewsWithIds entries at 37 to 41.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, null, sViewsWithIds));
    }

    /**
     * Receives the filled bindings array, hands typed views to the superclass constructor, then
     * keeps its own views from the same array.
     */
    private AccountInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields. Only accountInfo is tracked, as slot 0 in
        // the updateRegistration call in setAccountInfo.
        super(bindingComponent, root, 1
                , (android.widget.Switch) bindings[22]
                , (android.widget.Switch) bindings[25]
                , (com.google.android.material.textfield.TextInputLayout) bindings[30]
                , (com.google.android.material.textfield.TextInputLayout) bindings[26]
                , (com.google.android.material.textfield.TextInputLayout) bindings[14]
                , (androidx.appcompat.widget.AppCompatButton) bindings[34]
                , (com.google.android.material.textfield.TextInputLayout) bindings[23]
                , (com.google.android.material.textfield.TextInputLayout) bindings[38]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[21]
                , (com.google.android.material.textfield.TextInputLayout) bindings[39]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[33]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (com.google.android.material.textfield.TextInputLayout) bindings[18]
                , (com.google.android.material.textfield.TextInputLayout) bindings[28]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[35]
                , (com.google.android.material.textfield.TextInputLayout) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[11]
                , (com.google.android.material.textfield.TextInputLayout) bindings[16]
        );
        // Each looked-up view has its tag cleared, so layout tags do not stay on the views once
        // lookup is done.
        this.newsletterSwitch.setTag(null);
        this.smsSwitch.setTag(null);
        this.firstNameLayout.setTag(null);
        this.lastNameLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.saveButton.setTag(null);
        this.phoneLayout.setTag(null);
        this.titleText.setTag(null);
        this.countrySpinner.setTag(null);
        this.optionsContainer.setTag(null);
        // Views not passed to the superclass are taken from the same array here and have their
        // tags cleared the same way.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.suffixEdit = (com.google.android.material.textfield.TextInputEditText) bindings[13];
        this.suffixEdit.setTag(null);
        this.dobEdit = (com.google.android.material.textfield.TextInputEditText) bindings[15];
        this.dobEdit.setTag(null);
        this.taxEdit = (com.google.android.material.textfield.TextInputEditText) bindings[17];
        this.taxEdit.setTag(null);
        this.mobileEdit = (com.google.android.material.textfield.TextInputEditText) bindings[19];
        this.mobileEdit.setTag(null);
        this.emailEdit = (com.google.android.material.textfield.TextInputEditText) bindings[24];
        this.emailEdit.setTag(null);
        this.currentPasswordEdit = (com.google.android.material.textfield.TextInputEditText) bindings[27];
        this.currentPasswordEdit.setTag(null);
        this.newPasswordEdit = (com.google.android.material.textfield.TextInputEditText) bindings[29];
        this.newPasswordEdit.setTag(null);
        this.confirmNewPasswordEdit = (com.google.android.material.textfield.TextInputEditText) bindings[31];
        this.confirmNewPasswordEdit.setTag(null);
        this.titleText2 = (androidx.appcompat.widget.AppCompatTextView) bindings[32];
        this.titleText2.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[36];
        this.progressBar.setTag(null);
        this.prefixEdit = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.prefixEdit.setTag(null);
        this.firstNameEdit = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.firstNameEdit.setTag(null);
        this.middleNameEdit = (com.google.android.material.textfield.TextInputEditText) bindings[8];
        this.middleNameEdit.setTag(null);
        this.lastNameEdit = (com.google.android.material.textfield.TextInputEditText) bindings[9];
        this.lastNameEdit.setTag(null);
        this.streetLayout.setTag(null);
        this.cityLayout.setTag(null);
        this.regionLayout.setTag(null);
        this.companyLayout.setTag(null);
        this.helperText.setTag(null);
        this.stateSpinner.setTag(null);
        this.cancelButton.setTag(null);
        this.passwordLayout.setTag(null);
        this.footerText.setTag(null);
        this.genderSpinner.setTag(null);
        this.dobLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can be found
        // again from that view.
        root.setTag(R.id.dataBinding, this);
        // init callback listener
        this.saveClickListener = new app.ui.items.ItemClickListener(this, 3);
        // Each listener carries this object and an id that onItemClick switches on: 3 saves, 2
        // opens the delete dialog and 1 opens the date picker.
        this.deleteAccountClickListener = new app.ui.items.ItemClickListener(this, 2);
        this.dobClickListener = new app.ui.items.ItemClickListener(this, 1);
        // Marks the whole binding dirty and requests the first rebind. That rebind also attaches
        // every listener through the 0x20 branch of executeBindings.
        invalidateAll();
    }

    /**
     * Replaces the flags with only 0x20 rather than OR-ing it in. This is enough because every
     * group mask tested in executeBindings (0x21, 0x24, 0x29, 0x31, 0x39) includes 0x20, so every
     * view is rewritten and every listener reattached.
     */
    @Override
    public void invalidateAll() {
        // dirtyFlags is read and written under the object lock, the same lock executeBindings
        // takes to snapshot and clear it.
        synchronized (this) {
            this.dirtyFlags = 0x20L;
        }
        // requestRebind schedules executeBindings instead of running it inline, so several setter
        // calls in a row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Called when the observed accountInfo reports a change, and returns whether the change made
     * this binding dirty. For example, fieldId 3 sets 0x8, after which executeBindings refreshes
     * only the 0x29 and 0x39 groups (newsletterSwitch, phoneLayout, lastNameLayout) and leaves the
     * text fields alone.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot registered by this class, so any other slot cannot make the
        // binding dirty.
        if (localFieldId != 0) {
            return false;
        }
        AccountInfoResponseModel changedAccountInfo = (AccountInfoResponseModel) object;
        // fieldId 0 sets the same bit as setAccountInfo, so every model-derived view in the 0x21
        // group is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
        } else if (fieldId == 3) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
        } else {
            // Field ids other than 0, 3 and 4 are ignored. Bit 0x10 drives the 0x31 group
            // (smsSwitch, firstNameLayout, regionLayout) and lastNameLayout.
            if (fieldId != 4) {
                return false;
            }
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
        }
        return true;
    }

    /**
     * Routes a variable by its numeric id to the typed setter. A value of the wrong type fails
     * with ClassCastException, and an unknown id returns false without changing anything.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((AccountInfoController) variable);
        } else if (11 == variableId) {
            setAccountInfo((AccountInfoResponseModel) variable);
        } else if (31 == variableId) {
            setIsEditing((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The controller is read only in onItemClick, so the 0x2 bit set here matches no view group in
     * executeBindings and is simply cleared.
     */
    @Override
    public void setViewModel(AccountInfoController viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged uses the same id that setVariable accepts, so observers of this
        // binding learn that the variable changed.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setIsEditing(Boolean isEditing) {
        // isEditing may be null. executeBindings unboxes it with safeUnbox and treats null as
        // false, which hides progressBar.
        this.isEditing = isEditing;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * Replaces the bound model and marks every model-derived view dirty. A null model blanks the
     * fields and hides scrollView on the next pass.
     */
    @Override
    public void setAccountInfo(AccountInfoResponseModel accountInfo) {
        // Registration comes first: it moves the change listener from the old model to the new
        // one, and later notifications from the model come back as onFieldChange with localFieldId
        // 0.
        updateRegistration(0, accountInfo);
        this.accountInfo = accountInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Applies pending changes to the views. It snapshots and clears dirtyFlags, derives values
     * only for the groups whose bits are set, ORs extra bits into the local copy to record which
     * branch each condition took, then writes the views group by group. The extra bits never reach
     * the field; they only steer the later steps of this same call.
     */
    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        // Clearing the flags under the lock before doing any work means a change made while this
        // pass runs sets fresh bits and causes another rebind instead of being lost.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Each field is read once into a local, so the whole pass uses one model and one flag even
        // if a setter runs meanwhile.
        Boolean isEditing = this.isEditing;
        AccountInfoResponseModel accountInfo = this.accountInfo;
        // 0x24 is the isEditing bit plus the full-rebind bit. It gates both this computation and
        // the progressBar write at the end.
        long editingFlags = dirtyFlagsLocal & 0x24L;
        int isEditingViewVISIBLEViewGONE;
        if (editingFlags != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset isEditing gives View.GONE.
            boolean editing = ViewDataBinding.safeUnbox(isEditing);
            if (editingFlags != 0L) {
                dirtyFlagsLocal |= editing ? 8796093022208L : 4398046511104L;
            }
            if (!editing) {
                isEditingViewVISIBLEViewGONE = View.GONE;
            } else {
                isEditingViewVISIBLEViewGONE = View.VISIBLE;
            }
        } else {
            // This value is never written to a view, because the progressBar write below uses the
            // same 0x24 test.
            isEditingViewVISIBLEViewGONE = 0;
        }
        // Starts true, so the options container stays hidden unless the attribute list is present
        // and enabled; see the addInfo steps further down.
        boolean addInfoHidden = true;
        boolean suffixVisible;
        boolean prefixVisible;
        boolean accountInfoNull;
        String suffixValue;
        String middleName;
        int dobVisibility;
        int mobileVisibility;
        String taxValue;
        String prefixValue;
        int middleNameVisibility;
        String confirmNewPassword;
        String firstName;
        String dobValue;
        String mobile;
        String newPassword;
        String currentPassword;
        int scrollVisibility;
        String email;
        String lastName;
        boolean changesPasswordChecked;
        int changesEmailCheckedVisibility;
        boolean changesEmailChecked;
        int taxVisibility;
        int passwordVisiblityChecked;
        int genderVisibility;
        int genderValue;
        // 0x39 covers the model bit, the two model-field bits and full rebind. A change to
        // isEditing or viewModel alone skips every model read.
        if ((dirtyFlagsLocal & 0x39L) != 0L) {
            // 0x21 means the model itself changed or a full rebind is due, so every text value and
            // visibility derived from the model is reloaded.
            long accountInfoFlags = dirtyFlagsLocal & 0x21L;
            if (accountInfoFlags != 0L) {
                boolean taxVisible;
                boolean dobVisible;
                boolean mobileVisible;
                boolean middlenameVisible;
                boolean genderVisible;
                // All getters are read in one pass. A null model yields null texts, false
                // visibilities and genderValue 0, which clears every field and hides the optional
                // rows.
                if (accountInfo != null) {
                    suffixValue = accountInfo.getSuffixValue();
                    middleName = accountInfo.getMiddleName();
                    taxVisible = accountInfo.isTaxVisible();
                    suffixVisible = accountInfo.isSuffixVisible();
                    dobVisible = accountInfo.isDOBVisible();
                    taxValue = accountInfo.getTaxValue();
                    prefixValue = accountInfo.getPrefixValue();
                    mobileVisible = accountInfo.isMobileVisible();
                    prefixVisible = accountInfo.isPrefixVisible();
                    confirmNewPassword = accountInfo.getConfirmNewPassword();
                    firstName = accountInfo.getFirstName();
                    middlenameVisible = accountInfo.isMiddlenameVisible();
                    dobValue = accountInfo.getDobValue();
                    mobile = accountInfo.getMobile();
                    newPassword = accountInfo.getNewPassword();
                    genderValue = accountInfo.getGenderValue();
                    currentPassword = accountInfo.getCurrentPassword();
                    genderVisible = accountInfo.isGenderVisible();
                    email = accountInfo.getEmail();
                    lastName = accountInfo.getLastName();
                } else {
                    suffixValue = null;
                    middleName = null;
                    taxVisible = false;
                    suffixVisible = false;
                    dobVisible = false;
                    taxValue = null;
                    prefixValue = null;
                    mobileVisible = false;
                    prefixVisible = false;
                    confirmNewPassword = null;
                    firstName = null;
                    middlenameVisible = false;
                    dobValue = null;
                    mobile = null;
                    newPassword = null;
                    genderValue = 0;
                    currentPassword = null;
                    genderVisible = false;
                    email = null;
                    lastName = null;
                }
                if (accountInfoFlags != 0L) {
                    dirtyFlagsLocal |= taxVisible ? 562949953421312L : 281474976710656L;
                }
                // The bits ORed here record the branch taken for each visibility flag, and some
                // are tested later in this call. 0x8000 and 0x20000 are set only when
                // suffixVisible is true and gate the suffix-options read. 0x200000 and 0x20000000
                // are set only when prefixVisible is true and gate the prefix-options read.
                if ((dirtyFlagsLocal & 0x21L) != 0L) {
                    if (suffixVisible) {
                        dirtyFlagsLocal = dirtyFlagsLocal | 0x8000L | 0x20000L;
                    } else {
                        dirtyFlagsLocal = dirtyFlagsLocal | 0x4000L | 0x10000L;
                    }
                }
                if ((dirtyFlagsLocal & 0x21L) != 0L) {
                    dirtyFlagsLocal |= dobVisible ? 34359738368L : 17179869184L;
                }
                if ((dirtyFlagsLocal & 0x21L) != 0L) {
                    dirtyFlagsLocal |= mobileVisible ? 549755813888L : 274877906944L;
                }
                if ((dirtyFlagsLocal & 0x21L) != 0L) {
                    if (prefixVisible) {
                        dirtyFlagsLocal = dirtyFlagsLocal | 0x200000L | 536870912L;
                    } else {
                        dirtyFlagsLocal = dirtyFlagsLocal | 0x100000L | 268435456L;
                    }
                }
                if ((dirtyFlagsLocal & 0x21L) != 0L) {
                    dirtyFlagsLocal |= middlenameVisible ? 8388608L : 4194304L;
                }
                if ((dirtyFlagsLocal & 0x21L) != 0L) {
                    dirtyFlagsLocal |= genderVisible ? 2199023255552L : 1099511627776L;
                }
                accountInfoNull = accountInfo == null;
                // 0x100000000 is set only for a non-null model and later gates the attribute-list
                // check; a null model sets 0x200000000 instead.
                if ((dirtyFlagsLocal & 0x21L) != 0L) {
                    if (accountInfoNull) {
                        dirtyFlagsLocal = dirtyFlagsLocal | 0x80000L | 0x200000000L;
                    } else {
                        dirtyFlagsLocal = dirtyFlagsLocal | 0x40000L | 0x100000000L;
                    }
                }
                taxVisibility = taxVisible ? View.VISIBLE : View.GONE;
                dobVisibility = dobVisible ? View.VISIBLE : View.GONE;
                mobileVisibility = mobileVisible ? View.VISIBLE : View.GONE;
                middleNameVisibility = middlenameVisible ? View.VISIBLE : View.GONE;
                genderVisibility = genderVisible ? View.VISIBLE : View.GONE;
                // A null model hides scrollView entirely, while any model, even one with every
                // field empty, shows it.
                scrollVisibility = accountInfoNull ? View.GONE : View.VISIBLE;
            } else {
                // When only 0x8 or 0x10 is dirty, these defaults fill the model-derived locals.
                // The views that use them are written only under 0x21, so the defaults never reach
                // the screen.
                accountInfoNull = false;
                taxVisibility = 0;
                suffixValue = null;
                middleName = null;
                dobVisibility = 0;
                suffixVisible = false;
                mobileVisibility = 0;
                taxValue = null;
                prefixValue = null;
                middleNameVisibility = 0;
                prefixVisible = false;
                confirmNewPassword = null;
                firstName = null;
                genderVisibility = 0;
                dobValue = null;
                mobile = null;
                newPassword = null;
                genderValue = 0;
                currentPassword = null;
                scrollVisibility = 0;
                email = null;
                lastName = null;
            }
            // The password-change flag is read whenever this block runs, including for a change to
            // 0x8 alone, because the combined section visibility below needs it.
            if (accountInfo != null) {
                changesPasswordChecked = accountInfo.isChangesPasswordChecked();
            } else {
                changesPasswordChecked = false;
            }
            if ((dirtyFlagsLocal & 0x31L) != 0L) {
                dirtyFlagsLocal |= changesPasswordChecked ? 2147483648L : 1073741824L;
            }
            // 0x400000000000 is set when the password flag is off. This makes the email flag
            // reload further down even when its own bit was clean.
            if ((dirtyFlagsLocal & 0x39L) != 0L) {
                if (changesPasswordChecked) {
                    dirtyFlagsLocal |= 0x800000000000L;
                } else {
                    dirtyFlagsLocal |= 0x400000000000L;
                }
            }
            // Outside the 0x31 group the result is VISIBLE, but it is written to views only under
            // that same mask.
            if ((dirtyFlagsLocal & 0x31L) != 0L && !changesPasswordChecked) {
                passwordVisiblityChecked = View.GONE;
            } else {
                passwordVisiblityChecked = View.VISIBLE;
            }
            // The email-change flag is read for the 0x29 group, meaning a new model, bit 0x8 or a
            // full rebind; otherwise it stays false here.
            long emailFlags = dirtyFlagsLocal & 0x29L;
            if (emailFlags != 0L) {
                if (accountInfo != null) {
                    changesEmailChecked = accountInfo.isChangesEmailChecked();
                } else {
                    changesEmailChecked = false;
                }
                if (emailFlags != 0L) {
                    if (changesEmailChecked) {
                        dirtyFlagsLocal |= 0x800L;
                    } else {
                        dirtyFlagsLocal |= 0x400L;
                    }
                }
                // The result is VISIBLE while the flag is on, so phoneLayout appears only while
                // newsletterSwitch is checked.
                changesEmailCheckedVisibility = changesEmailChecked ? View.VISIBLE : View.GONE;
            } else {
                changesEmailCheckedVisibility = 0;
                changesEmailChecked = false;
            }
        } else {
            // Nothing in the model groups is dirty, so every local gets a default that the masked
            // writes below never use.
            suffixValue = null;
            middleName = null;
            changesEmailCheckedVisibility = 0;
            changesPasswordChecked = false;
            accountInfoNull = false;
            taxVisibility = 0;
            suffixVisible = false;
            prefixVisible = false;
            changesEmailChecked = false;
            dobVisibility = 0;
            mobileVisibility = 0;
            taxValue = null;
            prefixValue = null;
            middleNameVisibility = 0;
            confirmNewPassword = null;
            firstName = null;
            genderVisibility = 0;
            dobValue = null;
            mobile = null;
            newPassword = null;
            genderValue = 0;
            currentPassword = null;
            scrollVisibility = 0;
            email = null;
            lastName = null;
            passwordVisiblityChecked = 0;
        }
        boolean suffixHasOptions;
        boolean suffixHasNoOptions;
        // getSuffixHasOptions is called only when suffixVisible set one of its marker bits
        // earlier, so a hidden suffix never consults the options.
        if ((dirtyFlagsLocal & 0x28000L) != 0L) {
            if (accountInfo != null) {
                suffixHasOptions = accountInfo.getSuffixHasOptions();
            } else {
                suffixHasOptions = false;
            }
            // suffixHasNoOptions needs 0x20000, which is always set together with 0x8000, so both
            // values are computed in the same pass.
            if ((dirtyFlagsLocal & 0x20000L) != 0L) {
                suffixHasNoOptions = !suffixHasOptions;
            } else {
                suffixHasNoOptions = false;
            }
        } else {
            suffixHasNoOptions = false;
            suffixHasOptions = false;
        }
        boolean prefixHasOptions;
        boolean prefixHasNoOptions;
        // Applies the same gating to prefix: getPrefixHasOptions is called only after
        // prefixVisible set its marker bits.
        if ((dirtyFlagsLocal & 0x20200000L) != 0L) {
            if (accountInfo != null) {
                prefixHasOptions = accountInfo.getPrefixHasOptions();
            } else {
                prefixHasOptions = false;
            }
            if ((dirtyFlagsLocal & 0x200000L) != 0L) {
                prefixHasNoOptions = !prefixHasOptions;
            } else {
                prefixHasNoOptions = false;
            }
        } else {
            prefixHasNoOptions = false;
            prefixHasOptions = false;
        }
        // Worked case: fieldId 4 sets only 0x10. emailFlags is then 0 and changesEmailChecked
        // stayed false, but with the password flag off this bit is set, so the email flag is
        // reloaded here. The combined section below can then still show when only the email switch
        // is on.
        if ((dirtyFlagsLocal & 0x400000000000L) != 0L) {
            if (accountInfo != null) {
                changesEmailChecked = accountInfo.isChangesEmailChecked();
            }
            if ((dirtyFlagsLocal & 0x29L) != 0L) {
                if (changesEmailChecked) {
                    dirtyFlagsLocal |= 0x800L;
                } else {
                    dirtyFlagsLocal |= 0x400L;
                }
            }
        }
        // True only when a non-null model is being rebound and its attribute list is null. It is
        // evaluated before the null-model override below.
        boolean addInfoAttributesMissing = (dirtyFlagsLocal & 0x100000000L) != 0L
                && (accountInfo != null ? accountInfo.getAddInfoAttributesList() : null) == null;
        long visibilityFlags = dirtyFlagsLocal & 0x21L;
        int suffixHasNoOptionsVISIBLEViewGONE;
        int prefixHasNoOptionsVISIBLEViewGONE;
        int prefixHasOptionsVISIBLEViewGONE;
        int suffixOptionsVISIBLEViewGONE;
        // The visibility of the prefix and suffix variants is settled only on a model change or a
        // full rebind.
        if (visibilityFlags != 0L) {
            // A hidden suffix turns both suffix variants off, so neither footerText/genderSpinner
            // nor passwordLayout shows. Example: suffixVisible true and getSuffixHasOptions false
            // give passwordLayout VISIBLE, and footerText and genderSpinner GONE.
            if (!suffixVisible) {
                suffixHasOptions = false;
            }
            if (!suffixVisible) {
                suffixHasNoOptions = false;
            }
            // Prefix follows the same rule: helperText and stateSpinner show when it has options,
            // companyLayout shows when it has none, and none of them show when the prefix is
            // hidden.
            if (!prefixVisible) {
                prefixHasNoOptions = false;
            }
            if (!prefixVisible) {
                prefixHasOptions = false;
            }
            // A null model counts as missing attributes, which keeps the options container hidden.
            if (accountInfoNull) {
                addInfoAttributesMissing = true;
            }
            if (visibilityFlags != 0L) {
                dirtyFlagsLocal |= suffixHasOptions ? 134217728L : 67108864L;
            }
            if ((dirtyFlagsLocal & 0x21L) != 0L) {
                dirtyFlagsLocal |= suffixHasNoOptions ? 512L : 256L;
            }
            if ((dirtyFlagsLocal & 0x21L) != 0L) {
                dirtyFlagsLocal |= prefixHasNoOptions ? 35184372088832L : 17592186044416L;
            }
            if ((dirtyFlagsLocal & 0x21L) != 0L) {
                dirtyFlagsLocal |= prefixHasOptions ? 128L : 64L;
            }
            // 0x1000000000 marks that attributes are present and gates the enable check that
            // follows.
            if ((dirtyFlagsLocal & 0x21L) != 0L) {
                if (addInfoAttributesMissing) {
                    dirtyFlagsLocal |= 0x2000000000L;
                } else {
                    dirtyFlagsLocal |= 0x1000000000L;
                }
            }
            suffixHasNoOptionsVISIBLEViewGONE = suffixHasNoOptions ? View.VISIBLE : View.GONE;
            prefixHasNoOptionsVISIBLEViewGONE = prefixHasNoOptions ? View.VISIBLE : View.GONE;
            suffixOptionsVISIBLEViewGONE = suffixHasOptions ? View.VISIBLE : View.GONE;
            prefixHasOptionsVISIBLEViewGONE = prefixHasOptions ? View.VISIBLE : View.GONE;
        } else {
            suffixHasNoOptionsVISIBLEViewGONE = 0;
            prefixHasOptionsVISIBLEViewGONE = 0;
            prefixHasNoOptionsVISIBLEViewGONE = 0;
            suffixOptionsVISIBLEViewGONE = 0;
            addInfoAttributesMissing = false;
        }
        // The combined section uses 0x39, so it updates on a new model, a change to either flag,
        // or a full rebind.
        long passwordSectionFlags = dirtyFlagsLocal & 0x39L;
        int passwordSectionVisibility;
        if (passwordSectionFlags != 0L) {
            boolean anyChangeChecked;
            // The section shows when either flag is on. A true password flag gives VISIBLE without
            // consulting email; a false one falls back to the email flag.
            if (changesPasswordChecked) {
                anyChangeChecked = true;
            } else {
                anyChangeChecked = changesEmailChecked;
            }
            if (passwordSectionFlags != 0L) {
                dirtyFlagsLocal |= anyChangeChecked ? 8192L : 4096L;
            }
            passwordSectionVisibility = anyChangeChecked ? View.VISIBLE : View.GONE;
        } else {
            passwordSectionVisibility = 0;
        }
        // Evaluated only when the attribute list is present. The result is true when
        // getAddInfoAttributesIsEnable returns false, and false when the model is null.
        boolean addInfoAttributesDisabled = (dirtyFlagsLocal & 0x1000000000L) != 0L
                ? !(accountInfo != null ? accountInfo.getAddInfoAttributesIsEnable() : false) : false;
        long addInfoFlags = dirtyFlagsLocal & 0x21L;
        int addInfoVisibility;
        if (addInfoFlags != 0L) {
            // addInfoHidden stays true when attributes are missing; otherwise it follows the
            // disabled flag. Example: list present and enabled true give disabled false, so
            // addInfoHidden is false and optionsContainer is VISIBLE; a null list gives GONE.
            if (!addInfoAttributesMissing) {
                addInfoHidden = addInfoAttributesDisabled;
            }
            if (addInfoFlags != 0L) {
                dirtyFlagsLocal |= addInfoHidden ? 33554432L : 16777216L;
            }
            addInfoVisibility = addInfoHidden ? View.GONE : View.VISIBLE;
        } else {
            addInfoVisibility = 0;
        }
        // Pushes the email flag into newsletterSwitch and phoneLayout when the model, bit 0x8 or a
        // full rebind is dirty.
        if ((dirtyFlagsLocal & 0x29L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.newsletterSwitch, changesEmailChecked);
            this.phoneLayout.setVisibility(changesEmailCheckedVisibility);
        }
        // Listeners and themes are attached only on a full rebind, which the constructor requests,
        // so they are set once per invalidateAll rather than on every data change.
        if ((0x20L & dirtyFlagsLocal) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.newsletterSwitch, null, emailCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.smsSwitch, null, passwordCheckedListener);
            BindingAdapterUtils.setAppThem(this.saveButton, 0);
            this.saveButton.setOnClickListener(deleteAccountClickListener);
            if (genderSelectedListener == null) {
                this.countrySpinner.setOnItemSelectedListener(null);
            } else {
                // The wrapper is given only the InverseBindingListener, so any selection change
                // reaches genderSelectedListener and updates genderValue.
                this.countrySpinner.setOnItemSelectedListener(
                        new AdapterViewBindingAdapter.OnItemSelectedComponentListener(null, null, genderSelectedListener));
            }
            // With only the last argument set, setTextWatcher installs a watcher that calls the
            // listener after each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.suffixEdit, null, null, null, suffixChangedListener);
            // dobEdit gets both a click listener for the date picker and a text watcher, so a date
            // placed in the field still reaches the model.
            this.dobEdit.setOnClickListener(dobClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dobEdit, null, null, null, dobChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.taxEdit, null, null, null, taxChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileEdit, null, null, null, mobileChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, emailChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.currentPasswordEdit, null, null, null, currentPasswordChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordEdit, null, null, null, newPasswordChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmNewPasswordEdit, null, null, null, confirmNewPasswordChangedListener);
            BindingAdapterUtils.setAppThem(this.titleText2, 5);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.prefixEdit, null, null, null, prefixChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameEdit, null, null, null, firstNameChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.middleNameEdit, null, null, null, middleNameChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameEdit, null, null, null, lastNameChangedListener);
            BindingAdapterUtils.setAppThem(this.cancelButton, 0);
            this.cancelButton.setOnClickListener(saveClickListener);
        }
        // Password-flag group: smsSwitch mirrors the flag, and firstNameLayout and regionLayout
        // show only while it is on.
        if ((dirtyFlagsLocal & 0x31L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.smsSwitch, changesPasswordChecked);
            this.firstNameLayout.setVisibility(passwordVisiblityChecked);
            this.regionLayout.setVisibility(passwordVisiblityChecked);
        }
        // lastNameLayout follows the combined visibility, which is on when either flag is on.
        if ((0x39L & dirtyFlagsLocal) != 0L) {
            this.lastNameLayout.setVisibility(passwordSectionVisibility);
        }
        // Model group: every text field is rewritten from the model, and the optional rows take
        // the visibilities computed above.
        if ((dirtyFlagsLocal & 0x21L) != 0L) {
            this.emailLayout.setVisibility(dobVisibility);
            this.titleText.setVisibility(genderVisibility);
            // setSelection is skipped when the spinner already shows genderValue. This avoids
            // firing the selection listener and writing the same value back into the model.
            if (this.countrySpinner.getSelectedItemPosition() != genderValue) {
                this.countrySpinner.setSelection(genderValue);
            }
            this.countrySpinner.setVisibility(genderVisibility);
            this.optionsContainer.setVisibility(addInfoVisibility);
            this.scrollView.setVisibility(scrollVisibility);
            // The texts come straight from the model getters, so a null model or null values clear
            // these fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.suffixEdit, suffixValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dobEdit, dobValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxEdit, taxValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileEdit, mobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEdit, email);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentPasswordEdit, currentPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordEdit, newPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmNewPasswordEdit, confirmNewPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prefixEdit, prefixValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameEdit, firstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.middleNameEdit, middleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameEdit, lastName);
            this.streetLayout.setVisibility(middleNameVisibility);
            this.cityLayout.setVisibility(mobileVisibility);
            this.companyLayout.setVisibility(prefixHasNoOptionsVISIBLEViewGONE);
            this.helperText.setVisibility(prefixHasOptionsVISIBLEViewGONE);
            this.stateSpinner.setVisibility(prefixHasOptionsVISIBLEViewGONE);
            this.passwordLayout.setVisibility(suffixHasNoOptionsVISIBLEViewGONE);
            this.footerText.setVisibility(suffixOptionsVISIBLEViewGONE);
            this.genderSpinner.setVisibility(suffixOptionsVISIBLEViewGONE);
            this.dobLayout.setVisibility(taxVisibility);
        }
        // progressBar follows isEditing: VISIBLE when it is true, GONE when it is false or null.
        if ((dirtyFlagsLocal & 0x24L) != 0L) {
            this.progressBar.setVisibility(isEditingViewVISIBLEViewGONE);
        }
    }

    /**
     * Dispatches the three click callbacks by id. Each case reads viewModel and accountInfo at
     * click time and does nothing when a value it needs is null; any id other than 1 to 3 has no
     * effect.
     */
    @Override
    public final void onItemClick(int databindingcallbacklistenerbindingadapters, android.view.View rootview) {
        try {
            switch (databindingcallbacklistenerbindingadapters) {
                case 1:
                    AccountInfoController viewModel = this.viewModel;
                    AccountInfoResponseModel accountInfo = this.accountInfo;
                    boolean viewModelnull = viewModel != null;
                    boolean accountInfonull = accountInfo != null;
                    // The picker opens only when both a controller and a model are bound.
                    if (viewModelnull) {
                        if (accountInfonull) {
                            final String accountInfodobValue = accountInfo.getDobValue();
                            final String dobdateFormat = accountInfo.getDateFormat();
                            // start from today unless a date of birth is already set
                            Calendar calendar = Calendar.getInstance();
                            // Calendar.MONTH is zero-based, which is what DatePickerDialog
                            // expects, so the value is passed on unchanged.
                            int year = calendar.get(Calendar.YEAR);
                            int month = calendar.get(Calendar.MONTH);
                            int day = calendar.get(Calendar.DAY_OF_MONTH);
                            // A blank stored date leaves the picker on today. Otherwise the stored
                            // text is parsed with the model's getDateFormat pattern in Locale.US,
                            // and text that does not match throws ParseException out of this
                            // handler.
                            if (!kotlin.text.StringsKt.isBlank(accountInfodobValue)) {
                                calendar.setTime(new SimpleDateFormat(dobdateFormat, Locale.US).parse(accountInfodobValue));
                                year = calendar.get(Calendar.YEAR);
                                month = calendar.get(Calendar.MONTH);
                                day = calendar.get(Calendar.DAY_OF_MONTH);
                            }
                            // The listener receives the same Calendar, the format pattern and the
                            // clicked view; how the chosen date is applied is handled inside
                            // DatePickerListener.
                            DatePickerListener dateSetListener = new DatePickerListener(calendar, dobdateFormat, rootview);
                            // The dialog is built on the controller's mContext with
                            // R.style.AlertDialogTheme and starts at the year, month and day
                            // worked out above.
                            DatePickerDialog dialog = new DatePickerDialog(viewModel.mContext,
                                    R.style.AlertDialogTheme, dateSetListener, year, month, day);
                            // The latest selectable date is one second before now, in
                            // milliseconds, so no future date can be picked.
                            dialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                            dialog.show();
                        }
                    }
                    break;
                case 2:
                    AccountInfoController viewModel2 = this.viewModel;
                    boolean viewModelnull2 = viewModel2 != null;
                    if (viewModelnull2) {
                        // The confirmation dialog takes its title, warning and button texts from
                        // the controller's activity. DeleteAccountListener gets the controller for
                        // the delete button, and DismissDialogListener.INSTANCE handles cancel.
                        AccountInfoActivity activity = viewModel2.mContext;
                        AlertDialogHelper.Companion.showNewCustomDialog(activity, activity.getString(R.string.delete_account),
                                viewModel2.mContext.getString(R.string.delete_account_warning), false,
                                viewModel2.mContext.getString(R.string.delete), new DeleteAccountListener(viewModel2),
                                viewModel2.mContext.getString(R.string.cancel), DismissDialogListener.INSTANCE);
                    }
                    break;
                case 3:
                    AccountInfoController viewModel3 = this.viewModel;
                    AccountInfoResponseModel accountInfo3 = this.accountInfo;
                    boolean viewModelnull3 = viewModel3 != null;
                    boolean accountInfonull3 = accountInfo3 != null;
                    if (viewModelnull3) {
                        if (accountInfonull3) {
                            // Passes the bound model to the controller; the two-way listeners keep
                            // that model in step with the form as the user edits it.
                            viewModel3.saveAccountInfo(accountInfo3);
                        }
                    }
                    break;
            }
        } catch (Throwable throwable) {
            // rethrows unchanged, including the checked ParseException from the date parsing
            throw sneakyThrow(throwable);
        }
    }

    /**
     * T is erased, so the cast does nothing at run time and the throwable, checked or not, leaves
     * unchanged. The RuntimeException return type only lets callers write throw sneakyThrow(...)
     * and is never actually returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
