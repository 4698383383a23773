/*
 * Loads the customer's account form from the server with the ETag stored in the offline table and
 * caches every successful response. On any error it falls back to the cached copy through
 * AccountInfoObserver. onSuccessfulResponse fills the gender, prefix and suffix spinners and binds
 * the model. showAdditionalAttributes then builds one row per extra attribute, and each row's
 * edits are written back into the bound model. After a permission grant, a pick is started
 * according to the public pick flags. onActivityResult attaches a file picked under request 201
 * and passes any other successful result to AccountInfoController's handleCropResult.
 */
package com.lorvilia.mobikul.activities

import android.app.Activity
import android.app.DatePickerDialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.databinding.ActionFooterBindingBase
import app.databinding.CheckBoxItemBinding
import app.databinding.DateFieldBinding
import app.databinding.EditFieldBindingBase
import app.databinding.FormFieldBase
import app.databinding.RichLayoutEditor
import app.databinding.RichTextFieldBinding
import app.databinding.SpinnerBinding
import app.listeners.AccountGalleryClickListener
import app.listeners.AccountImageClickListener
import app.listeners.AccountInfoAttributeListener
import app.listeners.AccountInfoDateListener
import app.listeners.AccountInfoHeadingSixClickListener
import app.listeners.AccountInfoHtmlListener
import app.listeners.AccountInfoNumbersClickListener
import app.listeners.AttributeCheckedChangeListener
import app.listeners.BoldToggleListener
import app.listeners.BulletsClickListener
import app.listeners.Heading2ClickListener
import app.listeners.Heading3ClickListener
import app.listeners.Heading5ClickListener
import app.listeners.HeadingOneClickListener
import app.listeners.IndentClickListener
import app.listeners.ItalicToggleListener
import app.listeners.JustifyCenterListener
import app.listeners.JustifyRightClickListener
import app.listeners.PickImageClickListener
import app.listeners.RichEditorHeadingFourListener
import app.listeners.RichEditorJustifyLeftListener
import app.listeners.RichEditorStrikeListener
import app.listeners.SubscriptToggleListener
import app.listeners.UnderlineToggleListener
import app.listeners.UndoClickListener
import app.ui.listeners.OpenDatePickerListener
import app.ui.listeners.OutdentClickListener
import app.ui.listeners.RichEditorRedoListener
import app.ui.listeners.SuperscriptButtonListener
import com.lorvilia.mobikul.helpers.ToastHelper
import com.theartofdev.edmodo.cropper.CropImage
import java.util.Calendar
import kotlin.jvm.internal.Ref
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import app.databinding.AccountInfoBinding2
import app.listeners.AccountInfoDismissListener
import app.listeners.AccountInfoDismissListener2
import app.listeners.AccountInfoObserver
import app.listeners.AccountInfoReloadListener
import app.listeners.PrefixSelectionListener
import app.listeners.SuffixSelectionListener
import app.ui.handlers.AccountInfoController
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.FileUri
import com.lorvilia.mobikul.models.user.AccountInfoResponseModel
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The customer's account information: their details, a change of email or password, and the
 * delete account button. The form comes from the server (kept for offline use) and is saved by
 * AccountInfoController.
 */
class AccountInfoActivity : BaseActivity() {

    companion object {
        const val CLASS_ID = 107
        const val TAG = 107
        const val requestCode = 1001
    }

    lateinit var binding: AccountInfoBinding2

    /** The picked file is for a file attribute (named fileAttributeName), not an editor image. */
    @JvmField
    var isFileAttribute = false
    /**
     * attachFile stores a pick only when this matches the name of a bound attribute; an unknown or
     * empty name makes it return without effect.
     */
    @JvmField
    var fileAttributeName = ""
    /**
     * Holds at most one entry per attribute name, because attachFile replaces any earlier entry
     * for the same name. showAdditionalAttributes empties the list each time the rows are rebuilt.
     */
    val fileUris = ArrayList<FileUri>()

