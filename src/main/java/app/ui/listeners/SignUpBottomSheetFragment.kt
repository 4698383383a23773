/*
 * Builds a sign-up bottom sheet whose form is described by a server response, and collects the
 * values the user enters. `loadSignUpForm` requests the form definition with a stored ETag.
 * `SignUpFormObserver` either caches and renders a fresh response or falls back to the cached
 * copy, and both paths end in `showSignUpForm`. `showSignUpForm` fills the fixed fields and
 * inflates one view per extra attribute, tagging each view with the attribute name. Listeners
 * write values back through `storeFieldValue` into `fieldValues`. Picked documents reach
 * `attachFile` through `onActivityResult`, and `attachFile` relies on `currentFieldKey` having
 * been set to the matching attribute name beforehand.
 */
package app.ui.listeners

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ArrayAdapter
import android.widget.EditText

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.LoginAndSignUpActivity
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.MobikulApplication
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.FileUri
import com.lorvilia.mobikul.models.MultiSelect
import com.lorvilia.mobikul.models.checkout.SaveOrderResponseModel
import com.lorvilia.mobikul.models.user.SignUpFormModel
import com.lorvilia.mobikul.models.user.State
import com.lorvilia.mobikul.network.ApiDetails

import app.databinding.ActionFooterBindingBase
import app.databinding.CheckBoxItemBinding
import app.databinding.DateFieldBinding
import app.databinding.EditFieldBindingBase
import app.databinding.FormFieldBase
import app.databinding.MultiselectInputBinding
import app.databinding.RecyclerListBinding2
import app.databinding.SignUpFormBinding
import app.databinding.SpinnerBinding
import app.databinding.RichTextFieldBinding
import app.databinding.TextRecyclerBinding
import app.ui.adapter.MultiSelectAdapter
import app.ui.adapter.MultiSelectImageAdapter
import app.ui.adapter.RadioImageAdapter
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiObserver

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

import java.net.HttpURLConnection.HTTP_NOT_MODIFIED
import java.util.ArrayList
import java.util.Calendar

import kotlin.jvm.internal.Ref

class SignUpBottomSheetFragment : BaseBottomSheetFragment() {
    companion object {
        /**
         * Position used for the placeholder row that `populateStates` inserts at the top of the
         * region list.
         */
        const val INITIAL_INDEX = 0
    }

    /**
     * Assigned in `onCreateView`; every other method reads it, so none of them may run before the
     * view is inflated.
     */
    lateinit var mContentViewBinding: SignUpFormBinding

    val binding: SignUpFormBinding
        get() = mContentViewBinding

    /**
     * Exposed as a plain Java field so collaborators outside this class can read and write it
     * without accessors.
     */
    @JvmField
    var pendingSelections = arrayListOf<String>()

    /**
     * Cleared each time a multiselect attribute is inflated, so it starts empty for every rendered
     * multiselect field.
     */
    var  multiSelectValues = arrayListOf<String>()

    /**
     * When true, `onActivityResult` hands any OK result to the view model instead of handling it
     * here; it is checked before `awaitingFileResultAlt`.
     */
    @JvmField
    var awaitingFileResult = false

    /**
     * Second routing flag, checked only when `awaitingFileResult` is false, and it leads to the
     * same view-model handler.
     */
    @JvmField
    var awaitingFileResultAlt = false

    /**
     * Guards the global layout listener so it is added once in `showSignUpForm` and removed in
     * `onDestroy` only if it was added.
     */
    var layoutListenerAttached = false

    /**
     * Current value of each dynamic attribute, keyed by attribute name. Most field types seed
     * their key with a default when inflated, so the key exists even if the user never touches the
     * field.
     */
    val fieldValues = mutableMapOf<String, String>()

    var pendingFiles = arrayListOf<FileUri>()

    /**
     * Holds at most one entry per attribute name, because `attachFile` removes any entry with the
     * same name before adding the new one.
     */
    var selectedFiles = arrayListOf<FileUri>()

    var selectedMultiSelects = arrayListOf<MultiSelect>()

    var selectedMultiSelectImages = arrayListOf<MultiSelect>()

    var booleanOptions = arrayListOf<String>()

    /**
     * Registered on the terms container's view tree observer; it needs this fragment as its owner.
     */
    val layoutListener = KeyboardHeightListener(this)

    @JvmField
    var currentFieldKey: String = ""

