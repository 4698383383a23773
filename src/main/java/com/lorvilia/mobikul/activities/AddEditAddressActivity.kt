/*
 * Loads an address form from the server, shows it with its custom attribute rows, lets the
 * customer edit it, and then either saves it through the API or returns it to the screen that
 * started this one. After loadForm the response's data goes to onSuccessfulResponse, which stores
 * it in viewModel.formResponse. Later edits (updateAttribute, selectCountry, selectState,
 * fillAddress) change that shared object in place, and saveAddress or dismissAddress reads it
 * back. Several methods dereference formResponse with !!, so they need a form to have loaded
 * first. A file or image pick sets selectedAttributeKey and isImageSelection before the chooser
 * opens, and onActivityResult and attachFile read them when the result arrives.
 */
package com.lorvilia.mobikul.activities

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ActionFooterBindingBase
import app.databinding.AddressFormBinding3
import app.databinding.CheckBoxItemBinding
import app.databinding.DateFieldBinding
import app.databinding.EditFieldBindingBase
import app.databinding.FormFieldBase
import app.databinding.RichLayoutEditor
import app.databinding.RichTextFieldBinding
import app.databinding.SpinnerBinding
import app.listeners.AddEditAddressCheckboxListener
import app.listeners.AddEditAddressHeadingFourClickListener
import app.listeners.AddEditAddressHeadingSixClickListener
import app.listeners.AddEditAddressHeadingThreeClickListener
import app.listeners.AddEditAddressItalicClickListener
import app.listeners.AddEditAddressJustifyLeftClickListener
import app.listeners.AddressBoldToggleListener
import app.listeners.AddressCropImageClickListener
import app.listeners.AddressFormSubscriber
import app.listeners.AddressGalleryClickListener
import app.listeners.AddressImagePickListener
import app.listeners.AddressOptionSelectListener
import app.listeners.BulletsClickListener
import app.listeners.DatePickerShowClickListener
import app.listeners.DateSetListener
import app.listeners.EditorInputListener
import app.listeners.HeadingFiveClickListener
import app.listeners.IndentClickListener
import app.listeners.JustifyCenterClickListener
import app.listeners.JustifyRightListener
import app.listeners.OutdentClickListener
import app.listeners.RichEditorHeadingListener
import app.listeners.RichEditorHeadingTwoListener
import app.listeners.RichEditorRedoClickListener
import app.listeners.RichEditorUnderlineListener
import app.listeners.RichEditorUndoListener
import app.listeners.SetNumbersClickListener
import app.listeners.StrikeThroughClickListener
import app.listeners.SubscriptClickListener
import app.listeners.SuperscriptClickListener
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.FileUri
import com.lorvilia.mobikul.models.user.AddInfoAttributesList
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import java.util.Calendar
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import app.listeners.AddEditAddressCancelListener
import app.listeners.AddEditAddressSaveListener
import app.listeners.CustomerExistSubscriber
import app.listeners.AddressPrefixSelectListener
import app.listeners.AddressSuffixSelectListener
import app.listeners.StateSpinnerItemClickListener
import app.ui.handlers.AddressActions
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.BaseModel
import com.lorvilia.mobikul.models.user.AddressDetailsData
import com.lorvilia.mobikul.models.user.AddressFormResponseModel
import com.lorvilia.mobikul.models.user.CountryData
import com.lorvilia.mobikul.models.user.State
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * Adds or edits an address (extra addressId; "" or none for a new one) and saves it in the
 * customer's address book. From checkout (extra addressData, and isGuestUser for a guest) the
 * address filled in goes back to checkout instead. The button fills the form from the current
 * location.
 */
class AddEditAddressActivity : BaseActivity() {

    /**
     * CLASS_ID and TAG carry the same number as requestCode, 1008.
     */
    companion object {
        /** The request code this screen answers under. */
        const val requestCode = 1008
        const val CLASS_ID = requestCode
        const val TAG = requestCode
    }