    /** The picked image goes into the rich editor tagged editorTag. */
    @JvmField
    var isEditorImageUpload = false
    @JvmField
    var editorTag = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_info)
        supportActionBar?.title = getString(R.string.account_information)
        initSupportActionBar()
        binding.setViewModel(AccountInfoController(this))
        // A hash of the call name, store id and customer token. The same key looks up both the
        // stored ETag and the offline copy, so a different store or customer uses a different
        // cache entry.
        mHashIdentifier = Utils.getMd5String("getAccountInfoData" + AppSharedPref.getStoreId(this) + AppSharedPref.getCustomerToken(this))
        callApi()
    }

    private fun callApi() {
        // isEditing is true while the request runs and is set back to false in both onNext and
        // onError.
        binding.setIsEditing(true)
        // The !! throws if getClient returns null. The stored ETag goes with the request, which is
        // how the server can answer that the cached copy is current.
        ApiClient.getClient()!!.create(ApiDetails::class.java)
                .getAccountInfoData(AppSharedPref.getStoreId(this), AppSharedPref.getCustomerToken(this),
                        mDatabaseHelper.getETagFromDatabase(mHashIdentifier))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiObserver<AccountInfoResponseModel>(this, true) {
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        // The subscription is kept in mCompositeDisposable along with the
                        // activity's other subscriptions.
                        mCompositeDisposable.add(d)
                    }

                    override fun onNext(t: AccountInfoResponseModel) {
                        super.onNext(t)
                        binding.setIsEditing(false)
                        if (t.success) {
                            // Only successful responses are cached, with their ETag, so the error
                            // path falls back to the last good form.
                            mDatabaseHelper.addOrUpdateIntoOfflineTable(mHashIdentifier, t.eTag, mObjectMapper.writeValueAsString(t))
                            onSuccessfulResponse(t)
                        } else {
                            // When the server reports a failure, nothing is cached and only the
                            // dialog is shown; its dismiss action goes to
                            // AccountInfoDismissListener.
                            AlertDialogHelper.showNewCustomDialog(this@AccountInfoActivity, getString(R.string.error), t.message, false,
                                    getString(R.string.dismiss), AccountInfoDismissListener(this@AccountInfoActivity))
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        binding.setIsEditing(false)
                        // Offline, or 304 (the cached copy is current): the cached form is shown.
                        mDatabaseHelper.getResponseFromDatabaseOnThread(mHashIdentifier)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(AccountInfoObserver(this@AccountInfoActivity, e))
                    }
                })
    }

    /** Shows the form: the option lists first, then the values bound into the views. */
    fun onSuccessfulResponse(accountInfo: AccountInfoResponseModel) {
        // This spinner holds the gender choices: index 0 blank, 1 male, 2 female. genderValue is
        // used directly as the index, so a value of 2 selects female.
        setOptions(binding.countrySpinner, listOf("", getString(R.string.male), getString(R.string.female)), "")
        binding.countrySpinner.setSelection(accountInfo.genderValue)
        if (accountInfo.prefixHasOptions) {
            // The blank first entry allows no prefix. setOptions selects prefixValue, or the blank
            // entry when that value is not among the options.
            setOptions(binding.stateSpinner, listOf("") + accountInfo.prefixOptions, accountInfo.prefixValue)
            binding.stateSpinner.onItemSelectedListener = PrefixSelectionListener(this)
        }
        if (accountInfo.suffixHasOptions) {
            setOptions(binding.genderSpinner, listOf("") + accountInfo.suffixOptions, accountInfo.suffixValue)
            binding.genderSpinner.onItemSelectedListener = SuffixSelectionListener(this)
        }
        // Bound before the attribute rows are built, because updateAttribute and attachFile find
        // attributes through binding.accountInfo.
        binding.setAccountInfo(accountInfo)
        // Applies the bound values to the views now instead of at the next frame.
        binding.executePendingBindings()
        showAdditionalAttributes(accountInfo)
    }

    /**
     * The additional attributes, each a row tagged with its name under the heading of
     * optionsContainer; each row writes its value back into the attribute (updateAttribute).
     */
    private fun showAdditionalAttributes(accountInfo: AccountInfoResponseModel) {
        val container = binding.optionsContainer
        // Child 0 is the heading and is kept. Every later row is removed, so a reload rebuilds the
        // rows instead of adding duplicates.
        while (container.childCount > 1) {
            container.removeViewAt(1)
        }
        fileUris.clear()
        // With additional attributes disabled, only the heading remains.
        if (!accountInfo.addInfoAttributesIsEnable) {
            return
        }
        for (attribute in accountInfo.addInfoAttributesList ?: arrayListOf()) {
            // A required attribute gets a trailing asterisk; for example, "Company" becomes
            // "Company*".
            val label = if (attribute.required) attribute.label + "*" else attribute.label
            // Any input type not listed below is skipped by continue, so it gets no row and no
            // tag.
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
                    // Only the exact string "true" checks the box.
                    checkBox.isChecked = attribute.value == "true"
                    checkBox.setOnCheckedChangeListener(AttributeCheckedChangeListener(this@AccountInfoActivity, attribute))
                }
                "select" -> DataBindingUtil.inflate<SpinnerBinding>(layoutInflater, R.layout.layout_dropdown, container, false).apply {
                    titleText.text = label
                    val options = attribute.options ?: arrayListOf()
                    spinner.adapter = ArrayAdapter(this@AccountInfoActivity, android.R.layout.simple_spinner_dropdown_item,
                            listOf("") + options.map { it.label ?: "" })
                    // The blank entry comes first, so option i sits at position i+1. indexOfFirst
                    // returns -1 when no option matches, which selects position 0, the blank. For
                    // example, options [a, b] with the value b select position 2.
                    spinner.setSelection(options.indexOfFirst { it.value == attribute.value } + 1)
                    spinner.onItemSelectedListener = AccountInfoAttributeListener(this@AccountInfoActivity, attribute)
                }
                "date" -> DataBindingUtil.inflate<DateFieldBinding>(layoutInflater, R.layout.layout_date_selction, container, false).apply {
                    titleText.text = label
                    dateText.text = attribute.value
                    // The picker opens on today's date, not on the stored value. The listener
                    // receives the same Calendar that sets the dialog's starting date.
                    val calendar = Calendar.getInstance()
                    val item = this
                    // The listener takes the row binding wrapped in a Ref.ObjectRef, the same
                    // wrapper Kotlin uses for captured variables.
                    val dateListener = AccountInfoDateListener(calendar, this@AccountInfoActivity, Ref.ObjectRef<DateFieldBinding>().apply { element = item }, attribute)
                    val dialog = DatePickerDialog(this@AccountInfoActivity, R.style.AlertDialogTheme, dateListener,
                            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE))
                    dateText.setOnClickListener(OpenDatePickerListener(Ref.ObjectRef<DatePickerDialog>().apply { element = dialog }))
                }
                "file", "image" -> DataBindingUtil.inflate<ActionFooterBindingBase>(layoutInflater, R.layout.layout_media_file_select, container, false).apply {
                    titleText.text = label
                    // The current value is shown only when it is not blank; otherwise its view
                    // keeps its visibility from the layout.
                    if (attribute.value.isNotBlank()) {
                        priceText.text = attribute.value
                        priceText.visibility = View.VISIBLE
                    }
                    val item = this
                    val parent = Ref.ObjectRef<ActionFooterBindingBase>().apply { element = item }
                    // A "file" row and an "image" row get different click listeners; both receive
                    // the activity and the wrapped row.
                    button.setOnClickListener(if (attribute.inputType == "file") AccountGalleryClickListener(this@AccountInfoActivity, parent)
                    else AccountImageClickListener(this@AccountInfoActivity, parent))
                }
                else -> continue
            }
            // The tag is the attribute's name, which attachFile later uses to find this row.
            row.root.tag = attribute.name
            container.addView(row.root)
        }
    }

    private fun showRichEditor(layoutEditor: RichLayoutEditor, code: String, html: String) {
        layoutEditor.richEditor.setEditorHeight(220)
        layoutEditor.richEditor.setEditorFontSize(14)
        layoutEditor.richEditor.setEditorFontColor(Color.DKGRAY)
        layoutEditor.richEditor.setPadding(10, 10, 10, 10)
        layoutEditor.richEditor.setPlaceholder(getString(R.string.insert_text_here))
        layoutEditor.richEditor.html = html
        // Each change to the HTML is reported under the attribute's code.
        layoutEditor.richEditor.setOnTextChangeListener(AccountInfoHtmlListener(this, code))
        layoutEditor.undoButton.setOnClickListener(UndoClickListener(layoutEditor))
        layoutEditor.redoButton.setOnClickListener(RichEditorRedoListener(layoutEditor))
        layoutEditor.boldButton.setOnClickListener(BoldToggleListener(layoutEditor))
        layoutEditor.italicButton.setOnClickListener(ItalicToggleListener(layoutEditor))
        layoutEditor.subscriptButton.setOnClickListener(SubscriptToggleListener(layoutEditor))
        layoutEditor.superscriptButton.setOnClickListener(SuperscriptButtonListener(layoutEditor))
        layoutEditor.strikeThroughButton.setOnClickListener(RichEditorStrikeListener(layoutEditor))
        layoutEditor.underlineButton.setOnClickListener(UnderlineToggleListener(layoutEditor))
        layoutEditor.heading1Button.setOnClickListener(HeadingOneClickListener(layoutEditor))
        layoutEditor.heading2Button.setOnClickListener(Heading2ClickListener(layoutEditor))
        layoutEditor.heading3Button.setOnClickListener(Heading3ClickListener(layoutEditor))
        layoutEditor.heading4Button.setOnClickListener(RichEditorHeadingFourListener(layoutEditor))
        layoutEditor.heading5Button.setOnClickListener(Heading5ClickListener(layoutEditor))
        layoutEditor.heading6Button.setOnClickListener(AccountInfoHeadingSixClickListener(layoutEditor))
        layoutEditor.indentButton.setOnClickListener(IndentClickListener(layoutEditor))
        layoutEditor.outdentButton.setOnClickListener(OutdentClickListener(layoutEditor))
        layoutEditor.justifyLeftButton.setOnClickListener(RichEditorJustifyLeftListener(layoutEditor))
        layoutEditor.justifyRightButton.setOnClickListener(JustifyRightClickListener(layoutEditor))
        layoutEditor.justifyCenterButton.setOnClickListener(JustifyCenterListener(layoutEditor))
        layoutEditor.bulletsButton.setOnClickListener(BulletsClickListener(layoutEditor))
        layoutEditor.numbersButton.setOnClickListener(AccountInfoNumbersClickListener(layoutEditor))
        // Unlike the formatting buttons, the image button's listener also receives the activity
        // and the attribute code.
        layoutEditor.imagePickButton.setOnClickListener(PickImageClickListener(layoutEditor, this, code))
    }

    private inner class AttributeTextWatcher(private val code: String) : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // The value is trimmed on every edit, so the model never holds leading or trailing
            // spaces while the field still shows them.
            updateAttribute(code, s.toString().trim())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    /** Keeps an additional attribute's new value, sent with the next save. */
    fun updateAttribute(code: String, value: String) {
        // Matches by name and updates only the first attribute with that name. An unknown name, or
        // no bound model, changes nothing.
        binding.accountInfo?.addInfoAttributesList?.firstOrNull { it.name == code }?.value = value
    }

    /** A file picked for the file attribute fileAttributeName: kept in fileUris and named in its row. */
    private fun attachFile(uri: Uri) {
        val attribute = binding.accountInfo?.addInfoAttributesList?.firstOrNull { it.name == fileAttributeName } ?: return
        // The display name comes from the content provider. When the query returns null or no row,
        // the URI's last path segment is used instead, and if there is neither, the pick is
        // ignored.
        val fileName = contentResolver.query(uri, null, null, null, null)?.use {
            if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)) else null
        } ?: uri.lastPathSegment ?: return
        // allowedFileTypes is a comma list; for example, " PDF, jpg" becomes [pdf, jpg]. An empty
        // list allows any extension.
        val allowed = attribute.allowedFileTypes.split(",").map { it.trim().lowercase() }.filter { it.isNotEmpty() }
        // The extension is the lower-cased text after the last dot. A name with no dot gives an
        // empty extension, which fails any non-empty allow list.
        if (allowed.isNotEmpty() && fileName.substringAfterLast('.', "").lowercase() !in allowed) {
            ToastHelper.showToast(this, attribute.allowedFileTypes + " " + getString(R.string.is_required))
            return
        }
        // Only one file is kept per attribute; a new pick replaces the earlier entry.
        fileUris.removeAll { it.name == fileAttributeName }
        fileUris.add(FileUri().apply {
            name = fileAttributeName
            this.uri = uri
            this.fileName = fileName
        })
        // Finds the row by its attribute-name tag and shows the file name in the row's tv_filepath
        // view.
        binding.optionsContainer.findViewWithTag<View>(fileAttributeName).findViewById<TextView>(R.id.tv_filepath)!!.apply {
            text = fileName
            visibility = View.VISIBLE
        }
    }

    private fun setOptions(spinner: Spinner, options: List<String>, selected: String) {
        spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, options)
        // indexOf returns -1 for a value that is not in the list, and coerceAtLeast turns that
        // into 0, the first entry. For example, "Dr" in ["", "Mr"] selects position 0.
        spinner.setSelection(options.indexOf(selected).coerceAtLeast(0))
    }

    /** Loads the form again (after a failed load). */
    fun reload() {
        // Runs the whole load again, with the same cache key and the ETag stored now.
        callApi()
    }

    /** Leaves the screen. */
    fun exitScreen() {
        finish()
    }

    /** The storage (and camera) permission asked for by a pick (code 1004): granted, the pick goes on. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Handles only request 1004, and only when every requested permission was granted. A
        // denial or an empty result starts nothing.
        if (requestCode == 1004 && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            // When either flag is set, the pick goes through the crop library's image picker.
            // Otherwise a chooser offers any file type, and its result comes back under request
            // 201.
            if (isFileAttribute || isEditorImageUpload) {
                CropImage.startPickImageActivity(this)
            } else {
                startActivityForResult(Intent.createChooser(Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                        .addCategory(Intent.CATEGORY_OPENABLE), "Select a File to Upload"), 201)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 201 is a file pick and goes to attachFile, but only when it carries a URI. Every
        // other successful result goes to handleCropResult, and cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 201) {
            data?.data?.let { attachFile(it) }
        } else if (resultCode == Activity.RESULT_OK) {
            binding.viewModel?.handleCropResult(requestCode, data)
        }
    }
}
