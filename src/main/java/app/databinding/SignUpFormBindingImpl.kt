/*
 * Binds a sign-up form layout to a SignUpFormModel, an ActivityResultHandler and a seller Boolean,
 * keeping text fields, visibilities and hints in step with them. Setters set a bit in mDirtyFlags
 * and request a rebind. executeBindings later takes a snapshot of those bits and refreshes only
 * the groups of views whose bits are set. A full rebind also installs text watchers, click
 * listeners and fixed hints. Edits flow back into the model through InverseBindingListener
 * objects, and clicks on four views reach the handler's fragment through onItemClick. Changes on
 * the observed model and its addressFieldsList arrive in onFieldChange, which sets dirty bits for
 * the next pass.
 */
package app.databinding

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.LoginAndSignUpActivity
import com.lorvilia.mobikul.helpers.BindingAdapterUtils
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.user.AddressFieldListData
import com.lorvilia.mobikul.models.user.CountryData
import com.lorvilia.mobikul.models.user.SignUpFormModel
import app.ui.handlers.ActivityResultHandler
import app.ui.handlers.DatePickerListener
import app.ui.items.ItemClickListener
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Takes the 69-slot array from mapBindings and passes views to the SignUpFormBinding constructor
 * by fixed index, together with 2, the number of observed local slots (slot 0 is
 * addressFieldsList, slot 1 the form model). The layout must hold a view of the cast type at each
 * index. Counting the slots used here and those captured in init, each of the 69 slots is taken
 * exactly once.
 */
class SignUpFormBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : SignUpFormBinding(
    bindingComponent,
    view,
    2,
    os[27] as LinearLayout,
    os[40] as TextInputLayout,
    os[28] as TextInputLayout,
    os[50] as TextInputLayout,
    os[64] as AppCompatAutoCompleteTextView,
    os[21] as TextInputLayout,
    os[46] as TextInputLayout,
    os[11] as TextInputLayout,
    os[63] as AppCompatTextView,
    os[62] as AppCompatAutoCompleteTextView,
    os[25] as TextInputLayout,
    os[58] as LinearLayoutCompat,
    os[68] as View,
    os[15] as TextInputLayout,
    os[53] as LinearLayoutCompat,
    os[13] as TextInputLayout,
    os[30] as TextInputLayout,
    os[67] as AppCompatTextView,
    os[66] as AppCompatImageView,
    os[65] as LinearLayout,
    os[48] as TextInputLayout,
    os[9] as TextInputLayout,
    os[60] as AppCompatTextView,
    os[7] as AppCompatTextView,
    os[8] as AppCompatSpinner,
    os[55] as TextInputLayout,
    os[56] as TextInputEditText,
    os[54] as AppCompatCheckBox,
    os[0] as RelativeLayout,
    os[42] as AppCompatAutoCompleteTextView,
    os[32] as TextInputLayout,
    os[33] as TextInputEditText,
    os[34] as TextInputLayout,
    os[35] as TextInputEditText,
    os[36] as TextInputLayout,
    os[37] as TextInputEditText,
    os[38] as TextInputLayout,
    os[39] as TextInputEditText,
    os[19] as TextInputLayout,
    os[61] as AppCompatTextView,
    os[17] as AppCompatTextView,
    os[18] as AppCompatSpinner,
    os[23] as TextInputLayout,
    os[43] as TextInputLayout
), ItemClickListener.ItemClickCallback {
    // Bit set of pending work. The setters and onFieldChange use 1 when addressFieldsList changed,
    // 2 when the form model was set or changed, 4 when the view model was set, 16 when the seller
    // flag was set, 32 when model field 53 changed, and 64 for a full rebind. It starts at -1
    // (every bit) until invalidateAll in init replaces it with 64. Every later write happens under
    // synchronized(this).
    var mDirtyFlags: Long = -1L
    // Filled in init from fixed array slots; executeBindings shows which model value or visibility
    // each view carries.
    val cardView: MaterialCardView
    val prefixInput: TextInputEditText
    val firstNameInput: TextInputEditText
    val middleNameInput: TextInputEditText
    val lastNameInput: TextInputEditText
    val expandImage: AppCompatImageView
    val suffixInput: TextInputEditText
    val dobInput: TextInputEditText
    val taxVatInput: TextInputEditText
    val companyLabel: AppCompatTextView
    val companyInput: TextInputEditText
    val mobileLabel: AppCompatTextView
    val mobileInput: TextInputEditText
    val attentionMsgText: TextView
    val cityInput: TextInputEditText
    val postcodeInput: TextInputEditText
    val emailLabel: AppCompatTextView
    val emailInput2: TextInputEditText
    val passwordInput2: TextInputEditText
    val attentionEmailText: TextView
    val confirmPasswordInput: TextInputEditText
    val passwordLabel: AppCompatTextView
    val submitButton: Button
    val progressBar: ProgressBar
    val signUpLabel: AppCompatTextView
    // ItemClickListener instances that call back into onItemClick with the id given in init: 3
    // submits the form, 4 opens the primary dialog, 1 hides the keyboard and 2 opens the date
    // picker.
    val prefixClickListener: View.OnClickListener
    val cityClickListener: View.OnClickListener
    val hideKeyboardListener: View.OnClickListener
    val dobClickListener: View.OnClickListener
    // Reverse direction of two-way binding. When prefixInput's text changes, the current text is
    // copied into the model's prefix, and a null mFormModel drops the edit. Each watcher below
    // follows this pattern, one input and one model property each.
    val prefixWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val str = TextViewBindingAdapter.getTextString(prefixInput)
            val signUpFormModel = mFormModel
            signUpFormModel?.prefix = str
        }
    }

    val firstNameWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val str = TextViewBindingAdapter.getTextString(firstNameInput)
            val signUpFormModel = mFormModel
            signUpFormModel?.firstName = str
        }
    }

    val middleNameWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val str = TextViewBindingAdapter.getTextString(middleNameInput)
            val signUpFormModel = mFormModel
            signUpFormModel?.middleName = str
        }
    }

    val lastNameWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val str = TextViewBindingAdapter.getTextString(lastNameInput)
            val signUpFormModel = mFormModel
            signUpFormModel?.lastName = str
        }
    }

    val suffixWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val str = TextViewBindingAdapter.getTextString(suffixInput)
            val signUpFormModel = mFormModel
            signUpFormModel?.suffix = str
        }
    }

    val dobWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val str = TextViewBindingAdapter.getTextString(dobInput)
            val signUpFormModel = mFormModel
            signUpFormModel?.dob = str
        }
    }

    val taxVatWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val str = TextViewBindingAdapter.getTextString(taxVatInput)
            val signUpFormModel = mFormModel
            signUpFormModel?.taxVat = str
        }
    }

    val companyWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val str = TextViewBindingAdapter.getTextString(companyInput)
            val signUpFormModel = mFormModel
            signUpFormModel?.company = str
        }
    }

    val mobileWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val str = TextViewBindingAdapter.getTextString(mobileInput)
            val signUpFormModel = mFormModel
            signUpFormModel?.mobile = str
        }
    }

    val cityWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val str = TextViewBindingAdapter.getTextString(cityInput)
            val signUpFormModel = mFormModel
            signUpFormModel?.city = str
        }
    }

    val postcodeWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val str = TextViewBindingAdapter.getTextString(postcodeInput)
            val signUpFormModel = mFormModel
            signUpFormModel?.postcode = str
        }
    }

    val emailWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val str = TextViewBindingAdapter.getTextString(emailInput2)
            val signUpFormModel = mFormModel
            signUpFormModel?.emailAddr = str
        }
    }

    val passwordWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val str = TextViewBindingAdapter.getTextString(passwordInput2)
            val signUpFormModel = mFormModel
            signUpFormModel?.password = str
        }
    }

    val confirmPasswordWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val str = TextViewBindingAdapter.getTextString(confirmPasswordInput)
            val signUpFormModel = mFormModel
            signUpFormModel?.confirmPassword = str
        }
    }

    // Copies nameInput's text into shopURL. executeBindings shows nameInput with shopURL and shows
    // or hides its addressLayout according to signUpAsSeller.
    val shopUrlWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val str = TextViewBindingAdapter.getTextString(nameInput)
            val signUpFormModel = mFormModel
            signUpFormModel?.shopURL = str
        }
    }

    // Runs from the checked-change listener installed in the full-rebind block and writes the
    // checkbox state into signUpAsSeller.
    val sellerCheckedWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val isChecked = subscribeCheckBox.isChecked
            val signUpFormModel = mFormModel
            signUpFormModel?.signUpAsSeller = isChecked
        }
    }

    // Street lines live in the model's streets list, not in separate properties, and emailInput
    // writes index 0. setTo writes only when the list is non-null and the index lies inside it, so
    // a list shorter than the index ignores the edit.
    val streetLine1Watcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val str = TextViewBindingAdapter.getTextString(emailInput)
            val signUpFormModel = mFormModel
            if (signUpFormModel != null) {
                ViewDataBinding.setTo(signUpFormModel.streets, 0, str)
            }
        }
    }

    val streetLine2Watcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val str = TextViewBindingAdapter.getTextString(passwordInput)
            val signUpFormModel = mFormModel
            if (signUpFormModel != null) {
                ViewDataBinding.setTo(signUpFormModel.streets, 1, str)
            }
        }
    }

    // confirmInput feeds streets[2].
    val streetLine3Watcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val str = TextViewBindingAdapter.getTextString(confirmInput)
            val signUpFormModel = mFormModel
            if (signUpFormModel != null) {
                ViewDataBinding.setTo(signUpFormModel.streets, 2, str)
            }
        }
    }

    // addressInput feeds streets[3], the last of the four street inputs.
    val streetLine4Watcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val str = TextViewBindingAdapter.getTextString(addressInput)
            val signUpFormModel = mFormModel
            if (signUpFormModel != null) {
                ViewDataBinding.setTo(signUpFormModel.streets, 3, str)
            }
        }
    }

    // Public entry point. mapBindings walks the root view and fills a 69-slot array, placing the
    // views listed in sViewsWithIds at their mapped indexes, before the private constructor
    // unpacks it.
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        mapBindings(bindingComponent, view, 69, null, sViewsWithIds)
    )

    // Captures the slots the base class did not receive into fields and sets each captured view's
    // tag to null.
    init {
        val materialCardView = os[1] as MaterialCardView
        this.cardView = materialCardView
        materialCardView.tag = null
        val textInputEditText = os[10] as TextInputEditText
        this.prefixInput = textInputEditText
        textInputEditText.tag = null
        val textInputEditText2 = os[12] as TextInputEditText
        this.firstNameInput = textInputEditText2
        textInputEditText2.tag = null
        val textInputEditText3 = os[14] as TextInputEditText
        this.middleNameInput = textInputEditText3
        textInputEditText3.tag = null
        val textInputEditText4 = os[16] as TextInputEditText
        this.lastNameInput = textInputEditText4
        textInputEditText4.tag = null
        val appCompatImageView = os[2] as AppCompatImageView
        this.expandImage = appCompatImageView
        appCompatImageView.tag = null
        val textInputEditText5 = os[20] as TextInputEditText
        this.suffixInput = textInputEditText5
        textInputEditText5.tag = null
        val textInputEditText6 = os[22] as TextInputEditText
        this.dobInput = textInputEditText6
        textInputEditText6.tag = null
        val textInputEditText7 = os[24] as TextInputEditText
        this.taxVatInput = textInputEditText7
        textInputEditText7.tag = null
        val appCompatTextView = os[26] as AppCompatTextView
        this.companyLabel = appCompatTextView
        appCompatTextView.tag = null
        val textInputEditText8 = os[29] as TextInputEditText
        this.companyInput = textInputEditText8
        textInputEditText8.tag = null
        val appCompatTextView2 = os[3] as AppCompatTextView
        this.mobileLabel = appCompatTextView2
        appCompatTextView2.tag = null
        val textInputEditText9 = os[31] as TextInputEditText
        this.mobileInput = textInputEditText9
        textInputEditText9.tag = null
        val textView = os[4] as TextView
        this.attentionMsgText = textView
        textView.tag = null
        val textInputEditText10 = os[41] as TextInputEditText
        this.cityInput = textInputEditText10
        textInputEditText10.tag = null
        val textInputEditText11 = os[44] as TextInputEditText
        this.postcodeInput = textInputEditText11
        textInputEditText11.tag = null
        val appCompatTextView3 = os[45] as AppCompatTextView
        this.emailLabel = appCompatTextView3
        appCompatTextView3.tag = null
        val textInputEditText12 = os[47] as TextInputEditText
        this.emailInput2 = textInputEditText12
        textInputEditText12.tag = null
        val textInputEditText13 = os[49] as TextInputEditText
        this.passwordInput2 = textInputEditText13
        textInputEditText13.tag = null
        val textView2 = os[5] as TextView
        this.attentionEmailText = textView2
        textView2.tag = null
        val textInputEditText14 = os[51] as TextInputEditText
        this.confirmPasswordInput = textInputEditText14
        textInputEditText14.tag = null
        val appCompatTextView4 = os[52] as AppCompatTextView
        this.passwordLabel = appCompatTextView4
        appCompatTextView4.tag = null
        val button = os[57] as Button
        this.submitButton = button
        button.tag = null
        val progressBar2 = os[59] as ProgressBar
        this.progressBar = progressBar2
        progressBar2.tag = null
        val appCompatTextView5 = os[6] as AppCompatTextView
        this.signUpLabel = appCompatTextView5
        appCompatTextView5.tag = null
        // Applies the same tag reset to the views held by the base class.
        this.rootLayout.tag = null
        this.nameLayout.tag = null
        this.emailLayout.tag = null
        this.passwordLayout.tag = null
        this.phoneLayout.tag = null
        this.cityLayout.tag = null
        this.zipLayout.tag = null
        this.streetLayout.tag = null
        this.optionsContainer.tag = null
        this.companyLayout.tag = null
        this.buttonContainer.tag = null
        this.mobileLayout.tag = null
        this.faxLayout.tag = null
        this.dobLayout.tag = null
        this.taxLayout.tag = null
        this.labelTwo.tag = null
        this.countrySpinner.tag = null
        this.addressLayout.tag = null
        this.nameInput.tag = null
        this.subscribeCheckBox.tag = null
        this.termsContainer.tag = null
        this.regionField.tag = null
        this.regionLayout.tag = null
        this.emailInput.tag = null
        this.secondaryPhoneLayout.tag = null
        this.passwordInput.tag = null
        this.confirmLayout.tag = null
        this.confirmInput.tag = null
        this.addressTwoLayout.tag = null
        this.addressInput.tag = null
        this.zipInputLayout.tag = null
        this.helperText.tag = null
        this.stateSpinner.tag = null
        this.taxIdLayout.tag = null
        this.vatLayout.tag = null
        // Stores this binding on the root view under R.id.dataBinding so it can be found again
        // from that view.
        view.setTag(R.id.dataBinding, this)
        // The listeners must exist before invalidateAll, because the first executeBindings pass
        // attaches them in its full-rebind block.
        this.prefixClickListener = ItemClickListener(this, 3)
        this.cityClickListener = ItemClickListener(this, 4)
        this.hideKeyboardListener = ItemClickListener(this, 1)
        this.dobClickListener = ItemClickListener(this, 2)
        // Sets the flags to 64, so the first pass runs every block, including the one that
        // installs watchers, listeners and hints.
        invalidateAll()
    }

    // Stores the handler that every onItemClick branch needs, sets bit 4, notifies observers and
    // schedules a rebind.
    override fun setViewModel(handler: ActivityResultHandler?) {
        mViewModel = handler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(17)
        requestRebind()
    }

    // Bit 16 falls inside the 0x50 mask, so the next pass shows progressBar when the value is true
    // and sets it to GONE when the value is false or null.
    override fun setShowOptional(isSeller: Boolean?) {
        mIsSeller = isSeller
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags or 16)
        }
        notifyPropertyChanged(31)
        requestRebind()
    }

    // Dispatches clicks by the id each ItemClickListener was built with. Every branch needs
    // mViewModel; with it null the click does nothing, and ids other than 1 to 4 are ignored.
    override fun onItemClick(i: Int, view: View) {
        when (i) {
            1 -> {
                val handler = mViewModel
                if (handler != null) {
                    val clearIcon = handler.fragment.mContentViewBinding.root
                    Utils.hideKeyboard(clearIcon)
                    handler.fragment.hideKeyboard()
                    return
                }
                return
            }

            // Needs both the handler and the model. The picker starts on the model's dob, parsed
            // with the model's dateFormat in Locale.US, and falls back to today when dob is blank.
            2 -> {
                val handler2 = mViewModel
                val signUpFormModel = mFormModel
                if (handler2 != null && signUpFormModel != null) {
                    val dob = signUpFormModel.dob
                    val dateFormat = signUpFormModel.dateFormat
                    // Calendar fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH. For
                    // example, dob "15/03/1990" with format "dd/MM/yyyy" gives 1990, 2 and 15,
                    // which DatePickerDialog expects in exactly that form.
                    val instance = Calendar.getInstance()
                    var year = instance.get(1)
                    var month = instance.get(2)
                    var day = instance.get(5)
                    // A parse failure only prints the stack trace. instance keeps the current
                    // time, so the dialog opens on today, and the same Calendar goes to the
                    // listener.
                    try {
                        if (!dob.isBlank()) {
                            val date =
                                SimpleDateFormat(dateFormat, Locale.US).parse(dob)
                            instance.time = date
                            year = instance.get(1)
                            month = instance.get(2)
                            day = instance.get(5)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                    // The listener receives the Calendar that may hold the parsed date, the
                    // model's format and the view that was clicked.
                    val dateSetListener =
                        DatePickerListener(instance, dateFormat, view)
                    val datePickerDialog = DatePickerDialog(
                        handler2.fragment.requireContext(),
                        R.style.AlertDialogTheme,
                        dateSetListener,
                        year,
                        month,
                        day
                    )
                    // The latest selectable moment is one second before now, so today is still the
                    // last day that can be picked and no future date can be.
                    datePickerDialog.datePicker.maxDate = System.currentTimeMillis() - 1000
                    // The dialog itself is the click listener for both buttons. The labels come
                    // from the fragment's strings, and the dialog handles the presses itself.
                    datePickerDialog.setButton(
                        DialogInterface.BUTTON_POSITIVE,
                        handler2.fragment.getString(R.string.ok),
                        datePickerDialog
                    )
                    datePickerDialog.setButton(
                        DialogInterface.BUTTON_NEGATIVE,
                        handler2.fragment.getString(R.string.cancel),
                        datePickerDialog
                    )
                    datePickerDialog.show()
                    return
                }
                return
            }

            // Only the handler is required. The current model goes to submitForm even when it is
            // null.
            3 -> {
                val handler3 = mViewModel
                val signUpFormModel2 = mFormModel
                if (handler3 != null) {
                    handler3.submitForm(signUpFormModel2)
                    return
                }
                return
            }

            // Hides the keyboard first, then asks the host activity's login navigator to show its
            // primary dialog.
            4 -> {
                val handler4 = mViewModel
                if (handler4 != null) {
                    handler4.fragment.hideKeyboard()
                    val context2 = handler4.fragment.context
                    // The fragment's context must be a LoginAndSignUpActivity with a non-null
                    // loginNavigator; otherwise the cast or the !! throws.
                    val navigator2 =
                        (context2 as LoginAndSignUpActivity).mContentViewBinding.loginNavigator!!
                    navigator2.showPrimaryDialog()
                    return
                }
                return
            }

            else -> {}
        }
    }

    // Applies pending changes in one pass. It derives display values from mIsSeller, the model and
    // its addressFieldsList for whichever bit groups are dirty. Then it writes them to the views
    // in five blocks, keyed by 0x42, 0x40, 0x43, 0x50 and 0x62.
    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Takes the flags and clears them under the lock, so a change that arrives while views are
        // being updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val isSeller = mIsSeller
        val signUpFormModel = mFormModel
        // 0x50: loading flag; 0x42: form model; 0x43: address fields; 0x62: seller checkbox; 0x40: full rebind
        val loadingDirty = dirtyFlags and 0x50L
        val progressVisibility: Int
        if (loadingDirty != 0L) {
            val safeUnbox = ViewDataBinding.safeUnbox(isSeller)
            if (loadingDirty != 0L) {
                dirtyFlags = dirtyFlags or (if (safeUnbox) 288230376151711744L else 144115188075855872L)
            }
            // safeUnbox turns null into false, so a null or false flag gives 8 (View.GONE) and
            // true gives 0 (View.VISIBLE). When neither bit 16 nor bit 64 is set, the progressBar
            // write block is skipped as well.
            progressVisibility = if (!safeUnbox) 8 else 0
        } else {
            progressVisibility = 0
        }
        // Defaults for every derived value. A group whose bits are clear keeps these defaults, and
        // its matching write block does not run.
        var prefixVisible = false
        var suffixVisible = false
        var shopURL: String? = null
        var attentionMsg: String? = null
        var signUpAsSeller = false
        var postcodeVisibility = 0
        var postcode: String? = null
        var shopUrlVisibility = 0
        var password: String? = null
        var attentionEmail: String? = null
        var emailAddr: String? = null
        var city: String? = null
        var street1: String? = null
        var taxVat: String? = null
        var lastName: String? = null
        var mobile: String? = null
        var taxVisibility = 0
        var confirmPassword: String? = null
        var suffix: String? = null
        var dob: String? = null
        var streetLine2Visibility = 0
        var streetLine1Visibility = 0
        var addressVisibility = 0
        var streetLine4Visibility = 0
        var telephoneVisibility = 0
        var dobVisibility = 0
        var modelIsNull = false
        var telephoneHint: String? = null
        var genderVisibility = 0
        var company: String? = null
        var streetLine3Visibility = 0
        var firstName: String? = null
        var middleNameVisibility = 0
        var prefix: String? = null
        var sellerRegistrationVisibility = 0
        var companyHint: String? = null
        var middleName: String? = null
        var street2: String? = null
        var companyVisibility = 0
        var street3: String? = null
        var street4: String? = null
        // 0x63 is bits 1, 2, 32 and 64, the union of the three model-driven groups below.
        if ((dirtyFlags and 0x63L) != 0L) {
            val formDirty = dirtyFlags and 0x42L
            if (formDirty != 0L) {
                var taxVisible = false
                var middlenameVisible = false
                var genderVisible = false
                var sellerRegistrationStatus = false
                var dobVisible = false
                var showAddressFields = false
                var streets: ArrayList<String>? = null
                // With a null model every value keeps its default: null strings clear the fields
                // and false flags later hide the optional views.
                if (signUpFormModel != null) {
                    taxVisible = signUpFormModel.isTaxVisible
                    confirmPassword = signUpFormModel.confirmPassword
                    suffix = signUpFormModel.suffix
                    prefixVisible = signUpFormModel.isPrefixVisible
                    middlenameVisible = signUpFormModel.isMiddlenameVisible
                    genderVisible = signUpFormModel.isGenderVisible
                    streets = signUpFormModel.streets
                    sellerRegistrationStatus = signUpFormModel.sellerRegistrationStatus
                    taxVat = signUpFormModel.taxVat
                    lastName = signUpFormModel.lastName
                    middleName = signUpFormModel.middleName
                    suffixVisible = signUpFormModel.isSuffixVisible
                    dobVisible = signUpFormModel.isDOBVisible
                    prefix = signUpFormModel.prefix
                    shopURL = signUpFormModel.shopURL
                    firstName = signUpFormModel.firstName
                    mobile = signUpFormModel.mobile
                    attentionMsg = signUpFormModel.attentionMsg
                    postcode = signUpFormModel.postcode
                    showAddressFields = signUpFormModel.showAddressFields
                    password = signUpFormModel.password
                    attentionEmail = signUpFormModel.attentionEmail
                    dob = signUpFormModel.dob
                    emailAddr = signUpFormModel.emailAddr
                    company = signUpFormModel.company
                    city = signUpFormModel.city
                }
                if (formDirty != 0L) {
                    // Each constant ORed into dirtyFlags in this method is a single bit that
                    // records which branch was taken. The ones that later tests read are noted
                    // where they are set.
                    dirtyFlags = dirtyFlags or (if (taxVisible) 4611686018427387904L else 2305843009213693952L)
                }
                if ((dirtyFlags and 0x42L) != 0L) {
                    // When prefixVisible is true this sets 0x1000 and 0x10000; otherwise it sets
                    // 0x800 and 0x8000. The 0x11000 test below therefore reads prefixHasOptions
                    // only for a visible prefix.
                    dirtyFlags = if (prefixVisible) {
                        dirtyFlags or 0x1000L or 65536L
                    } else {
                        dirtyFlags or 0x800L or 32768L
                    }
                }
                if ((dirtyFlags and 0x42L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (middlenameVisible) 4398046511104L else 2199023255552L)
                }
                if ((dirtyFlags and 0x42L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (genderVisible) 268435456L else 134217728L)
                }
                if ((dirtyFlags and 0x42L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (sellerRegistrationStatus) 16777216L else 8388608L)
                }
                if ((dirtyFlags and 0x42L) != 0L) {
                    // When suffixVisible is true this sets 0x400 and 0x1000000000, the two bits
                    // the 0x1000000400 test below looks for, so suffixHasOptions is fetched only
                    // for a visible suffix.
                    dirtyFlags = if (suffixVisible) {
                        dirtyFlags or 0x400L or 68719476736L
                    } else {
                        dirtyFlags or 0x200L or 34359738368L
                    }
                }
                if ((dirtyFlags and 0x42L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (dobVisible) 4194304L else 2097152L)
                }
                if ((dirtyFlags and 0x42L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (showAddressFields) 4294967296L else 2147483648L)
                }
                // modelIsNull selects bit 0x100000 for a null model and 0x80000 for a present one.
                // 0x80000 gates the addInfoAttributesList lookup further down.
                modelIsNull = signUpFormModel == null
                if ((dirtyFlags and 0x42L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (modelIsNull) 0x100000L else 0x80000L)
                }
                // Visibility codes used throughout: 0 is View.VISIBLE and 8 is View.GONE.
                taxVisibility = if (taxVisible) 0 else 8
                middleNameVisibility = if (middlenameVisible) 0 else 8
                genderVisibility = if (genderVisible) 0 else 8
                sellerRegistrationVisibility = if (sellerRegistrationStatus) 0 else 8
                dobVisibility = if (dobVisible) 0 else 8
                addressVisibility = if (showAddressFields) 0 else 8
                // getFromList yields null for an index past the end of streets. A list shorter
                // than four entries leaves the remaining street fields null rather than throwing.
                if (streets != null) {
                    street4 = ViewDataBinding.getFromList(streets, 3)
                    street3 = ViewDataBinding.getFromList(streets, 2)
                    street2 = ViewDataBinding.getFromList(streets, 1)
                    street1 = ViewDataBinding.getFromList(streets, 0)
                }
            }
            // Bits 1, 2 or 64: the address list itself changed, the model was replaced, or a full
            // rebind is due.
            val addressDirty = dirtyFlags and 0x43L
            if (addressDirty != 0L) {
                val addressFieldsList: AddressFieldListData? = signUpFormModel?.addressFieldsList
                var streetLineCount = 0
                // Re-registers local slot 0 on the current model's addressFieldsList so its later
                // changes reach onFieldChange with localFieldId 0. A null list leaves the slot
                // unregistered.
                updateRegistration(0, addressFieldsList)
                var telephoneRequired = false
                var companyVisible = false
                var companyRequired = false
                var telephoneVisible = false
                var postcodeVisible = false
                if (addressFieldsList != null) {
                    companyVisible = addressFieldsList.isCompanyVisible
                    companyRequired = addressFieldsList.isCompanyRequired
                    telephoneVisible = addressFieldsList.isTelephoneVisible
                    postcodeVisible = addressFieldsList.isPostcodeVisible
                    streetLineCount = addressFieldsList.streetLineCount
                    telephoneRequired = addressFieldsList.isTelephoneRequired
                }
                if (addressDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (companyVisible) 1125899906842624L else 562949953421312L)
                }
                if ((dirtyFlags and 0x43L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (companyRequired) 18014398509481984L else 9007199254740992L)
                }
                if ((dirtyFlags and 0x43L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (telephoneVisible) 274877906944L else 137438953472L)
                }
                if ((dirtyFlags and 0x43L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (postcodeVisible) 4503599627370496L else 2251799813685248L)
                }
                if ((dirtyFlags and 0x43L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (telephoneRequired) 72057594037927936L else 36028797018963968L)
                }
                companyVisibility = if (companyVisible) 0 else 8
                val resources = this.emailLayout.resources
                // companyHint and telephoneHint become the field label when the field is required
                // and R.string.blank otherwise. Both go to setHintWithAsterisk in the 0x43 write
                // block.
                companyHint = if (companyRequired) resources.getString(R.string.company)
                else resources.getString(R.string.blank)
                telephoneVisibility = if (telephoneVisible) 0 else 8
                postcodeVisibility = if (postcodeVisible) 0 else 8
                // streetLineCount decides how many of the four street rows show. For example, a
                // count of 2 shows regionLayout and secondaryPhoneLayout and hides confirmLayout
                // and addressTwoLayout; a count of 0, or a null addressFieldsList, hides all four.
                val hasThirdLine = streetLineCount > 2
                val hasSecondLine = streetLineCount > 1
                val hasFirstLine = streetLineCount > 0
                val hasFourthLine = streetLineCount > 3
                telephoneHint = this.faxLayout.resources
                    .getString(if (telephoneRequired) R.string.phone_number else R.string.blank)
                if ((dirtyFlags and 0x43L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (hasThirdLine) 281474976710656L else 140737488355328L)
                }
                if ((dirtyFlags and 0x43L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (hasSecondLine) 1099511627776L else 549755813888L)
                }
                if ((dirtyFlags and 0x43L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (hasFirstLine) 1073741824L else 536870912L)
                }
                if ((dirtyFlags and 0x43L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (hasFourthLine) 262144L else 131072L)
                }
                streetLine3Visibility = if (hasThirdLine) 0 else 8
                streetLine4Visibility = if (hasFourthLine) 0 else 8
                streetLine2Visibility = if (hasSecondLine) 0 else 8
                streetLine1Visibility = if (hasFirstLine) 0 else 8
            }
            // Bits 2, 32 or 64. Bit 32 comes from onFieldChange for model field 53, so a change
            // there recomputes only this group, and only the 0x62 write block runs.
            val sellerDirty = dirtyFlags and 0x62L
            if (sellerDirty != 0L) {
                if (signUpFormModel != null) {
                    signUpAsSeller = signUpFormModel.signUpAsSeller
                } else {
                    signUpAsSeller = false
                }
                if (sellerDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (signUpAsSeller) 67108864L else 33554432L)
                }
                // addressLayout, which carries the shop URL hint for nameInput, shows only when
                // signUpAsSeller is true.
                shopUrlVisibility = if (signUpAsSeller) 0 else 8
            }
        }
        var suffixHasOptions = false
        var showSuffixInput = false
        if ((dirtyFlags and 0x1000000400L) != 0L) {
            if (signUpFormModel != null) {
                suffixHasOptions = signUpFormModel.suffixHasOptions
            } else {
                suffixHasOptions = false
            }
            if ((dirtyFlags and 0x400L) != 0L) {
                showSuffixInput = !suffixHasOptions
            }
        }
        var prefixHasOptions = false
        var showPrefixInput = false
        if ((dirtyFlags and 0x11000L) != 0L) {
            if (signUpFormModel != null) {
                prefixHasOptions = signUpFormModel.prefixHasOptions
            } else {
                prefixHasOptions = false
            }
            if ((dirtyFlags and 0x1000L) != 0L) {
                showPrefixInput = !prefixHasOptions
            }
        }
        // True only when bit 0x80000 (model present) is set and the model has no
        // addInfoAttributesList. A missing model is folded in below through modelIsNull.
        var hideAddInfo = (dirtyFlags and 0x80000L) != 0L && signUpFormModel?.addInfoAttributesList == null
        val visibilityDirty = dirtyFlags and 0x42L
        var suffixInputVisibility = 0
        var prefixInputVisibility = 0
        var prefixOptionsVisibility = 0
        var suffixOptionsVisibility = 0
        if (visibilityDirty != 0L) {
            // A hidden prefix or suffix hides both of its variants. For example, prefixVisible
            // false forces showPrefixInput and prefixHasOptions to false, so taxLayout, labelTwo
            // and countrySpinner all become GONE.
            if (!suffixVisible) {
                showSuffixInput = false
            }
            if (!prefixVisible) {
                showPrefixInput = false
            }
            if (!prefixVisible) {
                prefixHasOptions = false
            }
            if (modelIsNull) {
                hideAddInfo = true
            }
            if (!suffixVisible) {
                suffixHasOptions = false
            }
            if (visibilityDirty != 0L) {
                dirtyFlags = dirtyFlags or (if (showSuffixInput) 17179869184L else 8589934592L)
            }
            if ((dirtyFlags and 0x42L) != 0L) {
                dirtyFlags = dirtyFlags or (if (showPrefixInput) 1152921504606846976L else 576460752303423488L)
            }
            if ((dirtyFlags and 0x42L) != 0L) {
                dirtyFlags = dirtyFlags or (if (prefixHasOptions) 256L else 128L)
            }
            if ((dirtyFlags and 0x42L) != 0L) {
                // When hideAddInfo is false this sets 0x200000000000, which lets the next block
                // consult addInfoAttributesIsEnable.
                dirtyFlags = dirtyFlags or (if (hideAddInfo) 0x400000000000L else 0x200000000000L)
            }
            if ((dirtyFlags and 0x42L) != 0L) {
                dirtyFlags = dirtyFlags or (if (suffixHasOptions) 17592186044416L else 8796093022208L)
            }
            prefixOptionsVisibility = if (prefixHasOptions) 0 else 8
            suffixOptionsVisibility = if (suffixHasOptions) 0 else 8
            suffixInputVisibility = if (showSuffixInput) 0 else 8
            prefixInputVisibility = if (showPrefixInput) 0 else 8
        } else {
            // Without bit 2 or 64 no add-info value is recomputed, and the 0x42 write block that
            // would use them is skipped.
            hideAddInfo = false
        }
        var addInfoHidden = false
        // The add-info area counts as hidden when addInfoAttributesIsEnable is false or
        // unavailable.
        if ((dirtyFlags and 0x200000000000L) != 0L) {
            addInfoHidden = !(signUpFormModel?.addInfoAttributesIsEnable ?: false)
        }
        val addInfoDirty = dirtyFlags and 0x42L
        var addInfoVisibility = 0
        // Worked cases for buttonContainer. A model with a list and addInfoAttributesIsEnable true
        // gives hideAddInfo false, addInfoHidden false and visibility 0. A model with a null list
        // gives hideAddInfo true and visibility 8. A null model gives the same through
        // modelIsNull.
        if (addInfoDirty != 0L) {
            if (hideAddInfo) {
                addInfoHidden = true
            }
            if (addInfoDirty != 0L) {
                dirtyFlags = dirtyFlags or (if (addInfoHidden) 16384L else 8192L)
            }
            addInfoVisibility = if (addInfoHidden) 8 else 0
        }
        // Writes every model-derived text and visibility. On the first pass this block runs before
        // the 0x40 block attaches the text watchers, so the initial text is not pushed back into
        // the model through them.
        if ((dirtyFlags and 0x42L) != 0L) {
            this.rootLayout.visibility = addressVisibility
            this.phoneLayout.visibility = dobVisibility
            this.streetLayout.visibility = genderVisibility
            this.buttonContainer.visibility = addInfoVisibility
            TextViewBindingAdapter.setText(this.prefixInput, prefix)
            TextViewBindingAdapter.setText(this.firstNameInput, firstName)
            TextViewBindingAdapter.setText(this.middleNameInput, middleName)
            TextViewBindingAdapter.setText(this.lastNameInput, lastName)
            TextViewBindingAdapter.setText(this.suffixInput, suffix)
            TextViewBindingAdapter.setText(this.dobInput, dob)
            TextViewBindingAdapter.setText(this.taxVatInput, taxVat)
            this.companyLabel.visibility = addressVisibility
            TextViewBindingAdapter.setText(this.companyInput, company)
            TextViewBindingAdapter.setText(this.mobileInput, mobile)
            TextViewBindingAdapter.setText(this.attentionMsgText, attentionMsg)
            TextViewBindingAdapter.setText(this.cityInput, city)
            TextViewBindingAdapter.setText(this.postcodeInput, postcode)
            TextViewBindingAdapter.setText(this.emailInput2, emailAddr)
            TextViewBindingAdapter.setText(this.passwordInput2, password)
            TextViewBindingAdapter.setText(this.attentionEmailText, attentionEmail)
            TextViewBindingAdapter.setText(this.confirmPasswordInput, confirmPassword)
            this.mobileLayout.visibility = middleNameVisibility
            this.taxLayout.visibility = prefixInputVisibility
            // labelTwo and countrySpinner share prefixOptionsVisibility, while taxLayout uses
            // prefixInputVisibility. A visible prefix with options shows the two option views and
            // hides taxLayout, and without options it is the other way round.
            this.labelTwo.visibility = prefixOptionsVisibility
            this.countrySpinner.visibility = prefixOptionsVisibility
            TextViewBindingAdapter.setText(this.nameInput, shopURL)
            this.subscribeCheckBox.visibility = sellerRegistrationVisibility
            TextViewBindingAdapter.setText(this.emailInput, street1)
            TextViewBindingAdapter.setText(this.passwordInput, street2)
            TextViewBindingAdapter.setText(this.confirmInput, street3)
            TextViewBindingAdapter.setText(this.addressInput, street4)
            // zipInputLayout carries the plain suffix input, and helperText and stateSpinner carry
            // the suffix options, chosen by the same rule as for the prefix.
            this.zipInputLayout.visibility = suffixInputVisibility
            this.helperText.visibility = suffixOptionsVisibility
            this.stateSpinner.visibility = suffixOptionsVisibility
            this.taxIdLayout.visibility = taxVisibility
        }
        // Runs when bit 64 is set, that is after invalidateAll. Fixed hints, click listeners,
        // theme calls, the terms container height and every watcher are installed here, so edits
        // flow back to the model only after the first pass.
        if ((dirtyFlags and 0x40L) != 0L) {
            this.nameLayout.hint = this.nameLayout.resources.getString(R.string.city)
            this.passwordLayout.hint = this.passwordLayout.resources.getString(R.string.confirm_password)
            this.phoneLayout.hint = this.phoneLayout.resources.getString(R.string.date_of_birth)
            this.cityLayout.hint = this.cityLayout.resources.getString(R.string.email)
            this.zipLayout.hint = this.zipLayout.resources.getString(R.string.first_name)
            // Click wiring: optionsContainer uses id 4 (primary dialog), expandImage id 1 (hide
            // keyboard), dobInput id 2 (date picker) and submitButton id 3 (submitForm).
            this.optionsContainer.setOnClickListener(this.cityClickListener)
            this.companyLayout.hint = this.companyLayout.resources.getString(R.string.last_name)
            BindingAdapterUtils.setAppThem(this.cardView, 6)
            // Only the after-change slot is filled, so each watcher runs after an edit and copies
            // the new text into its model property.
            TextViewBindingAdapter.setTextWatcher(this.prefixInput, null, null, null, this.prefixWatcher)
            TextViewBindingAdapter.setTextWatcher(
                this.firstNameInput,
                null,
                null,
                null,
                this.firstNameWatcher
            )
            TextViewBindingAdapter.setTextWatcher(
                this.middleNameInput,
                null,
                null,
                null,
                this.middleNameWatcher
            )
            TextViewBindingAdapter.setTextWatcher(
                this.lastNameInput,
                null,
                null,
                null,
                this.lastNameWatcher
            )
            this.expandImage.setOnClickListener(this.hideKeyboardListener)
            BindingAdapterUtils.setAppThem(this.expandImage, 4)
            TextViewBindingAdapter.setTextWatcher(this.suffixInput, null, null, null, this.suffixWatcher)
            this.dobInput.setOnClickListener(this.dobClickListener)
            TextViewBindingAdapter.setTextWatcher(this.dobInput, null, null, null, this.dobWatcher)
            TextViewBindingAdapter.setTextWatcher(
                this.taxVatInput,
                null,
                null,
                null,
                this.taxVatWatcher
            )
            BindingAdapterUtils.setAppThem(this.companyLabel, 5)
            TextViewBindingAdapter.setTextWatcher(
                this.companyInput,
                null,
                null,
                null,
                this.companyWatcher
            )
            BindingAdapterUtils.setAppThem(this.mobileLabel, 5)
            TextViewBindingAdapter.setTextWatcher(
                this.mobileInput,
                null,
                null,
                null,
                this.mobileWatcher
            )
            TextViewBindingAdapter.setTextWatcher(
                this.cityInput,
                null,
                null,
                null,
                this.cityWatcher
            )
            TextViewBindingAdapter.setTextWatcher(
                this.postcodeInput,
                null,
                null,
                null,
                this.postcodeWatcher
            )
            BindingAdapterUtils.setAppThem(this.emailLabel, 5)
            TextViewBindingAdapter.setTextWatcher(
                this.emailInput2,
                null,
                null,
                null,
                this.emailWatcher
            )
            TextViewBindingAdapter.setTextWatcher(
                this.passwordInput2,
                null,
                null,
                null,
                this.passwordWatcher
            )
            TextViewBindingAdapter.setTextWatcher(
                this.confirmPasswordInput,
                null,
                null,
                null,
                this.confirmPasswordWatcher
            )
            BindingAdapterUtils.setAppThem(this.passwordLabel, 5)
            this.submitButton.setOnClickListener(this.prefixClickListener)
            BindingAdapterUtils.setAppThem(this.submitButton, 0)
            BindingAdapterUtils.setAppThem(this.signUpLabel, 5)
            this.mobileLayout.hint = this.mobileLayout.resources.getString(R.string.middle_name)
            this.dobLayout.hint = this.dobLayout.resources.getString(R.string.password)
            this.taxLayout.hint = this.taxLayout.resources.getString(R.string.name_prefix)
            this.addressLayout.hint = this.addressLayout.resources.getString(R.string.shop_url)
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.shopUrlWatcher)
            // Only the inverse listener is attached, so toggling the checkbox writes
            // signUpAsSeller, while setChecked in the 0x62 block handles the other direction.
            CompoundButtonBindingAdapter.setListeners(
                this.subscribeCheckBox,
                null,
                this.sellerCheckedWatcher
            )
            BindingAdapterUtils.setLayoutHeight(
                this.termsContainer,
                Utils.getScreenHeight()
            )
            this.regionField.hint = this.regionField.resources.getString(R.string.state_province)
            this.regionLayout.hint = this.regionLayout.resources.getString(R.string.street_address)
            TextViewBindingAdapter.setTextWatcher(
                this.emailInput,
                null,
                null,
                null,
                this.streetLine1Watcher
            )
            TextViewBindingAdapter.setTextWatcher(
                this.passwordInput,
                null,
                null,
                null,
                this.streetLine2Watcher
            )
            TextViewBindingAdapter.setTextWatcher(
                this.confirmInput,
                null,
                null,
                null,
                this.streetLine3Watcher
            )
            TextViewBindingAdapter.setTextWatcher(
                this.addressInput,
                null,
                null,
                null,
                this.streetLine4Watcher
            )
            this.zipInputLayout.hint = this.zipInputLayout.resources.getString(R.string.name_suffix)
            this.taxIdLayout.hint = this.taxIdLayout.resources.getString(R.string.tax_vat_number)
            this.vatLayout.hint = this.vatLayout.resources.getString(R.string.zip_postal_code)
        }
        // Applies the address-field results: the company and telephone layouts with their hints,
        // the four street rows in the order regionLayout, secondaryPhoneLayout, confirmLayout,
        // addressTwoLayout, and vatLayout for the postcode.
        if ((dirtyFlags and 0x43L) != 0L) {
            this.emailLayout.visibility = companyVisibility
            BindingAdapterUtils.setHintWithAsterisk(this.emailLayout, companyHint)
            this.faxLayout.visibility = telephoneVisibility
            BindingAdapterUtils.setHintWithAsterisk(this.faxLayout, telephoneHint)
            this.regionLayout.visibility = streetLine1Visibility
            this.secondaryPhoneLayout.visibility = streetLine2Visibility
            this.confirmLayout.visibility = streetLine3Visibility
            this.addressTwoLayout.visibility = streetLine4Visibility
            this.vatLayout.visibility = postcodeVisibility
        }
        if ((dirtyFlags and 0x50L) != 0L) {
            this.progressBar.visibility = progressVisibility
        }
        // The checkbox follows signUpAsSeller. CompoundButtonBindingAdapter.setChecked changes the
        // box only when the value differs, which keeps it from firing sellerCheckedWatcher in a
        // loop.
        if ((dirtyFlags and 0x62L) != 0L) {
            this.addressLayout.visibility = shopUrlVisibility
            CompoundButtonBindingAdapter.setChecked(this.subscribeCheckBox, signUpAsSeller)
        }
    }

    // True while any dirty bit is still waiting for executeBindings.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    // Replaces the flags with 64 rather than adding to them. Bit 64 is inside every group mask
    // that executeBindings tests on the setter bits, so the next pass recomputes and rewrites
    // everything.
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 64
        }
        requestRebind()
    }

    // Handles changes on the observed objects: slot 0 is the addressFieldsList registered in
    // executeBindings and slot 1 the form model registered in setFormModel. Field 0 on slot 0 sets
    // bit 1, field 0 on slot 1 sets bit 2 for a full form refresh, and field 53 on slot 1 sets
    // only bit 32 for the seller group. Any other case returns false and sets nothing.
    public override fun onFieldChange(
        localFieldId: Int,
        obj: Any?,
        fieldId: Int
    ): Boolean {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            }
            if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags = (this.mDirtyFlags or 2)
                }
                return true
            } else if (fieldId != 53) {
                return false
            } else {
                synchronized(this) {
                    this.mDirtyFlags = (this.mDirtyFlags or 32)
                }
                return true
            }
        } else if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags or 1)
            }
            return true
        } else {
            return false
        }
    }

    // Only stores mCountryData. It sets no dirty bit and requests no rebind.
    override fun setCountryData(countryData: CountryData?) {
        mCountryData = countryData
    }

    override fun setFormModel(signUpFormModel: SignUpFormModel?) {
        // Registration is moved from the old model to the new one before mFormModel changes. Bit 2
        // then refreshes every form-driven group on the next pass.
        updateRegistration(1, signUpFormModel)
        this.mFormModel = signUpFormModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(11)
        requestRebind()
    }

    // Maps view ids to array slots 60 to 68, so mapBindings can place these views by id; each of
    // them goes to the base-class constructor.
    companion object {
        val sViewsWithIds: SparseIntArray

        init {
            val sparseIntArray = SparseIntArray()
            sViewsWithIds = sparseIntArray
            sparseIntArray.put(R.id.prefix_error, 60)
            sViewsWithIds.put(R.id.suffix_error, 61)
            sViewsWithIds.put(R.id.gender_sp, 62)
            sViewsWithIds.put(R.id.gender_error, 63)
            sViewsWithIds.put(R.id.country_sp, 64)
            sViewsWithIds.put(R.id.pass_validation_layout, 65)
            sViewsWithIds.put(R.id.pass_valid_image, 66)
            sViewsWithIds.put(R.id.pass_length_valid_text, 67)
            sViewsWithIds.put(R.id.keyboard_height_layout, 68)
        }
    }
}
