package com.lorvilia.mobikul.activities

import android.app.Activity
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
    var isFileAttribute = false
    var fileAttributeName = ""
    val fileUris = ArrayList<FileUri>()

    /** The picked image goes into the rich editor tagged editorTag. */
    var isEditorImageUpload = false
    var editorTag = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_info)
        supportActionBar?.title = getString(R.string.account_information)
        initSupportActionBar()
        binding.setViewModel(AccountInfoController(this))
        mHashIdentifier = Utils.getMd5String("getAccountInfoData" + AppSharedPref.getStoreId(this) + AppSharedPref.getCustomerToken(this))
        callApi()
    }

    private fun callApi() {
        binding.setIsEditing(true)
        ApiClient.getClient()!!.create(ApiDetails::class.java)
                .getAccountInfoData(AppSharedPref.getStoreId(this), AppSharedPref.getCustomerToken(this),
                        mDatabaseHelper.getETagFromDatabase(mHashIdentifier))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiObserver<AccountInfoResponseModel>(this, true) {
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onNext(t: AccountInfoResponseModel) {
                        super.onNext(t)
                        binding.setIsEditing(false)
                        if (t.success) {
                            mDatabaseHelper.addOrUpdateIntoOfflineTable(mHashIdentifier, t.eTag, mObjectMapper.writeValueAsString(t))
                            onSuccessfulResponse(t)
                        } else {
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
        setOptions(binding.countrySpinner, listOf("", getString(R.string.male), getString(R.string.female)), "")
        binding.countrySpinner.setSelection(accountInfo.genderValue)
        if (accountInfo.prefixHasOptions) {
            setOptions(binding.stateSpinner, listOf("") + accountInfo.prefixOptions, accountInfo.prefixValue)
            binding.stateSpinner.onItemSelectedListener = PrefixSelectionListener(this)
        }
        if (accountInfo.suffixHasOptions) {
            setOptions(binding.genderSpinner, listOf("") + accountInfo.suffixOptions, accountInfo.suffixValue)
            binding.genderSpinner.onItemSelectedListener = SuffixSelectionListener(this)
        }
        binding.setAccountInfo(accountInfo)
        binding.executePendingBindings()
    }

    private fun setOptions(spinner: Spinner, options: List<String>, selected: String) {
        spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, options)
        spinner.setSelection(options.indexOf(selected).coerceAtLeast(0))
    }

    /** Loads the form again (after a failed load). */
    fun reload() {
        callApi()
    }

    /** Leaves the screen. */
    fun exitScreen() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            binding.viewModel?.handleCropResult(requestCode, data)
        }
    }
}