    /**
     * Set in onCreate before anything else touches it; as a lateinit, reading it through
     * getBinding before then throws UninitializedPropertyAccessException.
     */
    lateinit var mContentViewBinding: AddressFormBinding3

    private lateinit var viewModel: AddressActions

    /**
     * Empty means a new address; the value also goes into the offline cache key, the form request
     * and the save request.
     */
    private var addressId = ""

    /** Opened from checkout: the address is handed back rather than saved here. */
    private var forCheckout = false

    /** The file or image attribute a pick is for; an image (isImageSelection) goes through the cropper first. */
    @JvmField
    var selectedAttributeKey = ""
    /**
     * Decides two things: whether a crop result becomes an attribute file or goes to the rich
     * editor, and which chooser opens once a pick's permission is granted.
     */
    @JvmField
    var isImageSelection = false
    @JvmField
    var isCameraSelection = false

    /** The picked image goes into the rich editor of the attribute richEditorTag (UploadPicSubscriber). */
    @JvmField
    var useRichEditor = false
    @JvmField
    var richEditorTag = ""

    /** The files picked for the file and image attributes, sent with the address. */
    val fileUris = ArrayList<FileUri>()

    fun getBinding(): AddressFormBinding3 = mContentViewBinding

    fun getViewModel(): AddressActions = viewModel

