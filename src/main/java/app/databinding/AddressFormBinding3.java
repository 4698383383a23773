/*
 * Keeps an address entry form and an AddressFormResponseModel, with its AddressDetailsData, in
 * step in both directions. Setters and observable-field callbacks only OR bits into two dirty
 * words under the object lock and then request a rebind. executeBindings later snapshots and
 * clears those words, derives visibilities, texts and switch states from the model, and writes
 * only to the views whose bits are set. Text watchers and checked-change listeners are attached
 * during the full rebind that invalidateAll starts, and they copy user edits back into the address
 * data. Two click listeners route taps through onItemClick to the AddressActions view model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.lorvilia.mobikul.helpers.AppSharedPref;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.models.user.AddressDetailsData;
import com.lorvilia.mobikul.models.user.AddressFormResponseModel;

import java.util.ArrayList;

/**
 * Binds an address form model and its address data to the form views, and keeps two 64-bit dirty
 * words because more branch bits are needed than fit in one. Click listeners 1 and 2 call back
 * into onItemClick with their source id.
 */
public class AddressFormBinding3 extends AddressFormBinding2
        implements app.ui.items.ItemClickListener.ItemClickCallback {

    /**
     * Maps five view ids to binding slots 53 to 57, so mapBindings stores those id-only views at
     * those indexes of the bindings array, where the private constructor reads them back.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.kgpedidos.android.R.id.prefix_error, 53);
        sViewsWithIds.put(com.kgpedidos.android.R.id.suffix_error, 54);
        sViewsWithIds.put(com.kgpedidos.android.R.id.state_sp, 55);
        sViewsWithIds.put(com.kgpedidos.android.R.id.zip, 56);
        sViewsWithIds.put(com.kgpedidos.android.R.id.country_sp, 57);
    }

    /**
     * Views owned directly by this class, each cast from a fixed slot of the bindings array in the
     * private constructor. The other views used below, such as streetLayout or zipField, are
     * inherited from AddressFormBinding2 and filled through its constructor.
     */
    public final android.widget.RelativeLayout rootLayout;
    public final com.google.android.material.textfield.TextInputEditText lastNameInput;
    public final com.google.android.material.textfield.TextInputEditText suffixInput;
    public final com.google.android.material.textfield.TextInputEditText companyInput;
    public final com.google.android.material.textfield.TextInputEditText telephoneInput;
    public final com.google.android.material.textfield.TextInputEditText faxInput;
    public final com.google.android.material.textfield.TextInputEditText cityInput;
    public final androidx.appcompat.widget.LinearLayoutCompat stateContainer;
    public final com.google.android.material.textfield.TextInputEditText regionInput;
    public final com.google.android.material.textfield.TextInputEditText postcodeInput;
    public final com.google.android.material.switchmaterial.SwitchMaterial defaultBillingSwitch;
    public final androidx.appcompat.widget.AppCompatTextView defaultBillingLabel;
    public final com.google.android.material.switchmaterial.SwitchMaterial defaultShippingSwitch;
    public final androidx.appcompat.widget.AppCompatTextView defaultShippingLabel;
    public final com.google.android.material.switchmaterial.SwitchMaterial saveInAddressBookSwitch;
    public final androidx.appcompat.widget.AppCompatTextView saveAddressLabel;
    public final com.google.android.material.textfield.TextInputEditText prefixInput;
    public final android.widget.ProgressBar progressBar;
    public final com.google.android.material.textfield.TextInputEditText firstNameInput;
    public final com.google.android.material.textfield.TextInputEditText middleNameInput;
    /**
     * Source id 1; executeBindings attaches it to submitButton on a full rebind, and onItemClick
     * turns it into onSaveAddressClick. cancelClickListener below is source id 2, attached to
     * saveButton, and leads to onFloatingButtonClick.
     */
    public final android.view.View.OnClickListener saveClickListener;
    public final android.view.View.OnClickListener cancelClickListener;
    /**
     * Runs after phoneField's text changes, because the full rebind attaches it as that field's
     * text watcher. It stores the field's text as the address email. If either addressForm or its
     * address data is null, the edit is dropped and not kept anywhere.
     */
    public androidx.databinding.InverseBindingListener emailListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String emailValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneField);
            // The addressForm field is read once into a local, so both null checks and the write
            // use the same model even if setAddressForm replaces it meanwhile.
            AddressFormResponseModel AddressFormResponseModelObj = addressForm;


            if ((AddressFormResponseModelObj != null)) {


                AddressDetailsData AddressDetailsDataObj = AddressFormResponseModelObj.getAddressData();

                if ((AddressDetailsDataObj != null)) {


                    AddressDetailsDataObj.setEmail(emailValue);
                }
            }
        }
    };
    /**
     * The listeners from here to middleNameListener all follow the emailListener pattern: each
     * copies one view's text into one AddressDetailsData setter and does nothing when the form or
     * its address data is null.
     */
    public androidx.databinding.InverseBindingListener lastNameListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String lastNameValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameInput);
            AddressFormResponseModel AddressFormResponseModelObj = addressForm;


            if ((AddressFormResponseModelObj != null)) {


                AddressDetailsData AddressDetailsDataObj = AddressFormResponseModelObj.getAddressData();

                if ((AddressDetailsDataObj != null)) {


                    AddressDetailsDataObj.setLastname(lastNameValue);
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener suffixListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String suffixValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(suffixInput);
            AddressFormResponseModel AddressFormResponseModelObj = addressForm;


            if ((AddressFormResponseModelObj != null)) {


                AddressDetailsData AddressDetailsDataObj = AddressFormResponseModelObj.getAddressData();

                if ((AddressDetailsDataObj != null)) {


                    AddressDetailsDataObj.setSuffix(suffixValue);
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener companyListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String companyValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(companyInput);
            AddressFormResponseModel AddressFormResponseModelObj = addressForm;


            if ((AddressFormResponseModelObj != null)) {


                AddressDetailsData AddressDetailsDataObj = AddressFormResponseModelObj.getAddressData();

                if ((AddressDetailsDataObj != null)) {


                    AddressDetailsDataObj.setCompany(companyValue);
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener telephoneListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String telephoneValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(telephoneInput);
            AddressFormResponseModel AddressFormResponseModelObj = addressForm;


            if ((AddressFormResponseModelObj != null)) {


                AddressDetailsData AddressDetailsDataObj = AddressFormResponseModelObj.getAddressData();

                if ((AddressDetailsDataObj != null)) {


                    AddressDetailsDataObj.setTelephone(telephoneValue);
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener faxListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String faxValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(faxInput);
            AddressFormResponseModel AddressFormResponseModelObj = addressForm;


            if ((AddressFormResponseModelObj != null)) {


                AddressDetailsData AddressDetailsDataObj = AddressFormResponseModelObj.getAddressData();

                if ((AddressDetailsDataObj != null)) {


                    AddressDetailsDataObj.setFax(faxValue);
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener cityListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String cityValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cityInput);
            AddressFormResponseModel AddressFormResponseModelObj = addressForm;


            if ((AddressFormResponseModelObj != null)) {


                AddressDetailsData AddressDetailsDataObj = AddressFormResponseModelObj.getAddressData();

                if ((AddressDetailsDataObj != null)) {


                    AddressDetailsDataObj.setCity(cityValue);
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener regionListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String regionInputtextValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regionInput);
            AddressFormResponseModel AddressFormResponseModelObj = addressForm;


            if ((AddressFormResponseModelObj != null)) {


                AddressDetailsData AddressDetailsDataObj = AddressFormResponseModelObj.getAddressData();

                if ((AddressDetailsDataObj != null)) {


                    AddressDetailsDataObj.setRegion(regionInputtextValue);
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener postcodeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String postcodeValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(postcodeInput);
            AddressFormResponseModel AddressFormResponseModelObj = addressForm;


            if ((AddressFormResponseModelObj != null)) {


                AddressDetailsData AddressDetailsDataObj = AddressFormResponseModelObj.getAddressData();

                if ((AddressDetailsDataObj != null)) {


                    AddressDetailsDataObj.setPostcode(postcodeValue);
                }
            }
        }
    };
    /**
     * Reads the switch's checked state instead of text. CompoundButtonBindingAdapter.setListeners
     * in the full rebind makes the switch's checked-change listener call this. The shipping and
     * save-in-address-book listeners below work the same way.
     */
    public androidx.databinding.InverseBindingListener defaultBillingListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean defaultBillingSwitchisChecked = defaultBillingSwitch.isChecked();
            AddressFormResponseModel AddressFormResponseModelObj = addressForm;


            if ((AddressFormResponseModelObj != null)) {


                AddressDetailsData AddressDetailsDataObj = AddressFormResponseModelObj.getAddressData();

                if ((AddressDetailsDataObj != null)) {


                    AddressDetailsDataObj.setDefaultBilling(defaultBillingSwitchisChecked);
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener defaultShippingListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean defaultShippingSwitchisChecked = defaultShippingSwitch.isChecked();
            AddressFormResponseModel AddressFormResponseModelObj = addressForm;


            if ((AddressFormResponseModelObj != null)) {


                AddressDetailsData AddressDetailsDataObj = AddressFormResponseModelObj.getAddressData();

                if ((AddressDetailsDataObj != null)) {


                    AddressDetailsDataObj.setDefaultShipping(defaultShippingSwitchisChecked);
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener saveInAddressBookListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean saveInAddressBookSwitchisChecked = saveInAddressBookSwitch.isChecked();
            AddressFormResponseModel AddressFormResponseModelObj = addressForm;


            if ((AddressFormResponseModelObj != null)) {


                AddressDetailsData AddressDetailsDataObj = AddressFormResponseModelObj.getAddressData();

                if ((AddressDetailsDataObj != null)) {


                    AddressDetailsDataObj.setSaveInAddressBook(saveInAddressBookSwitchisChecked);
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener prefixListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String prefixValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(prefixInput);
            AddressFormResponseModel AddressFormResponseModelObj = addressForm;


            if ((AddressFormResponseModelObj != null)) {


                AddressDetailsData AddressDetailsDataObj = AddressFormResponseModelObj.getAddressData();

                if ((AddressDetailsDataObj != null)) {


                    AddressDetailsDataObj.setPrefix(prefixValue);
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener firstNameListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String firstNameValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameInput);
            AddressFormResponseModel AddressFormResponseModelObj = addressForm;


            if ((AddressFormResponseModelObj != null)) {


                AddressDetailsData AddressDetailsDataObj = AddressFormResponseModelObj.getAddressData();

                if ((AddressDetailsDataObj != null)) {


                    AddressDetailsDataObj.setFirstname(firstNameValue);
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener middleNameListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String middleNameValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(middleNameInput);
            AddressFormResponseModel AddressFormResponseModelObj = addressForm;


            if ((AddressFormResponseModelObj != null)) {


                AddressDetailsData AddressDetailsDataObj = AddressFormResponseModelObj.getAddressData();

                if ((AddressDetailsDataObj != null)) {


                    AddressDetailsDataObj.setMiddlename(middleNameValue);
                }
            }
        }
    };
    /**
     * Writes zipField's text into index 0 of the existing street list through
     * ViewDataBinding.setTo, which does nothing for a null list or an index outside the list. An
     * edit therefore never adds a street line.
     */
    public androidx.databinding.InverseBindingListener street0Listener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String zipFieldStreetValue0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(zipField);
            AddressFormResponseModel AddressFormResponseModelObj = addressForm;


            if ((AddressFormResponseModelObj != null)) {


                AddressDetailsData AddressDetailsDataObj = AddressFormResponseModelObj.getAddressData();
                java.util.ArrayList<java.lang.String> AddressDetailsDataObjStreet = null;


                if ((AddressDetailsDataObj != null)) {


                    AddressDetailsDataObjStreet = AddressDetailsDataObj.getStreet();


                    ViewDataBinding.setTo(AddressDetailsDataObjStreet, 0, zipFieldStreetValue0);
                }
            }
        }
    };
    /**
     * Same as street0Listener but for index 1 from streetOneField; the next two use index 2 from
     * lastNameField and index 3 from firstNameField. Example: with a street list of size 2, edits
     * in lastNameField and firstNameField are not saved, because setTo skips indexes 2 and 3.
     */
    public androidx.databinding.InverseBindingListener street1Listener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String streetOneFieldStreetValue1 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(streetOneField);
            AddressFormResponseModel AddressFormResponseModelObj = addressForm;


            if ((AddressFormResponseModelObj != null)) {


                AddressDetailsData AddressDetailsDataObj = AddressFormResponseModelObj.getAddressData();
                java.util.ArrayList<java.lang.String> AddressDetailsDataObjStreet = null;


                if ((AddressDetailsDataObj != null)) {


                    AddressDetailsDataObjStreet = AddressDetailsDataObj.getStreet();


                    ViewDataBinding.setTo(AddressDetailsDataObjStreet, 1, streetOneFieldStreetValue1);
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener street2Listener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String lastNameFieldStreetValue2 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameField);
            AddressFormResponseModel AddressFormResponseModelObj = addressForm;


            if ((AddressFormResponseModelObj != null)) {


                AddressDetailsData AddressDetailsDataObj = AddressFormResponseModelObj.getAddressData();
                java.util.ArrayList<java.lang.String> AddressDetailsDataObjStreet = null;


                if ((AddressDetailsDataObj != null)) {


                    AddressDetailsDataObjStreet = AddressDetailsDataObj.getStreet();


                    ViewDataBinding.setTo(AddressDetailsDataObjStreet, 2, lastNameFieldStreetValue2);
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener street3Listener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String firstNameFieldStreetValue3 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameField);
            AddressFormResponseModel AddressFormResponseModelObj = addressForm;


            if ((AddressFormResponseModelObj != null)) {


                AddressDetailsData AddressDetailsDataObj = AddressFormResponseModelObj.getAddressData();
                java.util.ArrayList<java.lang.String> AddressDetailsDataObjStreet = null;


                if ((AddressDetailsDataObj != null)) {


                    AddressDetailsDataObjStreet = AddressDetailsDataObj.getStreet();


                    ViewDataBinding.setTo(AddressDetailsDataObjStreet, 3, firstNameFieldStreetValue3);
                }
            }
        }
    };
    /**
     * Input bits: 0x1 means the address data changed as a whole (fieldId 0), 0x40 means its field
     * 43 changed, 0x2 means the form was set or changed as a whole, 0x80 and 0x100 mean form
     * fields 54 and 18 changed, 0x4 is viewModel, 0x8 flagOne, 0x10 flagThree, 0x20 flagTwo, and
     * 0x200 is a full rebind. It starts as all ones until the constructor's invalidateAll sets it
     * to 0x200. Higher bits are only ever set on the local copy inside executeBindings, to record
     * which branch each test took.
     */
    public long mDirtyFlags = -1L;
    /**
     * The second dirty word. invalidateAll clears it, and inside executeBindings only the local
     * copy gains bits. Of those bits, 0x20, which is set when flagThree is false, is the one that
     * later branches test.
     */
    public long mDirtyFlags1 = -1L;

    /**
     * mapBindings walks the view tree under root into a 58-slot array (indexes 0 to 57). It places
     * the id-only views through sViewsWithIds and then passes the array to the private
     * constructor.
     */
    public AddressFormBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, null, sViewsWithIds));
    }

    private AddressFormBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields. Slot 0 tracks the address data and slot 1
        // tracks the form, matching the two cases of onFieldChange. The bindings slots that follow
        // fill the superclass fields in its constructor's parameter order.
        super(bindingComponent, root, 2
                , (com.google.android.material.textfield.TextInputLayout) bindings[33]
                , (com.google.android.material.textfield.TextInputLayout) bindings[16]
                , (androidx.core.widget.NestedScrollView) bindings[1]
                , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[57]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[51]
                , (android.widget.LinearLayout) bindings[40]
                , (android.widget.LinearLayout) bindings[43]
                , (com.google.android.material.textfield.TextInputLayout) bindings[18]
                , (com.google.android.material.textfield.TextInputEditText) bindings[19]
                , (com.google.android.material.textfield.TextInputLayout) bindings[22]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[10]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[49]
                , (com.google.android.material.textfield.TextInputLayout) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[50]
                , (android.widget.LinearLayout) bindings[46]
                , (com.google.android.material.textfield.TextInputLayout) bindings[37]
                , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[55]
                , (com.google.android.material.textfield.TextInputLayout) bindings[36]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
                , (com.google.android.material.textfield.TextInputLayout) bindings[25]
                , (com.google.android.material.textfield.TextInputEditText) bindings[26]
                , (com.google.android.material.textfield.TextInputLayout) bindings[27]
                , (com.google.android.material.textfield.TextInputEditText) bindings[28]
                , (com.google.android.material.textfield.TextInputLayout) bindings[29]
                , (com.google.android.material.textfield.TextInputEditText) bindings[30]
                , (com.google.android.material.textfield.TextInputLayout) bindings[31]
                , (com.google.android.material.textfield.TextInputEditText) bindings[32]
                , (com.google.android.material.textfield.TextInputLayout) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[13]
                , (com.google.android.material.textfield.TextInputLayout) bindings[20]
                , (com.google.android.material.textfield.TextInputLayout) bindings[56]
        );
        // Each view's tag is cleared once the view has been located, since mapBindings needed the
        // tags only to find the views.
        this.streetLayout.setTag(null);
        this.cityLayout.setTag(null);
        this.scrollView.setTag(null);
        this.saveButton.setTag(null);
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.postcodeLayout.setTag(null);
        this.phoneField.setTag(null);
        this.stateLayout.setTag(null);
        this.companyLayout.setTag(null);
        this.messageLayout.setTag(null);
        this.regionRow.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lastNameInput = (com.google.android.material.textfield.TextInputEditText) bindings[11];
        this.lastNameInput.setTag(null);
        this.suffixInput = (com.google.android.material.textfield.TextInputEditText) bindings[15];
        this.suffixInput.setTag(null);
        this.companyInput = (com.google.android.material.textfield.TextInputEditText) bindings[17];
        this.companyInput.setTag(null);
        this.telephoneInput = (com.google.android.material.textfield.TextInputEditText) bindings[21];
        this.telephoneInput.setTag(null);
        this.faxInput = (com.google.android.material.textfield.TextInputEditText) bindings[23];
        this.faxInput.setTag(null);
        this.cityInput = (com.google.android.material.textfield.TextInputEditText) bindings[34];
        this.cityInput.setTag(null);
        this.stateContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[35];
        this.stateContainer.setTag(null);
        this.regionInput = (com.google.android.material.textfield.TextInputEditText) bindings[38];
        this.regionInput.setTag(null);
        this.postcodeInput = (com.google.android.material.textfield.TextInputEditText) bindings[39];
        this.postcodeInput.setTag(null);
        this.defaultBillingSwitch = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[41];
        this.defaultBillingSwitch.setTag(null);
        this.defaultBillingLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[42];
        this.defaultBillingLabel.setTag(null);
        this.defaultShippingSwitch = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[44];
        this.defaultShippingSwitch.setTag(null);
        this.defaultShippingLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[45];
        this.defaultShippingLabel.setTag(null);
        this.saveInAddressBookSwitch = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[47];
        this.saveInAddressBookSwitch.setTag(null);
        this.saveAddressLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[48];
        this.saveAddressLabel.setTag(null);
        this.prefixInput = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.prefixInput.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[52];
        this.progressBar.setTag(null);
        this.firstNameInput = (com.google.android.material.textfield.TextInputEditText) bindings[7];
        this.firstNameInput.setTag(null);
        this.middleNameInput = (com.google.android.material.textfield.TextInputEditText) bindings[9];
        this.middleNameInput.setTag(null);
        this.faxLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.subtitleLabel.setTag(null);
        this.countrySpinner.setTag(null);
        this.submitButton.setTag(null);
        this.optionRow.setTag(null);
        this.nameLayout.setTag(null);
        this.streetTwoLayout.setTag(null);
        this.zipLabel.setTag(null);
        this.zipLayout.setTag(null);
        this.zipField.setTag(null);
        this.streetOneLayout.setTag(null);
        this.streetOneField.setTag(null);
        this.lastNameLayout.setTag(null);
        this.lastNameField.setTag(null);
        this.firstNameLayout.setTag(null);
        this.firstNameField.setTag(null);
        this.emailLayout.setTag(null);
        this.countryLabel.setTag(null);
        this.regionSpinner.setTag(null);
        this.passwordLayout.setTag(null);
        // Stores this binding on root under R.id.dataBinding, so the binding can be looked up
        // again from its root view.
        root.setTag(com.kgpedidos.android.R.id.dataBinding, this);
        // The ids 1 and 2 passed here are the values that onItemClick switches on.
        this.saveClickListener = new app.ui.items.ItemClickListener(this, 1);
        this.cancelClickListener = new app.ui.items.ItemClickListener(this, 2);
        // Replaces the all-ones start value with the full-rebind bit 0x200 and requests the first
        // bind. That bind also attaches every watcher, switch listener and click listener.
        invalidateAll();
    }

    /**
     * Sets only bit 0x8, which no mask in executeBindings tests except 0x208, so the next pass
     * touches only progressBar. Example: true gives 0 (VISIBLE), while false or null gives 8
     * (GONE). The id 31 sent to notifyPropertyChanged is the id that setVariable maps to this
     * setter.
     */
    @Override
    public void setFlagOne(Boolean flagOne) {
        this.flagOne = flagOne;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    /**
     * Bit 0x20 falls inside masks 0x220, 0x223 and 0x263. The next pass therefore resets
     * submitButton's text, re-fetches the address data, and recomputes leftContainer and
     * rightContainer visibility.
     */
    @Override
    public void setFlagTwo(Boolean flagTwo) {
        this.flagTwo = flagTwo;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    /**
     * Bit 0x10 falls inside masks 0x213 and 0x210. The next pass therefore recomputes optionRow
     * and the two default labels without running the large address block.
     */
    @Override
    public void setFlagThree(Boolean flagThree) {
        this.flagThree = flagThree;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }

    /**
     * Called by the ItemClickListener instances made in the constructor. Source id 1 saves the
     * current form, id 2 calls onFloatingButtonClick, and any other id is ignored. With a null
     * viewModel the click does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_zero) {
        switch (sourceId) {
            case 1: {

                app.ui.handlers.AddressActions viewModelObj = viewModel;
                com.lorvilia.mobikul.models.user.AddressFormResponseModel addressFormObj = addressForm;


                if ((viewModelObj != null)) {
                    // addressForm is passed as it stands and may be null.
                    viewModelObj.onSaveAddressClick(addressFormObj);
                }
                break;
            }
            case 2: {

                app.ui.handlers.AddressActions viewModelObj = viewModel;


                if ((viewModelObj != null)) {
                    viewModelObj.onFloatingButtonClick();
                }
                break;
            }
        }
    }

    /**
     * Routes variable ids to their setters: 11 for the form, 17 for the view model, and 31, 25 and
     * 51 for the three flags. It returns false for any other id. A value of the wrong type fails
     * the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 11: setAddressForm((AddressFormResponseModel) variable); return true;
            case 17: setViewModel((app.ui.handlers.AddressActions) variable); return true;
            case 31: setFlagOne((Boolean) variable); return true;
            case 25: setFlagTwo((Boolean) variable); return true;
            case 51: setFlagThree((Boolean) variable); return true;
        }
        return false;
    }

    /**
     * Recomputes only what the snapshotted dirty bits require and writes to views only inside the
     * matching masks. Every mask includes 0x200, so a full rebind recomputes and writes
     * everything.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags1 = 0;
        // Both words are copied and zeroed under the same lock that the setters use. A change that
        // arrives during the pass sets fresh bits and is handled by the next pass, not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags1 = mDirtyFlags1;
            mDirtyFlags1 = 0;
        }
        // Each dirty bit selects which expressions are re-evaluated and which views are rebound.
        Boolean flagOneValue = flagOne;
        // Fields are read once into locals, so every branch below sees one consistent set of
        // values for this pass.
        Boolean flagThreeValue = flagThree;
        AddressFormResponseModel AddressFormResponseModelObj = addressForm;
        Boolean flagTwoValue = flagTwo;
        if ((dirtyFlags & 0x200L) != 0) {
            if (AppSharedPref.isLoggedIn(getRoot().getContext())) {
                dirtyFlags1 |= 0x8000L;
            } else {
                dirtyFlags1 |= 0x4000L;
            }
        }
        int progressBarVisibility = 0;
        // safeUnbox treats a null flagOne as false.
        if ((dirtyFlags & 0x208L) != 0) {
            boolean flagOneUnboxed = ViewDataBinding.safeUnbox(flagOneValue);
            if ((dirtyFlags & 0x208L) != 0) {
                if (flagOneUnboxed) {
                    dirtyFlags1 |= 0x20000L;
                } else {
                    dirtyFlags1 |= 0x10000L;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE, as in every visibility value below.
            progressBarVisibility = flagOneUnboxed ? 0 : 8;
        }
        boolean notFlagThree = false;
        int optionRowVisibility = 0;
        // Runs for flagThree, form or address-data changes, or a full rebind. notFlagThree
        // computed here also feeds the default-label block further down.
        if ((dirtyFlags & 0x213L) != 0) {
            boolean flagThreeUnboxed = ViewDataBinding.safeUnbox(flagThreeValue);
            if ((dirtyFlags & 0x210L) != 0) {
                if (flagThreeUnboxed) {
                    dirtyFlags1 |= 0x2000L;
                } else {
                    dirtyFlags1 |= 0x1000L;
                }
            }
            notFlagThree = !flagThreeUnboxed;
            if ((dirtyFlags & 0x213L) != 0) {
                // When flagThree is false or null, the high bit and dirtyFlags1 0x20 set here send
                // the pass through the block that re-reads defaultBilling and defaultShipping.
                // This gives the labels current values even when only flagThree changed and the
                // address block did not run.
                if (notFlagThree) {
                    dirtyFlags |= 0x800000000000000L;
                    dirtyFlags1 |= 0x20L;
                } else {
                    dirtyFlags |= 0x400000000000000L;
                    dirtyFlags1 |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x210L) != 0) {
                // optionRow is visible only when flagThree is true and the user is logged in.
                // isLoggedIn is not called when flagThree is false.
                boolean flagThreeAndLoggedIn = false;
                if (flagThreeUnboxed) {
                    flagThreeAndLoggedIn = AppSharedPref.isLoggedIn(getRoot().getContext());
                }
                if ((dirtyFlags & 0x210L) != 0) {
                    dirtyFlags |= flagThreeAndLoggedIn ? 0x2000000000000000L : 0x1000000000000000L;
                }
                optionRowVisibility = flagThreeAndLoggedIn ? 0 : 8;
            }
        }
        int stateContainerVisibility = 0;
        int nameLayoutVisibility = 0;
        int streetTwoLayoutVisibility = 0;
        String firstname = null;
        String street3 = null;
        String middlename = null;
        String city = null;
        String fax = null;
        String telephone = null;
        String lastname = null;
        boolean saveInAddressBook = false;
        String prefix = null;
        String suffix = null;
        String street1 = null;
        String region = null;
        String street0 = null;
        boolean prefixVisible = false;
        int zipLayoutVisibility = 0;
        String street2 = null;
        String postcode = null;
        int regionLayoutVisibility = 0;
        int lastNameLayoutVisibility = 0;
        String company = null;
        boolean suffixVisible = false;
        AddressDetailsData addressData = null;
        int stateLayoutVisibility = 0;
        int cityLayoutVisibility = 0;
        int streetOneLayoutVisibility = 0;
        boolean addressFormNull = false;
        int addressFormNullVisibility = 0;
        int passwordLayoutVisibility = 0;
        String email = null;
        int firstNameLayoutVisibility = 0;
        boolean defaultShipping = false;
        boolean defaultBilling = false;
        // The large model block runs for any form or address-data bit, flagTwo, field 43, 54 or
        // 18, or a full rebind. It does not run for flagOne, flagThree or viewModel alone.
        if ((dirtyFlags & 0x3e3L) != 0) {
            if ((dirtyFlags & 0x202L) != 0) {
                boolean companyVisible = false;
                boolean telephoneVisible = false;
                boolean middleNameVisible = false;
                int streetLineCount = 0;
                boolean faxVisible = false;
                // With a null form every visibility flag stays false and the street line count
                // stays 0, so every optional field layout ends up GONE.
                if (AddressFormResponseModelObj != null) {
                    suffixVisible = AddressFormResponseModelObj.isSuffixVisible();
                    companyVisible = AddressFormResponseModelObj.isCompanyVisible();
                    prefixVisible = AddressFormResponseModelObj.isPrefixVisible();
                    telephoneVisible = AddressFormResponseModelObj.isTelephoneVisible();
                    streetLineCount = AddressFormResponseModelObj.getStreetLineCount();
                    faxVisible = AddressFormResponseModelObj.isFaxVisible();
                    middleNameVisible = AddressFormResponseModelObj.isMiddleNameVisible();
                }
                if ((dirtyFlags & 0x202L) != 0) {
                    if (suffixVisible) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x202L) != 0) {
                    dirtyFlags |= companyVisible ? 0x80000000000L : 0x40000000000L;
                }
                if ((dirtyFlags & 0x202L) != 0) {
                    if (prefixVisible) {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                if ((dirtyFlags & 0x202L) != 0) {
                    dirtyFlags1 |= telephoneVisible ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0x202L) != 0) {
                    if (faxVisible) {
                        dirtyFlags1 |= 0x800L;
                    } else {
                        dirtyFlags1 |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x202L) != 0) {
                    dirtyFlags |= middleNameVisible ? 0x8000000000000L : 0x4000000000000L;
                }
                // A null form also hides scrollView and saveButton, and it later forces the region
                // row hidden.
                addressFormNull = AddressFormResponseModelObj == null;
                if ((dirtyFlags & 0x202L) != 0) {
                    if (addressFormNull) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                // Each layout takes its visibility from the flag named beside it: cityLayout from
                // companyVisible, passwordLayout from telephoneVisible, stateLayout from
                // faxVisible, and faxLayout from middleNameVisible.
                cityLayoutVisibility = companyVisible ? 0 : 8;
                passwordLayoutVisibility = telephoneVisible ? 0 : 8;
                // Each street layout appears once the line count passes its index. Example: a
                // count of 2 shows zipLayout (above 0) and streetOneLayout (above 1), while
                // lastNameLayout and firstNameLayout stay GONE. A count of 0 or less hides all
                // four.
                boolean streetLineCountGreaterThan1 = streetLineCount > 1;
                boolean streetLineCountGreaterThan2 = streetLineCount > 2;
                boolean streetLineCountGreaterThan0 = streetLineCount > 0;
                boolean streetLineCountGreaterThan3 = streetLineCount > 3;
                stateLayoutVisibility = faxVisible ? 0 : 8;
                regionLayoutVisibility = middleNameVisible ? 0 : 8;
                addressFormNullVisibility = addressFormNull ? 8 : 0;
                if ((dirtyFlags & 0x202L) != 0) {
                    dirtyFlags1 |= streetLineCountGreaterThan1 ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0x202L) != 0) {
                    dirtyFlags |= streetLineCountGreaterThan2 ? 0x20000000L : 0x10000000L;
                }
                if ((dirtyFlags & 0x202L) != 0) {
                    dirtyFlags |= streetLineCountGreaterThan0 ? 0x80000000L : 0x40000000L;
                }
                if ((dirtyFlags & 0x202L) != 0) {
                    dirtyFlags1 |= streetLineCountGreaterThan3 ? 0x2L : 0x1L;
                }
                streetOneLayoutVisibility = streetLineCountGreaterThan1 ? 0 : 8;
                lastNameLayoutVisibility = streetLineCountGreaterThan2 ? 0 : 8;
                zipLayoutVisibility = streetLineCountGreaterThan0 ? 0 : 8;
                firstNameLayoutVisibility = streetLineCountGreaterThan3 ? 0 : 8;
            }
            if ((dirtyFlags & 0x282L) != 0) {
                boolean stateRequired = false;
                if (AddressFormResponseModelObj != null) {
                    // With a null form stateRequired stays false, so stateContainer is GONE. It is
                    // recomputed on form field 54 as well as on form changes.
                    stateRequired = AddressFormResponseModelObj.getStateRequired();
                }
                if ((dirtyFlags & 0x282L) != 0) {
                    dirtyFlags |= stateRequired ? 0x800000L : 0x400000L;
                }
                stateContainerVisibility = stateRequired ? 0 : 8;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                boolean hasStateData = false;
                if (AddressFormResponseModelObj != null) {
                    // Recomputed on form field 18 as well as on form changes. The two layouts are
                    // exclusive: true hides nameLayout and shows streetTwoLayout, and false does
                    // the reverse.
                    hasStateData = AddressFormResponseModelObj.getHasStateData();
                }
                if ((dirtyFlags & 0x302L) != 0) {
                    if (hasStateData) {
                        dirtyFlags |= 0x8000000000000000L;
                        dirtyFlags1 |= 0x8L;
                    } else {
                        dirtyFlags |= 0x4000000000000000L;
                        dirtyFlags1 |= 0x4L;
                    }
                }
                nameLayoutVisibility = hasStateData ? 8 : 0;
                streetTwoLayoutVisibility = hasStateData ? 0 : 8;
            }
            if ((dirtyFlags & 0x263L) != 0) {
                // updateRegistration(0, ...) points observation slot 0 at whatever address object
                // the form now holds. When the form swaps its address data, changes to the new
                // object reach onChangeAddressData, and a null clears the slot.
                addressData = AddressFormResponseModelObj != null ? AddressFormResponseModelObj.getAddressData() : null;
                updateRegistration(0, addressData);
                if ((dirtyFlags & 0x203L) != 0) {
                    ArrayList<String> street = null;
                    if (addressData != null) {
                        postcode = addressData.getPostcode();
                        company = addressData.getCompany();
                        firstname = addressData.getFirstname();
                        // Text values are taken only for whole-object changes or a full rebind
                        // (mask 0x203). A change to field 43 refreshes only the region below.
                        street = addressData.getStreet();
                        middlename = addressData.getMiddlename();
                        city = addressData.getCity();
                        fax = addressData.getFax();
                        email = addressData.getEmail();
                        telephone = addressData.getTelephone();
                        lastname = addressData.getLastname();
                        saveInAddressBook = addressData.getSaveInAddressBook();
                        prefix = addressData.getPrefix();
                        suffix = addressData.getSuffix();
                    }
                    // getFromList returns null for an index past the end of the list. Example: a
                    // street list of size 1 sets zipField from index 0 and empties the other three
                    // street fields.
                    if (street != null) {
                        street0 = ViewDataBinding.getFromList(street, 0);
                        street3 = ViewDataBinding.getFromList(street, 3);
                        street1 = ViewDataBinding.getFromList(street, 1);
                        street2 = ViewDataBinding.getFromList(street, 2);
                    }
                }
                // Billing and shipping defaults are also re-read for flagTwo (mask 0x223), because
                // flagTwo decides the container visibility that they feed.
                if ((dirtyFlags & 0x223L) != 0) {
                    if (addressData != null) {
                        defaultBilling = addressData.isDefaultBilling();
                        defaultShipping = addressData.isDefaultShipping();
                    }
                    if ((dirtyFlags & 0x223L) != 0) {
                        dirtyFlags |= defaultBilling ? 0x20000000000000L : 0x10000000000000L;
                    }
                    if ((dirtyFlags & 0x223L) != 0) {
                        if (defaultShipping) {
                            dirtyFlags |= 0x800L;
                        } else {
                            dirtyFlags |= 0x400L;
                        }
                    }
                }
                // Region alone is refreshed for address field 43 (bit 0x40).
                if ((dirtyFlags & 0x243L) != 0 && addressData != null) {
                    region = addressData.getRegion();
                }
            }
        }
        boolean flagTwoNotNull = false;
        // flagTwoNotNull lets the submit-text block unbox flagTwo only when it is not null. The
        // submit text therefore treats null as false instead of throwing.
        if ((dirtyFlags & 0x220L) != 0) {
            flagTwoNotNull = flagTwoValue != null;
            if ((dirtyFlags & 0x220L) != 0) {
                dirtyFlags |= flagTwoNotNull ? 0x8000000000L : 0x4000000000L;
            }
        }
        boolean addInfoAttributesListNull = false;
        boolean prefixHasOptions = false;
        boolean suffixHasOptions = false;
        boolean suffixWithoutOptions = false;
        boolean prefixWithoutOptions = false;
        // Runs when the suffix or prefix is visible, the form is not null, or flagThree is false.
        // Each flag tested here was set earlier in this same pass.
        if ((dirtyFlags & 0x800420202080000L) != 0 || (dirtyFlags1 & 0x20L) != 0) {
            // Both suffix bits tested here are set only when suffixVisible is true, so hidden
            // suffixes skip getSuffixHasOptions.
            if ((dirtyFlags & 0x2080000L) != 0) {
                if (AddressFormResponseModelObj != null) {
                    suffixHasOptions = AddressFormResponseModelObj.getSuffixHasOptions();
                }
                if ((dirtyFlags & 0x2000000L) != 0) {
                    suffixWithoutOptions = !suffixHasOptions;
                }
            }
            if ((dirtyFlags & 0x800000000000000L) != 0 || (dirtyFlags1 & 0x20L) != 0) {
                // The address data is fetched again from the form because this path can run when
                // the address block above did not. When the form is null it keeps the earlier
                // value, which is null in that case.
                AddressDetailsData currentAddressData = AddressFormResponseModelObj != null ? AddressFormResponseModelObj.getAddressData() : addressData;
                updateRegistration(0, currentAddressData);
                if ((dirtyFlags1 & 0x20L) != 0) {
                    if (currentAddressData != null) {
                        defaultBilling = currentAddressData.isDefaultBilling();
                    }
                    if ((dirtyFlags & 0x223L) != 0) {
                        dirtyFlags |= defaultBilling ? 0x20000000000000L : 0x10000000000000L;
                    }
                }
                if ((dirtyFlags & 0x800000000000000L) != 0) {
                    if (currentAddressData != null) {
                        defaultShipping = currentAddressData.isDefaultShipping();
                    }
                    if ((dirtyFlags & 0x223L) != 0) {
                        if (defaultShipping) {
                            dirtyFlags |= 0x800L;
                        } else {
                            dirtyFlags |= 0x400L;
                        }
                    }
                }
            }
            // As with the suffix, the prefix options are read only when prefixVisible set its two
            // bits.
            if ((dirtyFlags & 0x20200000000L) != 0) {
                if (AddressFormResponseModelObj != null) {
                    prefixHasOptions = AddressFormResponseModelObj.getPrefixHasOptions();
                }
                if ((dirtyFlags & 0x200000000L) != 0) {
                    prefixWithoutOptions = !prefixHasOptions;
                }
            }
            // Bit 0x400000000000 is set only for a non-null form, so this asks the form for its
            // attribute list only in that case. The null-form case is forced to true just below.
            addInfoAttributesListNull = (dirtyFlags & 0x400000000000L) != 0
                    && (AddressFormResponseModelObj != null ? AddressFormResponseModelObj.getAddInfoAttributesList() : null) == null;
        }
        int countryLabelVisibility = 0;
        int prefixLayoutVisibility = 0;
        int emailLayoutVisibility = 0;
        int subtitleLabelVisibility = 0;
        // A hidden suffix or prefix forces both of its option flags to false, so neither
        // alternative view appears. When the suffix is visible, exactly one of
        // countryLabel/regionSpinner (has options) and emailLayout (no options) shows. The prefix
        // works the same way with subtitleLabel/countrySpinner and phoneLayout.
        if ((dirtyFlags & 0x202L) != 0) {
            if (!suffixVisible) {
                suffixHasOptions = false;
            }
            if (!suffixVisible) {
                suffixWithoutOptions = false;
            }
            if (!prefixVisible) {
                prefixWithoutOptions = false;
            }
            if (!prefixVisible) {
                prefixHasOptions = false;
            }
            // A null form counts as having no attribute list, which keeps regionRow hidden.
            if (addressFormNull) {
                addInfoAttributesListNull = true;
            }
            if ((dirtyFlags & 0x202L) != 0) {
                dirtyFlags |= suffixHasOptions ? 0x2000000000L : 0x1000000000L;
            }
            if ((dirtyFlags & 0x202L) != 0) {
                dirtyFlags |= suffixWithoutOptions ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x202L) != 0) {
                if (prefixHasOptions) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x202L) != 0) {
                dirtyFlags |= addInfoAttributesListNull ? 0x200000000000000L : 0x100000000000000L;
            }
            countryLabelVisibility = suffixHasOptions ? 0 : 8;
            prefixLayoutVisibility = prefixWithoutOptions ? 0 : 8;
            emailLayoutVisibility = suffixWithoutOptions ? 0 : 8;
            subtitleLabelVisibility = prefixHasOptions ? 0 : 8;
        } else {
            addInfoAttributesListNull = false;
        }
        String submitButtonText = null;
        // flagTwo true shows the proceed string; false or null shows save_address.
        if ((dirtyFlags & 0x220L) != 0) {
            boolean flagTwoUnboxed = false;
            if (flagTwoNotNull) {
                flagTwoUnboxed = flagTwoValue;
            }
            if ((dirtyFlags & 0x220L) != 0) {
                dirtyFlags |= flagTwoUnboxed ? 0x2000000000000L : 0x1000000000000L;
            }
            submitButtonText = submitButton.getResources().getString(flagTwoUnboxed
                    ? com.kgpedidos.android.R.string.proceed
                    : com.kgpedidos.android.R.string.save_address);
        }
        int defaultShippingLabelVisibility = 0;
        int defaultBillingLabelVisibility = 0;
        // A default label is visible only when flagThree is false and the matching address default
        // is true. Example: flagThree null with defaultBilling true shows defaultBillingLabel and
        // hides defaultShippingLabel if defaultShipping is false.
        if ((dirtyFlags & 0x213L) != 0) {
            boolean showDefaultShipping = notFlagThree ? defaultShipping : false;
            boolean showDefaultBilling = notFlagThree ? defaultBilling : false;
            if ((dirtyFlags & 0x213L) != 0) {
                dirtyFlags |= showDefaultShipping ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x213L) != 0) {
                if (showDefaultBilling) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            defaultShippingLabelVisibility = showDefaultShipping ? 0 : 8;
            defaultBillingLabelVisibility = showDefaultBilling ? 0 : 8;
        }
        boolean regionRowHidden = true;
        boolean addInfoAttributesDisabled = false;
        // The bit tested here was set just above only when the form and its attribute list are
        // both not null, so getAddInfoAttributesIsEnable is read only then.
        if ((dirtyFlags & 0x100000000000000L) != 0) {
            boolean addInfoAttributesIsEnable = AddressFormResponseModelObj != null ? AddressFormResponseModelObj.getAddInfoAttributesIsEnable() : false;
            addInfoAttributesDisabled = !addInfoAttributesIsEnable;
        }
        int containerVisibility = 0;
        // The mask holds the bits meaning "defaultBilling false" and "defaultShipping false", so
        // the shared container visibility is computed only when at least one container can show.
        // It is VISIBLE if flagTwo is true or the user is logged in, and GONE otherwise.
        if ((dirtyFlags & 0x10000000000400L) != 0) {
            boolean flagTwoUnboxed = ViewDataBinding.safeUnbox(flagTwoValue);
            if ((dirtyFlags & 0x10000000000400L) != 0) {
                dirtyFlags |= flagTwoUnboxed ? 0x200000000000L : 0x100000000000L;
            }
            boolean flagTwoOrLoggedIn;
            if (flagTwoUnboxed) {
                flagTwoOrLoggedIn = true;
            } else {
                flagTwoOrLoggedIn = AppSharedPref.isLoggedIn(getRoot().getContext());
            }
            if ((dirtyFlags & 0x10000000000400L) != 0) {
                dirtyFlags |= flagTwoOrLoggedIn ? 0x80000000000000L : 0x40000000000000L;
            }
            containerVisibility = flagTwoOrLoggedIn ? 0 : 8;
        }
        int leftContainerVisibility = 0;
        int rightContainerVisibility = 0;
        // A container whose default is already true is always GONE. Example: defaultBilling false,
        // flagTwo false and logged out gives leftContainer 8. With defaultShipping true,
        // rightContainer is also 8.
        if ((dirtyFlags & 0x223L) != 0) {
            rightContainerVisibility = defaultShipping ? 8 : containerVisibility;
            leftContainerVisibility = defaultBilling ? 8 : containerVisibility;
        }
        int regionRowVisibility = 0;
        // regionRow starts hidden and shows only when the form has a non-null attribute list and
        // getAddInfoAttributesIsEnable returns true.
        if ((dirtyFlags & 0x202L) != 0) {
            if (!addInfoAttributesListNull) {
                regionRowHidden = addInfoAttributesDisabled;
            }
            if ((dirtyFlags & 0x202L) != 0) {
                dirtyFlags |= regionRowHidden ? 0x800000000L : 0x400000000L;
            }
            regionRowVisibility = regionRowHidden ? 8 : 0;
        }
        // Work done only on a full rebind: static hints and texts, theming, click listeners, and
        // every two-way watcher. Without invalidateAll, edits would never reach the model.
        if ((dirtyFlags & 0x200L) != 0) {
            TextInputLayout streetLayoutView = this.streetLayout;
            streetLayoutView.setHint(streetLayoutView.getResources().getString(com.kgpedidos.android.R.string.city));
            this.saveButton.setOnClickListener(cancelClickListener);
            BindingAdapterUtils.setAppThem(this.saveButton, 9);
            // The login state is checked only here, so postcodeLayout's visibility follows a later
            // login or logout only after another invalidateAll.
            this.postcodeLayout.setVisibility(AppSharedPref.isLoggedIn(getRoot().getContext()) ? 8 : 0);
            TextInputLayout postcodeLayoutView = this.postcodeLayout;
            postcodeLayoutView.setHint(postcodeLayoutView.getResources().getString(com.kgpedidos.android.R.string.email));
            // The first three arguments are null because only the after-change callback is needed;
            // it forwards to the InverseBindingListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneField, null, null, null, emailListener);
            TextInputLayout companyLayoutView = this.companyLayout;
            companyLayoutView.setHint(companyLayoutView.getResources().getString(com.kgpedidos.android.R.string.first_name));
            TextInputLayout telephoneLayoutView = this.messageLayout;
            telephoneLayoutView.setHint(telephoneLayoutView.getResources().getString(com.kgpedidos.android.R.string.last_name));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, lastNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.suffixInput, null, null, null, suffixListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.companyInput, null, null, null, companyListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.telephoneInput, null, null, null, telephoneListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.faxInput, null, null, null, faxListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cityInput, null, null, null, cityListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regionInput, null, null, null, regionListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.postcodeInput, null, null, null, postcodeListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.defaultBillingSwitch, null, defaultBillingListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.defaultShippingSwitch, null, defaultShippingListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.saveInAddressBookSwitch, null, saveInAddressBookListener);
            BindingAdapterUtils.setAppThem(this.saveAddressLabel, 5);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.prefixInput, null, null, null, prefixListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, firstNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.middleNameInput, null, null, null, middleNameListener);
            this.submitButton.setOnClickListener(saveClickListener);
            BindingAdapterUtils.setAppThem(this.submitButton, 0);
            TextView zipLabelView = this.zipLabel;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(zipLabelView, zipLabelView.getResources().getString(com.kgpedidos.android.R.string.street_address));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.zipField, null, null, null, street0Listener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.streetOneField, null, null, null, street1Listener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameField, null, null, null, street2Listener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameField, null, null, null, street3Listener);
            TextInputLayout passwordLayoutView = this.passwordLayout;
            passwordLayoutView.setHint(passwordLayoutView.getResources().getString(com.kgpedidos.android.R.string.phone_number));
        }
        // Layout visibilities depend only on the form, so they are written for form changes or a
        // full rebind.
        if ((dirtyFlags & 0x202L) != 0) {
            this.cityLayout.setVisibility(cityLayoutVisibility);
            this.scrollView.setVisibility(addressFormNullVisibility);
            this.saveButton.setVisibility(addressFormNullVisibility);
            this.stateLayout.setVisibility(stateLayoutVisibility);
            this.regionRow.setVisibility(regionRowVisibility);
            this.faxLayout.setVisibility(regionLayoutVisibility);
            this.phoneLayout.setVisibility(prefixLayoutVisibility);
            this.subtitleLabel.setVisibility(subtitleLabelVisibility);
            this.countrySpinner.setVisibility(subtitleLabelVisibility);
            this.zipLayout.setVisibility(zipLayoutVisibility);
            this.streetOneLayout.setVisibility(streetOneLayoutVisibility);
            this.lastNameLayout.setVisibility(lastNameLayoutVisibility);
            this.firstNameLayout.setVisibility(firstNameLayoutVisibility);
            this.emailLayout.setVisibility(emailLayoutVisibility);
            this.countryLabel.setVisibility(countryLabelVisibility);
            this.regionSpinner.setVisibility(countryLabelVisibility);
            this.passwordLayout.setVisibility(passwordLayoutVisibility);
        }
        if ((dirtyFlags & 0x223L) != 0) {
            this.leftContainer.setVisibility(leftContainerVisibility);
            this.rightContainer.setVisibility(rightContainerVisibility);
        }
        // TextViewBindingAdapter.setText leaves a view alone when its text already matches. This
        // stops a value written by a watcher from being set again and moving the cursor.
        if ((dirtyFlags & 0x203L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneField, email);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, lastname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.suffixInput, suffix);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyInput, company);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.telephoneInput, telephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.faxInput, fax);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityInput, city);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postcodeInput, postcode);
            // CompoundButtonBindingAdapter.setChecked changes the switch only when its state
            // differs, so an unchanged value does not fire the switch's listener again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.defaultBillingSwitch, defaultBilling);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.defaultShippingSwitch, defaultShipping);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.saveInAddressBookSwitch, saveInAddressBook);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prefixInput, prefix);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameInput, firstname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.middleNameInput, middlename);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zipField, street0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streetOneField, street1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameField, street2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameField, street3);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            this.stateContainer.setVisibility(stateContainerVisibility);
        }
        // regionInput is the one text field that also refreshes on address field 43 (mask 0x243).
        if ((dirtyFlags & 0x243L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regionInput, region);
        }
        if ((dirtyFlags & 0x213L) != 0) {
            this.defaultBillingLabel.setVisibility(defaultBillingLabelVisibility);
            this.defaultShippingLabel.setVisibility(defaultShippingLabelVisibility);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, submitButtonText);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.optionRow.setVisibility(optionRowVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.nameLayout.setVisibility(nameLayoutVisibility);
            this.streetTwoLayout.setVisibility(streetTwoLayoutVisibility);
        }
    }

    /**
     * Both dirty words are checked under the lock. Either word being non-zero means a pass is
     * still due.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x200 alone is enough for a full rebind because every mask in executeBindings includes it.
     * The second word is cleared since executeBindings only derives bits for it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
            mDirtyFlags1 = 0;
        }
        requestRebind();
    }

    /**
     * Slot 0 is the address data and slot 1 is the form, as registered through updateRegistration.
     * Unknown slots report no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAddressData((com.lorvilia.mobikul.models.user.AddressDetailsData) object, fieldId);
            case 1:
                return onChangeAddressForm((com.lorvilia.mobikul.models.user.AddressFormResponseModel) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 (whole object) sets 0x1, which rebinds all address texts, switches and containers.
     * Field 43 sets 0x40, which refreshes only regionInput. Any other field returns false and
     * schedules nothing.
     */
    private boolean onChangeAddressData(com.lorvilia.mobikul.models.user.AddressDetailsData AddressDetailsDataObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 43) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * fieldId 0 sets 0x2, which reruns everything derived from the form. Field 54 sets 0x80, which
     * recomputes only stateContainer. Field 18 sets 0x100, which recomputes only nameLayout and
     * streetTwoLayout. Other fields return false.
     */
    private boolean onChangeAddressForm(com.lorvilia.mobikul.models.user.AddressFormResponseModel AddressFormResponseModelObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 54) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == 18) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setAddressForm(com.lorvilia.mobikul.models.user.AddressFormResponseModel AddressFormResponseModelObj) {
        // Registration comes first, so the old form stops reporting changes and the new one
        // reports to slot 1 before the field is replaced.
        updateRegistration(1, AddressFormResponseModelObj);
        this.addressForm = AddressFormResponseModelObj;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void setViewModel(app.ui.handlers.AddressActions viewModelObj) {
        this.viewModel = viewModelObj;
        synchronized (this) {
            // Bit 0x4 falls in no mask of executeBindings, so this pass changes no view.
            // onItemClick reads viewModel at tap time instead.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }
}
