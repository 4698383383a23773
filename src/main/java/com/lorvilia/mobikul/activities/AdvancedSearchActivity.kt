/*
 * Asks the server for the search fields when the screen is created, then builds the form in code:
 * one label and one or two inputs per field, recorded by attribute code. collectParams reads those
 * inputs back into a JSON object whenever the form is searched or left. search stores that object
 * in the shared AdvancedSearchState and passes its text to CatalogActivity as the catalogId.
 * CatalogActivity sends that value to the server and folds it into its cache key. Until buildForm
 * has run, inputs is empty, so every check sees an empty form.
 */
package com.lorvilia.mobikul.activities

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import app.databinding.AdvancedSearchBinding2
import app.listeners.AdvancedSearchCancelListener
import app.listeners.AdvancedSearchConfirmDialogListener
import app.listeners.AdvancedSearchDateListener
import app.listeners.AdvancedSearchExitDialogListener
import app.listeners.AdvancedSearchExitListener
import app.listeners.AdvancedSearchResetListener
import app.listeners.AdvancedSearchScrollListener
import app.listeners.SearchDialogDismissListener
import app.ui.handlers.AdvancedSearchState
import app.listeners.DismissDialogListener
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.models.catalog.AdvancedSearchFormModel
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.Calendar

/**
 * The advanced search: a form built from the server's fields (a text, a price range, a date range
 * picked as MM/dd/yy, a choice), whose filled fields become the search's parameters
 * (AdvancedSearchState.searchParams). Search opens the results in the catalog list (type
 * "advSearch"), which shows the criteria above them; reset clears the form. The search button
 * hides while the form scrolls down.
 */
class AdvancedSearchActivity : BaseActivity() {

    companion object {
        const val TAG = 16
        const val requestCode = 1007
    }

    lateinit var binding: AdvancedSearchBinding2

    /**
     * Built with the activity when the object is constructed, before onCreate, and bound there as
     * the form's handler; search and resetSearch both overwrite its searchParams.
     */
    private val state = AdvancedSearchState(this)