    /**
     * Copies the trimmed text into `fieldValues` after each edit, so a value of "  abc " is stored
     * as "abc".
     */
    private inner class FieldTextWatcher(private val fieldName: String) : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            storeFieldValue(fieldName, s.toString().trim())
        }
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    /**
     * Single write path into `fieldValues`; a later call for the same key overwrites the earlier
     * value.
     */
    fun storeFieldValue(fieldKey: String, value: String) {
        fieldValues[fieldKey] = value
    }

    /**
     * Maps a server validation rule to keyboard and character restrictions. "validate-url" and any
     * unlisted rule leave the field's input type as the layout set it.
     */
    fun applyInputValidation(editText: EditText, rule: String) {
        when (rule) {
            "validate-email" -> editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            "validate-number" -> editText.inputType = InputType.TYPE_CLASS_NUMBER
            "validate-digits" -> editText.inputType = InputType.TYPE_CLASS_NUMBER
            "validate-url" -> {
            }
            "validate-alphanum" -> {
                // The key listener limits typed characters to the letters, digits, spaces and
                // periods in the string.
                editText.inputType = InputType.TYPE_CLASS_TEXT
                editText.keyListener = DigitsKeyListener.getInstance(" abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789. ")
            }
            "validate-alpha" -> {
                // Letters and spaces only; digits and punctuation are rejected by the key
                // listener.
                editText.inputType = InputType.TYPE_CLASS_TEXT
                editText.keyListener = DigitsKeyListener.getInstance(" abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ  ")
            }
        }
    }





    /**
     * Records the picked document for the field named by `currentFieldKey` and shows its file name
     * in that field's row.
     */
    fun attachFile(uri: Uri, fileName: String) {

        try {


        // Both branches build the same entry; the removal only matters when the list already holds
        // a file for this key.
        if (selectedFiles.size > 0) {
            // Replace the file previously chosen for this field
            selectedFiles.removeAll { it.name == currentFieldKey }
            val fileUri = FileUri()
            fileUri.name = currentFieldKey
            fileUri.uri = uri
            fileUri.fileName = fileName
            selectedFiles.add(fileUri)

        } else {
            val fileUri = FileUri()
            fileUri.name = currentFieldKey
            fileUri.uri = uri
            fileUri.fileName = fileName
            selectedFiles.add(fileUri)
        }


        // Finds the row inflated for this attribute by the tag set in `showSignUpForm`, then finds
        // the path label inside it.
        val container = mContentViewBinding.buttonContainer.findViewWithTag<LinearLayoutCompat>(currentFieldKey)
        val filetext = container.findViewById<AppCompatTextView>(R.id.tv_filepath)
        filetext?.text=fileName
        } catch (e:Exception){}
    }




    /**
     * Shows the loading state and computes the cache key as an MD5 of a fixed prefix plus the
     * store id, so each store gets its own cached form.
     */
    fun loadSignUpForm() {
        mContentViewBinding.showOptional = true
        (context as BaseActivity).mHashIdentifier = Utils.getMd5String("createAccountFormData" + AppSharedPref.getStoreId(requireContext()))
        // Sends the ETag stored under that key so the server can answer 304 when the form has not
        // changed; the network call runs on the IO scheduler and results arrive on the main
        // thread.
        ApiClient.getClient()!!.create(ApiDetails::class.java)
                .createAccountFormData(BaseActivity.databaseHelper.getETagFromDatabase((context as BaseActivity).mHashIdentifier), AppSharedPref.getStoreId(requireContext()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(SignUpFormObserver(requireContext()))
    }


    /**
     * Only OK results are handled. The two flags take priority, and only when both are false is
     * request code 201 treated as a document pick for the current attribute.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (awaitingFileResult) {
                mContentViewBinding.viewModel!!.handleActivityResult(requestCode, data)
            } else if (awaitingFileResultAlt) {
                mContentViewBinding.viewModel!!.handleActivityResult(requestCode, data)

            } else if (requestCode == 201 ){
                val uri = data!!.data
                val contentResolver = requireContext().contentResolver
                try {
                    // Reads the picked item's display name through the content resolver, and the
                    // cursor is closed by `use`.
                    val cursor: Cursor? = contentResolver.query(uri!!, null, null, null, null)
                    if (cursor != null) cursor.use {
                    if (cursor.moveToFirst()) {
                       val  displayName =
                            cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME))
                        // The extension is derived from the display name. If the URL-style parse
                        // yields nothing, everything after the first dot is used, so "a.b.pdf"
                        // gives "b.pdf" and a name with no dot gives the whole name.
                        var fileExtension = MimeTypeMap.getFileExtensionFromUrl(displayName.toString())
                        if (fileExtension.isNullOrEmpty()) {
                            fileExtension = displayName.substring(displayName.indexOf(".") + 1, displayName.length)                        }

                        // Matching is exact and case-sensitive, so "PDF" or "b.pdf" fall through
                        // to the toast, which quotes the allowed types of the first extra
                        // attribute.
                        when (fileExtension) {
                            "zip" -> attachFile(uri, displayName)
                            "pdf" -> attachFile(uri, displayName)
                            "doc" -> attachFile(uri, displayName)
                            "docx" -> attachFile(uri, displayName)
                            "jpg" -> attachFile(uri, displayName)
                            "jpeg" -> attachFile(uri, displayName)
                            "png" -> attachFile(uri, displayName)

                            else -> ToastHelper.showToast(requireContext(),"${mContentViewBinding.formModel?.addInfoAttributesList?.get(0)?.allowedFileTypes} ${requireContext().getString(R.string.is_required)}")
                        }

                        }
                    }
                 } catch (e: Exception) {
                    // Any failure while querying or reading the cursor ends in a generic error
                    // toast instead of a crash.
                    ToastHelper.showToast(requireContext(), getString(R.string.error))
                 }

            }

        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates without attaching to the container, as fragment views must; the parent is
        // attached by the framework.
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_signup_bottom_sheet, container, false)
        return mContentViewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener only if `showSignUpForm` added it, which happens only after a form
        // has been rendered.
        if (layoutListenerAttached) {
            mContentViewBinding.termsContainer.viewTreeObserver.removeGlobalOnLayoutListener(layoutListener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the form request as soon as the view exists; the form fields are built later,
        // when a response arrives.
        loadSignUpForm()
        // Strips every space from the name input as it is typed or pasted.
        mContentViewBinding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (mContentViewBinding.nameInput.text.toString().isNotEmpty() && mContentViewBinding.nameInput.text.toString().contains(" ")) {
                    // Calling `setText` fires this watcher again, but the second pass finds no
                    // space and stops, so there is no loop.
                    mContentViewBinding.nameInput.setText(mContentViewBinding.nameInput.text.toString().replace(" ",""))
                    // Without this, `setText` would leave the cursor at the start of the field.
                    mContentViewBinding.nameInput.setSelection(mContentViewBinding.nameInput.text!!.length)  // move cursor at last
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Handles the form request; every outcome clears the loading flag that `loadSignUpForm` set.
     */
    inner class SignUpFormObserver(context: Context) : ApiObserver<SignUpFormModel>(context, false) {
        override fun onError(e: Throwable) {
            super.onError(e)
            mContentViewBinding.showOptional = false
            // With a network and a real error, the user gets a retry dialog. If offline, or if the
            // server answered 304 Not Modified, the cached form stored under the same hash key is
            // loaded instead.
            if (NetworkHelper.isNetworkAvailable(requireContext()) && !(e is HttpException && e.code() == HTTP_NOT_MODIFIED)) {
                AlertDialogHelper.showNewCustomDialog((this@SignUpBottomSheetFragment.context as BaseActivity),
                        getString(R.string.error),
                        NetworkHelper.getErrorMessage(requireContext(), e), false,
                        getString(R.string.try_again),
                        SignUpConfirmListener(this@SignUpBottomSheetFragment), getString(R.string.dismiss), SharedDismissListener.INSTANCE)
            } else {
                BaseActivity.databaseHelper.getResponseFromDatabaseOnThread((this@SignUpBottomSheetFragment.context as BaseActivity).mHashIdentifier)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(CachedSignUpFormHandler(this@SignUpBottomSheetFragment))
            }
        }

        /**
         * Only a successful response is cached, together with its new ETag, and then rendered; an
         * unsuccessful one leaves the sheet empty apart from the cleared loading flag.
         */
        override fun onNext(signUpFormModel: SignUpFormModel) {
            super.onNext(signUpFormModel)
            mContentViewBinding.showOptional = false
            if (signUpFormModel.success) {
                BaseActivity.databaseHelper.addOrUpdateIntoOfflineTable((this@SignUpBottomSheetFragment.context as BaseActivity).mHashIdentifier, signUpFormModel.eTag, BaseActivity.mObjectMapper.writeValueAsString(signUpFormModel))
                showSignUpForm(signUpFormModel)
            }
        }
    }

    /**
     * Renders a form model. It may run more than once, for example after a retry or from the
     * cache, so the dynamic container is cleared before rebuilding.
     */
    fun showSignUpForm(signUpFormModel: SignUpFormModel) {
        mContentViewBinding.formModel = signUpFormModel
        // The model carries the address choice as the string "1" or "0" rather than as a boolean.
        mContentViewBinding.formModel!!.createAddress = if(mContentViewBinding.formModel!!.showAddressFields) "1" else "0"
        // When arguments exist, the sheet follows a placed order: names and email come from the
        // order's customer details, the order id is stored, and the options container is hidden. A
        // missing parcel becomes an empty response, so every copied value is null.
        arguments?.let {
            val saveOrderResponse = requireArguments().getParcelable<SaveOrderResponseModel>("saveOrderResponse") ?: SaveOrderResponseModel()
            mContentViewBinding.formModel!!.prefix = saveOrderResponse.customerDetails?.prefix
            mContentViewBinding.formModel!!.firstName = saveOrderResponse.customerDetails?.firstname
            mContentViewBinding.formModel!!.lastName = saveOrderResponse.customerDetails?.lastname
            mContentViewBinding.formModel!!.suffix = saveOrderResponse.customerDetails?.suffix
            mContentViewBinding.formModel!!.emailAddr = saveOrderResponse.customerDetails?.email
            mContentViewBinding.formModel!!.orderId = saveOrderResponse.orderId
            mContentViewBinding.formModel!!.createAddress = if(mContentViewBinding.formModel!!.showAddressFields) "1" else "0"
            mContentViewBinding.optionsContainer.visibility = View.GONE
        }
        if (mContentViewBinding.formModel!!.isPrefixVisible) {
            if (mContentViewBinding.formModel!!.prefixHasOptions) {
                // The leading blank entry keeps adapter position 0 as "no prefix", so real options
                // start at position 1.
                val adapterArray = ArrayList<String>()
                adapterArray.add("")
                for (i in mContentViewBinding.formModel!!.prefixOptions.indices) {
                    adapterArray.add(mContentViewBinding.formModel!!.prefixOptions[i])
                }
                mContentViewBinding.countrySpinner.adapter = context?.let { ArrayAdapter<String>(it, R.layout.custom_spinner_item, adapterArray) }
                mContentViewBinding.countrySpinner.onItemSelectedListener = PrefixSelectedListener(this)
                // `prefixPosition` from the model must index into this padded list, blank row
                // included.
                mContentViewBinding.countrySpinner.setSelection(mContentViewBinding.formModel!!.prefixPosition)
            }
        }
        if (mContentViewBinding.formModel!!.isSuffixVisible) {
            // Built the same way as the prefix list, with a blank first row.
            if (mContentViewBinding.formModel!!.suffixHasOptions) {
                val adapterArray = ArrayList<String>()
                adapterArray.add("")
                for (i in mContentViewBinding.formModel!!.suffixOptions.indices) {
                    adapterArray.add(mContentViewBinding.formModel!!.suffixOptions[i])
                }
                mContentViewBinding.stateSpinner.adapter = context?.let { ArrayAdapter<String>(it, R.layout.custom_spinner_item, adapterArray) }
                mContentViewBinding.stateSpinner.onItemSelectedListener = SuffixSelectedListener(this)
                mContentViewBinding.stateSpinner.setSelection(mContentViewBinding.formModel!!.suffixPosition)
            }
        }
        // Gender choices are blank, male and female, in that order, so a listener sees positions
        // 0, 1 and 2.
        if (mContentViewBinding.formModel!!.isGenderVisible) {
            val adapterArray = ArrayList<String>()
            adapterArray.add("")
            adapterArray.add(resources.getString(R.string.male))
            adapterArray.add(resources.getString(R.string.female))

            val adapter = ArrayAdapter<String>(requireContext(), R.layout.custom_spinner_item, adapterArray)
            mContentViewBinding.stateField.setAdapter(adapter)
            mContentViewBinding.stateField.setOnItemClickListener(GenderItemClickListener(this))

        }
        // Attaches a watcher supplied by the fragment to the text of the `dobLayout` input.
        mContentViewBinding.dobLayout.editText?.addTextChangedListener(PasswordStrengthWatcher(this))

        val adapterArray = ArrayList<String>()

        // Country names are listed in server order; the `!!` requires the model to contain country
        // data.
        for (i in 0 until mContentViewBinding.formModel?.addressFieldsList?.countryData!!.size) {
            adapterArray.add(mContentViewBinding.formModel?.addressFieldsList?.countryData!![i].name)
        }

        val adapter = ArrayAdapter<String>(requireContext(), R.layout.custom_spinner_item, adapterArray)
        mContentViewBinding.countryField.setAdapter(adapter)
        mContentViewBinding.countryField.setOnItemClickListener(CountrySelectListener(this))


        // A value of -1 means no country is preselected; any other value must be a valid index
        // into `countryData`.
        val selectedCountryId = mContentViewBinding.formModel!!.selectedCountryPosition

        // A preselected country fills the field text without filtering, stores its id, and fills
        // the region list only when the country has states.
        if (selectedCountryId != -1) {
            mContentViewBinding.countryField.setText(mContentViewBinding.formModel?.addressFieldsList?.countryData!![selectedCountryId].name,false)
            mContentViewBinding.formModel!!.countryId = mContentViewBinding.formModel?.addressFieldsList?.countryData!![selectedCountryId].country_id
            if (mContentViewBinding.formModel?.addressFieldsList?.countryData!![selectedCountryId].states.size > 0) {
                // Set State Spinner Data
                populateStates(mContentViewBinding.formModel?.addressFieldsList?.countryData!![selectedCountryId].states)
            }
        }

        // Keeps the soft keyboard from opening so the country field behaves as a picker instead of
        // a text input.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Disable the soft keyboard
            mContentViewBinding.countryField.showSoftInputOnFocus = false
        } else {
            // Disable the soft keyboard for older versions
            mContentViewBinding.countryField.setTextIsSelectable(true)
        }

        // Clears the dynamic rows left by an earlier render so attributes are not duplicated.
        mContentViewBinding.buttonContainer.removeAllViews()


        // Extra attributes are rendered only when the list exists and the enable flag is true; the
        // `!!` on the flag throws if it is null.
        if (mContentViewBinding.formModel != null && mContentViewBinding.formModel!!.addInfoAttributesList != null) {
            if (mContentViewBinding.formModel?.addInfoAttributesIsEnable!!) {


                for (v in mContentViewBinding.formModel!!.addInfoAttributesList!!) {

                    // Each attribute type inflates its own row, labels it with a trailing "*" when
                    // required, and tags the row with the attribute name for later lookup. An
                    // unlisted type adds nothing.
                    when (v.inputType) {

                        "text" -> {
                            val item = DataBindingUtil.inflate<FormFieldBase>(layoutInflater, R.layout.layout_text, null, false)
                            mContentViewBinding.buttonContainer.addView(item.root)
                            if (v.required) {
                                item.label.text = v.label + "*"
                            } else {
                                item.label.text = v.label
                            }
                            item.root.tag = v.name
                            // The `!!` calls require text attributes to carry validation rules and
                            // an input-validation value.
                            applyInputValidation(item.tvValue, v.validateRules!!.input_validation!!)

                            // Seeded as empty, then kept current by the watcher on every edit.
                            storeFieldValue(v.name!!, "")
                            item.tvValue?.addTextChangedListener(FieldTextWatcher(v.name!!))
                        }

                        "boolean" -> {
                            val item = DataBindingUtil.inflate<CheckBoxItemBinding>(layoutInflater, R.layout.layout_bolean, null, false)
                            mContentViewBinding.buttonContainer.addView(item.root)

                            // Shared across all boolean attributes, so each boolean row resets it
                            // as it is inflated.
                            booleanOptions.clear()

                            if (v.required) {
                                item.labelText.text = v.label + "*"
                            } else {
                                item.labelText.text = v.label
                            }
                            item.root.tag = v.name
                            // An unchecked box is stored as the string "false" until the listener
                            // changes it.
                            storeFieldValue(v.name!!, "false")
                            item.checkBox.setOnCheckedChangeListener(AttributeCheckedListener(this,v))
                        }


                        "select" -> {

                            val item = DataBindingUtil.inflate<SpinnerBinding>(layoutInflater, R.layout.layout_dropdown, null, false)
                            mContentViewBinding.buttonContainer.addView(item.root)

                            val optionLabels = ArrayList<String>()

                            // Labels are listed in server order, so a spinner position maps
                            // directly to an index in `v.options`.
                            v?.options?.let {
                                for (borderStyle in it) {
                                    optionLabels.add(borderStyle.label!!)
                                }
                            }
                            // Every option label must be non-null.
                            val optionAdapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_dropdown_item, optionLabels)
                            item.spinner.adapter = optionAdapter
                            item.spinner.onItemSelectedListener = AttributeSelectionListener(this,v)

                            item.root.tag = v.name

                            if (v.required) {
                                item.titleText.text = v.label + "*"
                            } else {
                                item.titleText.text = v.label

                            }
                            // Store a default empty value so it's always in the map
                            storeFieldValue(v.name!!, "")
                        }

                        "textarea" -> {

                            // Only the exact value "wysiwyg_enabled" gets the rich editor, and
                            // only an empty value gets the plain input below. A textarea with any
                            // other rule inflates no row.
                            if (v.validateRules?.input_validation.equals("wysiwyg_enabled")) {

                                // The inflated binding is cast to the rich-text binding, so the
                                // layout must produce that binding type.
                                val item = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.text_input_with_editor, null, false) as RichTextFieldBinding
                                mContentViewBinding.buttonContainer.addView(item.root)

                                if (v.required) {
                                    item.labelText.text = v.label + "*"
                                } else {
                                    item.labelText.text = v.label
                                }
                                item.root.tag = v.name!!
                                val layoutEditor = item.child
                                // Tagging the editor with the attribute name lets code that holds
                                // only the editor find which field it belongs to.
                                layoutEditor.richEditor.tag = v.name!!
                                layoutEditor.richEditor.setEditorHeight(220)
                                layoutEditor.richEditor.setEditorFontSize(14)
                                layoutEditor.richEditor.setEditorFontColor(Color.DKGRAY)
                                layoutEditor.richEditor.setPadding(10, 10, 10, 10)
                                layoutEditor.richEditor.setPlaceholder(getString(R.string.insert_text_here))

                                // Text changes in the editor are passed to a callback created with
                                // this fragment and the attribute name.
                                layoutEditor.richEditor.setOnTextChangeListener(HtmlReadyCallback(this, v.name!!))
                                // Each toolbar button gets its own listener bound to this editor
                                // instance, so several rich-text rows do not share state.
                                layoutEditor.undoButton.setOnClickListener(UndoButtonListener(layoutEditor))
                                layoutEditor.redoButton.setOnClickListener(RichEditorRedoListener(layoutEditor))
                                layoutEditor.boldButton.setOnClickListener(RichEditorBoldListener(layoutEditor))
                                layoutEditor.italicButton.setOnClickListener(ItalicListener(layoutEditor))
                                layoutEditor.subscriptButton.setOnClickListener(RichEditorSubscriptListener(layoutEditor))
                                layoutEditor.superscriptButton.setOnClickListener(SuperscriptButtonListener(layoutEditor))
                                layoutEditor.strikeThroughButton.setOnClickListener(RichEditorStrikeThroughAltListener(layoutEditor))
                                layoutEditor.underlineButton.setOnClickListener(RichEditorUnderlineAltListener(layoutEditor))
                                layoutEditor.heading1Button.setOnClickListener(HeadingOneClickListener(layoutEditor))
                                layoutEditor.heading2Button.setOnClickListener(RichEditorHeading2BListener(layoutEditor))
                                layoutEditor.heading3Button.setOnClickListener(HeadingThreeClickListener(layoutEditor))
                                layoutEditor.heading4Button.setOnClickListener(HeadingFourListener(layoutEditor))
                                layoutEditor.heading5Button.setOnClickListener(HeadingLevel5Listener(layoutEditor))
                                layoutEditor.heading6Button.setOnClickListener(RichEditorHeading6Listener(layoutEditor))
                                layoutEditor.indentButton.setOnClickListener(IndentClickListener(layoutEditor))
                                layoutEditor.outdentButton.setOnClickListener(OutdentClickListener(layoutEditor))
                                layoutEditor.justifyLeftButton.setOnClickListener(RichEditorJustifyLeftListener(layoutEditor))
                                layoutEditor.justifyRightButton.setOnClickListener(JustifyRightListener(layoutEditor))
                                layoutEditor.justifyCenterButton.setOnClickListener(JustifyCenterButtonListener(layoutEditor))
                                layoutEditor.bulletsButton.setOnClickListener(BulletsListener(layoutEditor))
                                layoutEditor.numbersButton.setOnClickListener(NumbersClickListener(layoutEditor))
                                // The image button is also given the fragment and the attribute
                                // name, so the inserted image is tied to this field.
                                layoutEditor.imagePickButton.setOnClickListener(ImagePickClickListener3(layoutEditor, this,v.name!!))


                            }
                            if (v.validateRules?.input_validation.equals("")) {


                                val item = DataBindingUtil.inflate<EditFieldBindingBase>(layoutInflater, R.layout.text_input_without_editor, null, false)
                                mContentViewBinding.buttonContainer.addView(item.root)

                                if (v.required) {
                                    item.label.text = v.label + "*"
                                } else {
                                    item.label.text = v.label
                                }
                                item.root.tag = v.name
                                // Reached only when the rule is the empty string, so
                                // `applyInputValidation` receives "" and changes nothing.
                                applyInputValidation(item.input, v.validateRules!!.input_validation!!)

                                // Store a default empty value so it's always in the map
                                storeFieldValue(v.name!!, "")
                                item.input?.addTextChangedListener(FieldTextWatcher(v.name!!))
                            }
                        }

                        "date" -> {
                            // The picker opens on the current date, read once when the row is
                            // inflated.
                            val datePickerCalendar = Calendar.getInstance()
                            val item = DataBindingUtil.inflate<DateFieldBinding>(layoutInflater, R.layout.layout_date_selction, null, false)
                            mContentViewBinding.buttonContainer.addView(item.root)

                            if (v.required) {
                                item.titleText.text = v.label + "*"
                            } else {
                                item.titleText.text = v.label
                            }
                            item.root.tag = v.name

                            // Store a default empty value so it's always in the map
                            storeFieldValue(v.name!!, "")
                            // Copies whatever the date label shows at inflation time into the
                            // model; a picked date is handled by the listener.
                            mContentViewBinding.formModel?.registrationDate = item.dateText?.text.toString()
                            // The row and picker are wrapped in `Ref.ObjectRef` holders so the
                            // listener classes can receive them as mutable references.
                            val date2 = RegistrationDateSetListener(datePickerCalendar, this, Ref.ObjectRef<DateFieldBinding>().apply { element = item },v)
                            val dialogPicker = DatePickerDialog(requireContext(), R.style.AlertDialogTheme, date2, datePickerCalendar.get(Calendar.YEAR), datePickerCalendar.get(Calendar.MONTH), datePickerCalendar.get(Calendar.DATE))
                            item.dateText.setOnClickListener(OpenDatePickerListener(Ref.ObjectRef<DatePickerDialog>().apply { element = dialogPicker }))
                        }

                        "multiselect" -> {
                            val item = DataBindingUtil.inflate<MultiselectInputBinding>(
                                    layoutInflater, R.layout.layout_multiselect, null, false)
                            mContentViewBinding.buttonContainer.addView(item.root)

                            item.recyclerView.layoutManager = LinearLayoutManager(context)
                            item.recyclerView.adapter =
                                    context?.let {
                                        // The adapter gets the option list and the attribute name,
                                        // so selections can be reported per field.
                                        MultiSelectAdapter(it,v?.options!!,v.name)
                                    }

                            // Shared across multiselect attributes, so each multiselect row clears
                            // it on inflation.
                            multiSelectValues.clear()
                            if (v.required) {
                                item.titleText.text = v.label + "*"
                            } else {
                                item.titleText.text = v.label
                            }
                            item.root.tag = v.name

                            // Store a default empty value so it's always in the map
                            storeFieldValue(v.name!!, "")
                        }

                        "multiselectimg" -> {

                            val item = DataBindingUtil.inflate<TextRecyclerBinding>(
                                    layoutInflater, R.layout.layout_multiselect_image, null, false)
                            mContentViewBinding.buttonContainer.addView(item.root)
                            // Image options scroll horizontally in a single row.
                            item.recyclerView.layoutManager = LinearLayoutManager(
                                    context,
                                    LinearLayoutManager.HORIZONTAL, false)
                            item.recyclerView.adapter =
                                    context?.let {
                                        MultiSelectImageAdapter(it,v?.options!!,v.name)
                                    }

                            if (v.required) {
                                item.titleText.text = v.label + "*"
                            } else {
                                item.titleText.text = v.label
                            }
                            item.root.tag = v.name

                            // Store a default empty value so it's always in the map
                            storeFieldValue(v.name!!, "")
                        }



                        "selectimg" -> {
                            val item = DataBindingUtil.inflate<RecyclerListBinding2>(
                                    layoutInflater, R.layout.layout_radio_btn_image, null, false)
                            mContentViewBinding.buttonContainer.addView(item.root)

                            item.recyclerView.layoutManager = LinearLayoutManager(
                                    context,
                                    LinearLayoutManager.HORIZONTAL, false)
                            item.recyclerView.adapter =
                                    context?.let {
                                        RadioImageAdapter(it,v?.options!!,v.name)
                                    }

                            if (v.required) {
                                item.title.text = v.label + "*"
                            } else {
                                item.title.text = v.label
                            }
                            item.root.tag = v.name

                            // Store a default empty value so it's always in the map
                            storeFieldValue(v.name!!, "")
                        }
                        "file" -> {
                            // File and image rows store no default in `fieldValues`; the chosen
                            // file is reported through the click listener and later through
                            // `attachFile`.
                            val item = DataBindingUtil.inflate<ActionFooterBindingBase>(layoutInflater, R.layout.layout_media_file_select, null, false)
                            mContentViewBinding.buttonContainer.addView(item.root)
                            // The secondary text is made visible for both file and image rows.
                            item.priceText.visibility = View.VISIBLE
                            if(v.required) {
                                item.titleText.text = v.label + "*"
                            } else {
                                item.titleText.text = v.label
                            }
                            item.root.tag = v.name
                            item.button.setOnClickListener(FileUploadClickListener(this,Ref.ObjectRef<ActionFooterBindingBase>().apply { element = item }))

                        }
                        "image" -> {
                            val item = DataBindingUtil.inflate<ActionFooterBindingBase>(layoutInflater, R.layout.layout_media_file_select, null, false)
                            mContentViewBinding.buttonContainer.addView(item.root)
                            item.priceText.visibility = View.VISIBLE
                            if(v.required) {
                                item.titleText.text = v.label + "*"
                            } else {
                                item.titleText.text = v.label
                            }
                            item.root.tag = v.name
                            item.button.setOnClickListener(ImagePickClickListener2(this,Ref.ObjectRef<ActionFooterBindingBase>().apply { element = item }))

                        }
                    }

                }
            }
        }

        // The view model is obtained from the application object and bound only after all rows
        // exist, so bindings see the complete form.
        mContentViewBinding.viewModel = (context?.applicationContext as MobikulApplication).getSignUpBottomSheetHandler(this)
        // Re-rendering does not add the layout listener a second time.
        if (!layoutListenerAttached) {
            mContentViewBinding.termsContainer.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            layoutListenerAttached = true
        }
    }

    /**
     * Fills the region picker with a placeholder first row whose id is 0, followed by the states
     * in order. Display names and region ids then share positions: states A(5) and B(7) give
     * [placeholder, A, B] and [0, 5, 7].
     */
    fun populateStates(stateSpinnerData: ArrayList<State>) {
        val adapterArray = ArrayList<String>()
        val regionIdArray = ArrayList<Int>()
        adapterArray.clear()
        regionIdArray.clear()
        adapterArray.add(getString(R.string.select_state_province))
        regionIdArray.add(0)
        for (i in stateSpinnerData.indices) {
            adapterArray.add(stateSpinnerData[i].name)
            regionIdArray.add(stateSpinnerData[i].region_id)
        }

       val adapter = ArrayAdapter<String>(requireContext(), R.layout.custom_spinner_item, adapterArray)
        mContentViewBinding.regionField.setAdapter(adapter)
        // The listener receives both parallel lists so it can map a clicked position to its region
        // id.
        mContentViewBinding.regionField.setOnItemClickListener(StateSpinnerItemListener(this, adapterArray, regionIdArray))
        mContentViewBinding.regionField.setSelection(INITIAL_INDEX)
        // Shows the placeholder text without filtering the dropdown.
        mContentViewBinding.regionField.setText(adapterArray[0],false)
        mContentViewBinding.formModel!!.region = adapterArray[INITIAL_INDEX]
        mContentViewBinding.formModel!!.regionId = stateSpinnerData[INITIAL_INDEX].region_id

        // Keeps the soft keyboard from opening so the region field behaves as a picker, just like
        // the country field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Disable the soft keyboard
            mContentViewBinding.regionField.showSoftInputOnFocus = false
        } else {
            // Disable the soft keyboard for older versions
            mContentViewBinding.regionField.setTextIsSelectable(true)
        }
    }

    /**
     * Delegates to the shared helper, using the sheet's root view.
     */
    fun hideKeyboard() {
        Utils.hideKeyboard(mContentViewBinding.root)
    }

    /**
     * Plays the shared shake animation on the given view to draw attention to an invalid field.
     */
    fun showErrorShake(viewToBeAnimated: View) {
        Utils.showShakeError(requireContext(), viewToBeAnimated)
    }
}