    /**
     * The binding comes first because every later step writes into it, and the intent extras are
     * read before the title and the view model are set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_edit_address)
        // A missing extra becomes "", which gives the "new address" title and an empty id in every
        // request.
        addressId = intent.getStringExtra("addressId") ?: ""
        // Only the presence of the key counts, so the extra's value does not decide this.
        forCheckout = intent.hasExtra("addressData")
        supportActionBar?.title = getString(if (addressId.isEmpty()) R.string.new_address else R.string.edit_address)
        initSupportActionBar()
        viewModel = AddressActions(this)
        mContentViewBinding.setViewModel(viewModel)
        // Both flags get the same checkout value.
        mContentViewBinding.setFlagTwo(forCheckout)
        mContentViewBinding.setFlagThree(forCheckout)
        if (intent.getBooleanExtra("isGuestUser", false)) {
            // A guest's email that belongs to an account offers to sign in (CustomerExistSubscriber).
            mContentViewBinding.phoneField.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) checkCustomerExists() }
        }
        // Called last, so the binding and viewModel already exist when the response arrives.
        loadForm()
    }

    private fun checkCustomerExists() {
        val email = mContentViewBinding.phoneField.text.toString().trim()
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return
        }
        // flagOne is set true before each request in this class, as in loadForm and saveAddress.
        mContentViewBinding.setFlagOne(true)
        ApiClient.getClient()!!.create(ApiDetails::class.java)
            .checkCustomerByEmail(AppSharedPref.getStoreId(this), AppSharedPref.getWebsiteId(this), email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CustomerExistSubscriber(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 201 is the any-type file chooser started in onRequestPermissionsResult; a
        // result without data or without a uri is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 201) {
            data?.data?.let { attachFile(it) }
        } else if (resultCode == Activity.RESULT_OK && requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) {
            // The picked image goes through the cropper with guidelines on, and the crop comes
            // back here under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            CropImage.activity(CropImage.getPickImageResultUri(this, data)).setGuidelines(CropImageView.Guidelines.ON).start(this)
        } else if (resultCode == Activity.RESULT_OK && requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The cropped image: the image attribute's file, else into the rich editor that asked for it.
            val uri = CropImage.getActivityResult(data).uri
            if (isImageSelection) {
                attachFile(uri)
            } else {
                viewModel.uploadEditorImage(uri)
            }
        }
        // Signed in from the guest's prompt: the result (isGuestUser, no address) closes the guest's checkout.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, Intent().putExtra("isGuestUser", true))
            finish()
        }
    }

    private fun loadForm() {
        // The MD5 of store id, customer token and addressId keys this form in the offline table;
        // the same key is written on success and read on error, so each address (and "" for a new
        // one) has its own cached form.
        mHashIdentifier = Utils.getMd5String("getAddressFormData" + AppSharedPref.getStoreId(this) + AppSharedPref.getCustomerToken(this) + addressId)
        mContentViewBinding.setFlagOne(true)
        ApiClient.getClient()!!.create(ApiDetails::class.java)
            .getAddressFormData(AppSharedPref.getStoreId(this), AppSharedPref.getCustomerToken(this), addressId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<AddressFormResponseModel>(this, true) {
                override fun onSubscribe(d: Disposable) {
                    // The subscription is kept in mCompositeDisposable together with the
                    // activity's other requests.
                    mCompositeDisposable.add(d)
                }

                override fun onNext(t: AddressFormResponseModel) {
                    mContentViewBinding.setFlagOne(false)
                    if (t.success) {
                        // Only a successful response is cached, together with its eTag, as the
                        // JSON written by mObjectMapper.
                        mDatabaseHelper.addOrUpdateIntoOfflineTable(mHashIdentifier, t.eTag, mObjectMapper.writeValueAsString(t))
                        onSuccessfulResponse(t)
                    } else {
                        // A server-side failure shows the message with a dismiss button bound to
                        // AddEditAddressCancelListener, and no form is shown.
                        AlertDialogHelper.showNewCustomDialog(this@AddEditAddressActivity, getString(R.string.error), t.message, false,
                            getString(R.string.dismiss), AddEditAddressCancelListener(this@AddEditAddressActivity))
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mContentViewBinding.setFlagOne(false)
                    // Offline: the form as last loaded, else the error with try again (AddressFormSubscriber).
                    mDatabaseHelper.getResponseFromDatabaseOnThread(mHashIdentifier)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(AddressFormSubscriber(this@AddEditAddressActivity, e))
                }
            })
    }

    fun onSuccessfulResponse(addressFormResponseModel: AddressFormResponseModel) {
        if (forCheckout) {
            // From checkout, the address handed in replaces the one the server returned, so
            // checkout's edits are what the form shows.
            intent.getParcelableExtra<AddressDetailsData>("addressData")?.let { addressFormResponseModel.addressData = it }
        }
        val addressData = addressFormResponseModel.addressData
        // The form writes each street line into its place in the list, so the list holds one per line.
        while (addressData.street.size < addressFormResponseModel.streetLineCount) {
            addressData.street.add("")
        }
        // Stored before binding and before showCountry, which reads formResponse with !!.
        viewModel.formResponse = addressFormResponseModel
        mContentViewBinding.setAddressForm(addressFormResponseModel)
        if (addressFormResponseModel.prefixHasOptions) {
            mContentViewBinding.countrySpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, addressFormResponseModel.prefixOptions)
            // indexOf gives -1 for a prefix that is not among the options, and maxOf turns that
            // into 0: prefix "Dr." with options ["Mr.", "Ms."] selects "Mr.".
            mContentViewBinding.countrySpinner.setSelection(maxOf(0, addressFormResponseModel.prefixOptions.indexOf(addressData.prefix)))
            mContentViewBinding.countrySpinner.onItemSelectedListener = AddressPrefixSelectListener(this)
        }
        if (addressFormResponseModel.suffixHasOptions) {
            mContentViewBinding.regionSpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, addressFormResponseModel.suffixOptions)
            mContentViewBinding.regionSpinner.setSelection(maxOf(0, addressFormResponseModel.suffixOptions.indexOf(addressData.suffix)))
            mContentViewBinding.regionSpinner.onItemSelectedListener = AddressSuffixSelectListener(this)
        }
        val countries = addressFormResponseModel.countryData
        mContentViewBinding.countryField.setAdapter(ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, countries.map { it.name }))
        // The tapped text is matched back to a country by name, so if two countries share a name,
        // the first one is chosen.
        mContentViewBinding.countryField.setOnItemClickListener { parent, _, position, _ -> countries.firstOrNull { it.name == parent.getItemAtPosition(position) }?.let { selectCountry(it) } }
        // The form shows the address's own country, else the form's default country, else no
        // country at all (showCountry is skipped).
        val country = countries.firstOrNull { it.country_id == addressData.country_id }
            ?: countries.firstOrNull { it.country_id == addressFormResponseModel.defaultCountry }
        country?.let { showCountry(it) }
        showAdditionalAttributes(addressFormResponseModel)
    }

    /**
     * The address form's custom attributes, each a row tagged with its name in the binding's
     * attribute container (shown when the form has them); each row writes its value back
     * (updateAttribute).
     */
    private fun showAdditionalAttributes(form: AddressFormResponseModel) {
        // Old rows are removed and fileUris is cleared so that a reload neither duplicates rows
        // nor keeps files picked for the earlier rows.
        val container = mContentViewBinding.regionRow
        container.removeAllViews()
        fileUris.clear()
        if (!form.addInfoAttributesIsEnable) {
            return
        }
        // A null attribute list is handled as an empty one.
        for (attribute in form.addInfoAttributesList ?: arrayListOf()) {
            // A required attribute gets "*" appended to its label, e.g. "Tax ID" becomes "Tax
            // ID*".
            val label = if (attribute.required) attribute.label + "*" else attribute.label
            // Each branch returns the inflated row binding; an inputType that no branch handles
            // skips the attribute through continue, so it gets no row.
            val row: ViewDataBinding = when (attribute.inputType) {
                "text" -> DataBindingUtil.inflate<FormFieldBase>(layoutInflater, R.layout.layout_text, container, false).apply {
                    this.label.text = label
                    tvValue.setText(attribute.value)
                    tvValue.addTextChangedListener(AttributeTextWatcher(attribute.name))
                }
                "textarea" -> if (attribute.validateRules?.input_validation == "wysiwyg_enabled") {
                    DataBindingUtil.inflate<RichTextFieldBinding>(layoutInflater, R.layout.text_input_with_editor, container, false).apply {
                        labelText.text = label
                        showRichEditor(child, attribute.name, attribute.value)
                    }
                } else {
                    DataBindingUtil.inflate<EditFieldBindingBase>(layoutInflater, R.layout.text_input_without_editor, container, false).apply {
                        this.label.text = label
                        input.setText(attribute.value)
                        input.addTextChangedListener(AttributeTextWatcher(attribute.name))
                    }
                }
                "boolean" -> DataBindingUtil.inflate<CheckBoxItemBinding>(layoutInflater, R.layout.layout_bolean, container, false).apply {
                    labelText.text = label
                    // Only the exact string "true" checks the box; every other value, including
                    // "1", leaves it unchecked.
                    checkBox.isChecked = attribute.value == "true"
                    checkBox.setOnCheckedChangeListener(AddEditAddressCheckboxListener(this@AddEditAddressActivity, attribute))
                }
                "select" -> DataBindingUtil.inflate<SpinnerBinding>(layoutInflater, R.layout.layout_dropdown, container, false).apply {
                    titleText.text = label
                    val options = attribute.options ?: arrayListOf()
                    spinner.adapter = ArrayAdapter(this@AddEditAddressActivity, android.R.layout.simple_spinner_dropdown_item,
                        listOf("") + options.map { it.label ?: "" })
                    // indexOfFirst gives -1 when no option matches, and -1 + 1 selects the blank
                    // entry; a match at option index 2 selects spinner position 3.
                    spinner.setSelection(options.indexOfFirst { it.value == attribute.value } + 1)
                    spinner.onItemSelectedListener = AddressOptionSelectListener(this@AddEditAddressActivity, attribute)
                }
                "date" -> DataBindingUtil.inflate<DateFieldBinding>(layoutInflater, R.layout.layout_date_selction, container, false).apply {
                    titleText.text = label
                    dateText.text = attribute.value
                    // The dialog opens on today's date, not on the attribute's stored value.
                    val calendar = Calendar.getInstance()
                    val item = this
                    // The row binding is wrapped in a Ref.ObjectRef so that DateSetListener can
                    // write the picked date back into this row.
                    val dateListener = DateSetListener(calendar, this@AddEditAddressActivity, Ref.ObjectRef<DateFieldBinding>().apply { element = item }, attribute)
                    val dialog = DatePickerDialog(this@AddEditAddressActivity, R.style.AlertDialogTheme, dateListener,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE))
                    dateText.setOnClickListener(DatePickerShowClickListener(Ref.ObjectRef<DatePickerDialog>().apply { element = dialog }))
                }
                "file", "image" -> DataBindingUtil.inflate<ActionFooterBindingBase>(layoutInflater, R.layout.layout_media_file_select, container, false).apply {
                    titleText.text = label
                    // An existing value is shown in priceText; a blank one keeps priceText in its
                    // default visibility.
                    if (attribute.value.isNotBlank()) {
                        priceText.text = attribute.value
                        priceText.visibility = View.VISIBLE
                    }
                    val item = this
                    val parent = Ref.ObjectRef<ActionFooterBindingBase>().apply { element = item }
                    // A "file" attribute opens the gallery listener, and an "image" attribute
                    // opens the crop listener.
                    button.setOnClickListener(if (attribute.inputType == "file") AddressGalleryClickListener(this@AddEditAddressActivity, parent)
                    else AddressCropImageClickListener(this@AddEditAddressActivity, parent))
                }
                else -> continue
            }
            // attachFile later finds this row by tag to show the picked file's name.
            row.root.tag = attribute.name
            container.addView(row.root)
        }
    }

    /**
     * code is the attribute name: EditorInputListener writes changes under it, and the image pick
     * button uses it to aim its result at this editor.
     */
    private fun showRichEditor(layoutEditor: RichLayoutEditor, code: String, html: String) {
        layoutEditor.richEditor.setEditorHeight(220)
        layoutEditor.richEditor.setEditorFontSize(14)
        layoutEditor.richEditor.setEditorFontColor(Color.DKGRAY)
        layoutEditor.richEditor.setPadding(10, 10, 10, 10)
        layoutEditor.richEditor.setPlaceholder(getString(R.string.insert_text_here))
        layoutEditor.richEditor.html = html
        // Edits reach the form's attribute through EditorInputListener instead of a TextWatcher.
        layoutEditor.richEditor.setOnTextChangeListener(EditorInputListener(this, code))
        layoutEditor.undoButton.setOnClickListener(RichEditorUndoListener(layoutEditor))
        layoutEditor.redoButton.setOnClickListener(RichEditorRedoClickListener(layoutEditor))
        layoutEditor.boldButton.setOnClickListener(AddressBoldToggleListener(layoutEditor))
        layoutEditor.italicButton.setOnClickListener(AddEditAddressItalicClickListener(layoutEditor))
        layoutEditor.subscriptButton.setOnClickListener(SubscriptClickListener(layoutEditor))
        layoutEditor.superscriptButton.setOnClickListener(SuperscriptClickListener(layoutEditor))
        layoutEditor.strikeThroughButton.setOnClickListener(StrikeThroughClickListener(layoutEditor))
        layoutEditor.underlineButton.setOnClickListener(RichEditorUnderlineListener(layoutEditor))
        layoutEditor.heading1Button.setOnClickListener(RichEditorHeadingListener(layoutEditor))
        layoutEditor.heading2Button.setOnClickListener(RichEditorHeadingTwoListener(layoutEditor))
        layoutEditor.heading3Button.setOnClickListener(AddEditAddressHeadingThreeClickListener(layoutEditor))
        layoutEditor.heading4Button.setOnClickListener(AddEditAddressHeadingFourClickListener(layoutEditor))
        layoutEditor.heading5Button.setOnClickListener(HeadingFiveClickListener(layoutEditor))
        layoutEditor.heading6Button.setOnClickListener(AddEditAddressHeadingSixClickListener(layoutEditor))
        layoutEditor.indentButton.setOnClickListener(IndentClickListener(layoutEditor))
        layoutEditor.outdentButton.setOnClickListener(OutdentClickListener(layoutEditor))
        layoutEditor.justifyLeftButton.setOnClickListener(AddEditAddressJustifyLeftClickListener(layoutEditor))
        layoutEditor.justifyRightButton.setOnClickListener(JustifyRightListener(layoutEditor))
        layoutEditor.justifyCenterButton.setOnClickListener(JustifyCenterClickListener(layoutEditor))
        layoutEditor.bulletsButton.setOnClickListener(BulletsClickListener(layoutEditor))
        layoutEditor.numbersButton.setOnClickListener(SetNumbersClickListener(layoutEditor))
        layoutEditor.imagePickButton.setOnClickListener(AddressImagePickListener(layoutEditor, this, code))
    }

    /**
     * Each change writes the trimmed text, so "  abc " is stored as "abc".
     */
    private inner class AttributeTextWatcher(private val code: String) : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            updateAttribute(code, s.toString().trim())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    /** Keeps a custom attribute's new value, sent with the address. */
    fun updateAttribute(code: String, value: String) {
        // Does nothing when no form has loaded or no attribute has the name; with duplicate names,
        // only the first one is updated.
        viewModel.formResponse?.addInfoAttributesList?.firstOrNull { it.name == code }?.value = value
    }

    /** A file (or cropped image) picked for the attribute selectedAttributeKey: kept in fileUris and named in its row. */
    private fun attachFile(uri: Uri) {
        // A pick whose selectedAttributeKey matches no attribute is dropped before any file
        // access.
        val attribute = viewModel.formResponse?.addInfoAttributesList?.firstOrNull { it.name == selectedAttributeKey } ?: return
        // The name comes from the provider's DISPLAY_NAME, else from the uri's last path segment;
        // with neither, the pick is dropped.
        val fileName = contentResolver.query(uri, null, null, null, null)?.use {
            if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)) else null
        } ?: uri.lastPathSegment ?: return
        // allowedFileTypes is a comma list: "jpg, PNG" gives [jpg, png]. Then "photo.JPG" passes,
        // "notes" without an extension fails on "", and an empty list accepts any file.
        val allowed = attribute.allowedFileTypes.split(",").map { it.trim().lowercase() }.filter { it.isNotEmpty() }
        if (allowed.isNotEmpty() && fileName.substringAfterLast('.', "").lowercase() !in allowed) {
            ToastHelper.showToast(this, attribute.allowedFileTypes + " " + getString(R.string.is_required))
            return
        }
        // At most one file is kept per attribute, so a new pick replaces the earlier one.
        fileUris.removeAll { it.name == selectedAttributeKey }
        fileUris.add(FileUri().apply {
            name = selectedAttributeKey
            this.uri = uri
            this.fileName = fileName
        })
        // The row is looked up by the tag set in showAdditionalAttributes, and its tv_filepath
        // view shows the chosen name.
        mContentViewBinding.regionRow.findViewWithTag<View>(selectedAttributeKey).findViewById<TextView>(R.id.tv_filepath)!!.apply {
            text = fileName
            visibility = View.VISIBLE
        }
    }

    /** The custom attribute values as the server takes them: a value each, a picked file as {fileName, content (base64)}. */
    private fun additionalAddressInfo(): String {
        val data = JSONObject()
        // Plain values are written first, so a file attribute's value is then replaced by its file
        // object under the same key.
        viewModel.formResponse?.addInfoAttributesList?.forEach { data.put(it.name, it.value) }
        for (file in fileUris) {
            // Each file is read whole into memory, on the thread that calls saveAddress, and
            // NO_WRAP keeps its base64 on one line.
            val bytes = contentResolver.openInputStream(file.uri!!)!!.use { it.readBytes() }
            data.put(file.name, JSONObject().put("fileName", file.fileName)
                .put("content", android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP)))
        }
        return data.toString()
    }

    /** The customer picked another country: its states replace the state picked before. */
    private fun selectCountry(country: CountryData) {
        // A change of country clears the region id and names; choosing the same country again
        // keeps the state that was picked.
        val addressData = viewModel.formResponse!!.addressData
        if (addressData.country_id != country.country_id) {
            addressData.region_id = 0
            addressData.selectedRegion = ""
            addressData.region = ""
        }
        showCountry(country)
    }

    private fun showCountry(country: CountryData) {
        val form = viewModel.formResponse!!
        form.addressData.country_id = country.country_id
        // hasStateData is true only when the country lists at least one state.
        form.hasStateData = country.states.isNotEmpty()
        mContentViewBinding.countryField.setText(country.name, false)
        val stateSpinnerData = country.states
        val rows = ArrayList<String>()
        // The placeholder row comes first, so row positions in stateField are one higher than the
        // indexes in stateSpinnerData.
        rows.add(getString(R.string.select_state_province))
        rows.addAll(stateSpinnerData.map { it.name })
        mContentViewBinding.stateField.setAdapter(ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, rows))
        mContentViewBinding.stateField.onItemClickListener = StateSpinnerItemClickListener(this, stateSpinnerData)
        // A state matches by region_id or by name ignoring case, so region "texas" with region_id
        // 0 still finds "Texas".
        val picked = stateSpinnerData.indexOfFirst { it.region_id == form.addressData.region_id || it.name.equals(form.addressData.region, true) }
        if (picked >= 0) {
            selectState(picked, stateSpinnerData)
        } else {
            // With no matching state, the field is cleared while the address keeps its typed
            // region text.
            mContentViewBinding.stateField.setText("", false)
        }
    }

    /**
     * index refers to states, not to the rows of stateField; an out-of-range index or an element
     * that is not a State throws.
     */
    fun selectState(index: Int, states: ArrayList<*>) {
        val state = states[index] as State
        val addressData = viewModel.formResponse!!.addressData
        addressData.region_id = state.region_id
        // region_id, selectedRegion and region are all written, so the three never disagree after
        // a pick.
        addressData.selectedRegion = state.name
        addressData.region = state.name
        mContentViewBinding.stateField.setText(state.name, false)
    }

    /** Saves the address in the address book; from checkout it goes back to checkout instead. */
    fun saveAddress() {
        // Without a form (its load failed) there is nothing to save yet: "try again" loads it again.
        val addressData = viewModel.formResponse?.addressData ?: return loadForm()
        // From checkout, nothing is sent to the server: the address goes straight back in the
        // result.
        if (forCheckout) {
            dismissAddress()
            return
        }
        mContentViewBinding.setFlagOne(true)
        ApiClient.getClient()!!.create(ApiDetails::class.java)
            .saveAddress(AppSharedPref.getStoreId(this), AppSharedPref.getCustomerToken(this), addressId,
                mObjectMapper.writeValueAsString(addressData), additionalAddressInfo())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<BaseModel>(this, true) {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onNext(t: BaseModel) {
                    mContentViewBinding.setFlagOne(false)
                    if (t.success) {
                        // After a successful save, the address is also handed back in the result
                        // by dismissAddress.
                        ToastHelper.showToast(this@AddEditAddressActivity, t.message)
                        dismissAddress()
                    } else {
                        // A rejected save keeps the screen open, with an OK button that has no
                        // listener.
                        AlertDialogHelper.showNewCustomDialog(this@AddEditAddressActivity, getString(R.string.error), t.message, true,
                            getString(R.string.ok), null as android.content.DialogInterface.OnClickListener?)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mContentViewBinding.setFlagOne(false)
                    // A network error offers try again (AddEditAddressSaveListener) and dismiss
                    // (AddEditAddressCancelListener).
                    AlertDialogHelper.showNewCustomDialog(this@AddEditAddressActivity, getString(R.string.error),
                        NetworkHelper.getErrorMessage(this@AddEditAddressActivity, e), false,
                        getString(R.string.try_again), AddEditAddressSaveListener(this@AddEditAddressActivity),
                        getString(R.string.dismiss), AddEditAddressCancelListener(this@AddEditAddressActivity))
                }
            })
    }

    /** Leaves with the address filled in (checkout takes it from the result). */
    fun dismissAddress() {
        // The extra holds null when no form has loaded.
        setResult(RESULT_OK, Intent().putExtra("addressData", viewModel.formResponse?.addressData))
        finish()
    }

    /** Fills street, city, postcode, country and state from the address Android's Geocoder finds at the location. */
    fun fetchAddressFromLocation(latitude: String, longitude: String) {
        // Without a loaded form, there is nothing to fill, and no lookup is made.
        val form = viewModel.formResponse ?: return
        // The lookup may go over the network, so it runs off the main thread.
        Thread {
            val found = try {
                Geocoder(this, Locale.getDefault()).getFromLocation(latitude.toDouble(), longitude.toDouble(), 1)?.firstOrNull()
            } catch (e: Exception) {
                null
            }
            // Back on the main thread, because fillAddress writes to bound views.
            runOnUiThread { fillAddress(form, found) }
        }.start()
    }

    private fun fillAddress(form: AddressFormResponseModel, found: Address?) {
        if (found == null) {
            ToastHelper.showToast(this, getString(R.string.unable_to_get_exact_address))
            return
        }
        val addressData = form.addressData
        // "12 Main St, Springfield, IL" gives "12 Main St"; without an address line, house number
        // and street are joined, e.g. "12" and "Main St" give "12 Main St".
        val streetLine = found.getAddressLine(0)?.split(",")?.firstOrNull()
            ?: listOfNotNull(found.subThoroughfare, found.thoroughfare).joinToString(" ")
        // Only the first street line is filled; other lines stay as they were.
        if (addressData.street.isEmpty()) {
            addressData.street.add(streetLine)
        } else {
            addressData.street[0] = streetLine
        }
        // Only fields the geocoder returned overwrite the form; a null locality or postcode keeps
        // the old value.
        found.locality?.let { addressData.city = it }
        found.postalCode?.let { addressData.postcode = it }
        // The country is matched by code ignoring case; a country not offered by the form leaves
        // both country and state unchanged.
        form.countryData.firstOrNull { it.country_id.equals(found.countryCode, true) }?.let {
            // The region is set by name with region_id 0, so showCountry picks the state by name,
            // e.g. adminArea "California".
            addressData.region = found.adminArea ?: ""
            addressData.region_id = 0
            showCountry(it)
        }
        // Signals the change so that the bound fields show the new street, city and postcode.
        addressData.notifyChange()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 1004 serves both the pick permissions and the location permission, and the
        // presence of ACCESS_FINE_LOCATION tells them apart.
        if (requestCode == 1004 && Manifest.permission.ACCESS_FINE_LOCATION !in permissions) {
            // Asked for by a pick (storage, camera): granted, the pick goes on.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                // An image or rich-editor pick opens the cropper's image chooser; any other pick
                // opens the any-type file chooser, answered under request code 201 in
                // onActivityResult.
                if (isImageSelection || useRichEditor) {
                    CropImage.startPickImageActivity(this)
                } else {
                    startActivityForResult(Intent.createChooser(Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                        .addCategory(Intent.CATEGORY_OPENABLE), "Select a File to Upload"), 201)
                }
            }
        } else if (requestCode == 1004 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            viewModel.onFloatingButtonClick()
        } else if (requestCode == 1004) {
            ToastHelper.showToast(this, getString(R.string.location_permission_needed))
        }
    }
}