    /** The inputs of each field by attribute code: one view, or two (from, to) for a range. */
    private val inputs = LinkedHashMap<String, List<View>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_advanced_search)
        supportActionBar?.title = getString(R.string.advanced_search_title)
        initSupportActionBar()
        binding.setSearchHandler(state)
        binding.searchScrollView.setOnScrollChangeListener(AdvancedSearchScrollListener(this))
        binding.fab.setOnClickListener { search() }
        binding.resetButton.setOnClickListener {
            // Nothing is cleared here; the form is emptied only if the dialog's reset button is
            // chosen, through AdvancedSearchResetListener.
            AlertDialogHelper.showNewCustomDialog(
                this, getString(R.string.advanced_search_title), getString(R.string.advanced_search_reset_question), true,
                getString(R.string.advanced_search_reset), AdvancedSearchResetListener(this),
                getString(R.string.dismiss), DismissDialogListener.instance
            )
        }
        callApi()
    }

    private fun callApi() {
        // The loader stays up until either callback clears it.
        binding.setShowLoader(true)
        ApiClient.getClient()!!.create(ApiDetails::class.java)
            .getAdvancedSearchFields(AppSharedPref.getStoreId(this), AppSharedPref.getCurrencyCode(this))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<AdvancedSearchFormModel>(this, true) {
                // The subscription joins the screen's composite disposable, which BaseActivity
                // clears in onDestroy.
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onNext(t: AdvancedSearchFormModel) {
                    binding.setShowLoader(false)
                    // A reply with no fields leaves the form unbuilt and shows the server's
                    // message with a single OK button wired to AdvancedSearchExitDialogListener;
                    // the return keeps buildForm from running on an empty list.
                    if (t.fieldList.isEmpty()) {
                        AlertDialogHelper.showNewCustomDialog(
                            this@AdvancedSearchActivity, getString(R.string.advanced_search_title), t.message, false,
                            getString(R.string.ok), AdvancedSearchExitDialogListener(this@AdvancedSearchActivity)
                        )
                        return
                    }
                    binding.setSearchFormData(t)
                    buildForm(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    binding.setShowLoader(false)
                    // The try-again button is wired to SearchDialogDismissListener and the dismiss
                    // button to AdvancedSearchExitListener.
                    AlertDialogHelper.showNewCustomDialog(
                        this@AdvancedSearchActivity, getString(R.string.error),
                        NetworkHelper.getErrorMessage(this@AdvancedSearchActivity, e), false,
                        getString(R.string.try_again), SearchDialogDismissListener(this@AdvancedSearchActivity),
                        getString(R.string.dismiss), AdvancedSearchExitListener(this@AdvancedSearchActivity)
                    )
                }
            })
    }

    /** The error dialog's "try again": asks for the form again. */
    fun onDialogButtonClicked() {
        callApi()
    }

    private fun buildForm(form: AdvancedSearchFormModel) {
        // Both the views and the inputs map are emptied first, so a second reply replaces the form
        // instead of adding a copy of each field.
        binding.searchContainer.removeAllViews()
        inputs.clear()
        for (field in form.fieldList) {
            val label = AppCompatTextView(this)
            label.text = field.label
            // The padding values are pixels, as View.setPadding takes them.
            label.setPadding(0, 24, 0, 4)
            binding.searchContainer.addView(label)
            // Any inputType other than price, date or select falls to the else branch and becomes
            // free text.
            when (field.inputType) {
                "price", "date" -> {
                    val row = LinearLayout(this)
                    row.orientation = LinearLayout.HORIZONTAL
                    val from = rangeInput(field.inputType, getString(R.string.advanced_search_from))
                    val to = rangeInput(field.inputType, getString(R.string.advanced_search_to))
                    // A width of 0 with a weight of 1 on each input splits the row into two equal
                    // halves for from and to.
                    row.addView(from, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                    row.addView(to, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                    binding.searchContainer.addView(row)
                    // Stored as two views in from, to order; collectParams treats any entry of
                    // size 2 as a range and reads it by that position. A later field with the same
                    // attribute code replaces this entry, so only the later field's inputs are
                    // read.
                    inputs[field.attributeCode] = listOf(from, to)
                }
                "select" -> {
                    val spinner = AppCompatSpinner(this)
                    val labels = ArrayList<String>()
                    // The any entry takes position 0, so option i sits at position i+1;
                    // collectParams subtracts one, and position 0 means no filter.
                    labels.add(getString(R.string.advanced_search_any))
                    field.options.forEach { labels.add(it.label) }
                    spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, labels)
                    // The field rides on the spinner's tag so that collectParams can turn the
                    // picked position into an option value.
                    spinner.tag = field
                    binding.searchContainer.addView(spinner)
                    inputs[field.attributeCode] = listOf(spinner)
                }
                else -> {
                    val text = AppCompatEditText(this)
                    text.inputType = InputType.TYPE_CLASS_TEXT
                    text.hint = field.label
                    binding.searchContainer.addView(text)
                    inputs[field.attributeCode] = listOf(text)
                }
            }
        }
    }

    /** One end of a range: a number, or a date picked from a calendar. */
    private fun rangeInput(inputType: String, hint: String): EditText {
        val input = AppCompatEditText(this)
        input.hint = hint
        if (inputType == "date") {
            // Not focusable, so a tap opens the date picker instead of the keyboard; the text
            // comes from the picker's listener.
            input.isFocusable = false
            input.setOnClickListener {
                // A fresh Calendar is made on each tap, so the picker opens on today rather than
                // on the date already chosen.
                val calendar = Calendar.getInstance()
                DatePickerDialog(
                    this, AdvancedSearchDateListener(calendar, input), calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
                ).show()
            }
        } else {
            // Digits with a decimal point; there is no signed flag, so the keyboard offers no
            // minus sign.
            input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
        return input
    }

    /** The filled fields as the server reads them; an empty object when nothing is filled. */
    private fun collectParams(): JSONObject {
        val params = JSONObject()
        for ((code, views) in inputs) {
            // Both ends are trimmed, and the range is sent if either end is filled, with the empty
            // end as an empty string. Example: price from 10 with to left blank gives
            // {"price":{"from":"10","to":""}}.
            if (views.size == 2) {
                val from = (views[0] as EditText).text.toString().trim()
                val to = (views[1] as EditText).text.toString().trim()
                if (from.isNotEmpty() || to.isNotEmpty()) {
                    params.put(code, JSONObject().put("from", from).put("to", to))
                }
            } else if (views[0] is Spinner) {
                val spinner = views[0] as Spinner
                val field = spinner.tag as AdvancedSearchFormModel.Field
                if (spinner.selectedItemPosition > 0) {
                    // Example: with options Red and Blue and Blue picked, the position is 2, so
                    // options[1].value is sent.
                    params.put(code, field.options[spinner.selectedItemPosition - 1].value)
                }
            } else {
                val text = (views[0] as EditText).text.toString().trim()
                // Input that is only whitespace trims to empty and is left out.
                if (text.isNotEmpty()) {
                    params.put(code, text)
                }
            }
        }
        return params
    }

    /** Searches with the filled fields; with none filled, asks for one. */
    fun search() {
        // The collected params are stored even when empty, so after this call state never holds
        // criteria from an earlier search.
        state.searchParams = collectParams()
        if (state.searchParams.length() == 0) {
            AlertDialogHelper.showNewCustomDialog(
                this, getString(R.string.advanced_search_title), getString(R.string.advanced_search_enter_criteria), true,
                getString(R.string.ok), DismissDialogListener.instance
            )
            return
        }
        val intent = Intent(this, CatalogActivity::class.java)
        intent.putExtra("catalogType", "advSearch")
        intent.putExtra("catalogTitle", getString(R.string.advanced_search_results))
        // The whole criteria object travels as a JSON string in catalogId; CatalogActivity sends
        // it unchanged to the server and hashes it into its offline cache key.
        intent.putExtra("catalogId", state.searchParams.toString())
        startActivity(intent)
    }

    /** Empties every field. */
    fun resetSearch() {
        for (views in inputs.values) {
            for (view in views) {
                // Spinners go back to position 0, the any entry; every other input, date fields
                // included, is cleared to empty text.
                if (view is Spinner) {
                    view.setSelection(0)
                } else {
                    (view as EditText).setText("")
                }
            }
        }
        // searchParams is reset as well, so state matches the emptied form.
        state.searchParams = JSONObject()
    }

    /** Leaving a filled form asks first: leave, or search with it. */
    override fun onBackPressed() {
        // Reads the inputs afresh rather than state.searchParams, so edits not yet searched still
        // count; the up arrow also reaches here, because BaseActivity routes it to onBackPressed.
        if (collectParams().length() == 0) {
            super.onBackPressed()
            return
        }
        // A filled form stays open; the dialog's search button goes to
        // AdvancedSearchConfirmDialogListener and its dismiss button to
        // AdvancedSearchCancelListener.
        AlertDialogHelper.showNewCustomDialog(
            this, getString(R.string.advanced_search_title), getString(R.string.advanced_search_exit_question), true,
            getString(R.string.advanced_search_search), AdvancedSearchConfirmDialogListener(this),
            getString(R.string.dismiss), AdvancedSearchCancelListener(this)
        )
    }
}
