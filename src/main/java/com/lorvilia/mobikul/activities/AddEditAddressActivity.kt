package com.lorvilia.mobikul.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import app.databinding.AddressFormBinding3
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

    companion object {
        /** The request code this screen answers under. */
        const val requestCode = 1008
        const val CLASS_ID = requestCode
        const val TAG = requestCode
    }

    lateinit var mContentViewBinding: AddressFormBinding3

    private lateinit var viewModel: AddressActions

    private var addressId = ""

    /** Opened from checkout: the address is handed back rather than saved here. */
    private var forCheckout = false

    fun getBinding(): AddressFormBinding3 = mContentViewBinding

    fun getViewModel(): AddressActions = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_edit_address)
        addressId = intent.getStringExtra("addressId") ?: ""
        forCheckout = intent.hasExtra("addressData")
        supportActionBar?.title = getString(if (addressId.isEmpty()) R.string.new_address else R.string.edit_address)
        initSupportActionBar()
        viewModel = AddressActions(this)
        mContentViewBinding.setViewModel(viewModel)
        mContentViewBinding.setFlagTwo(forCheckout)
        mContentViewBinding.setFlagThree(forCheckout)
        if (intent.getBooleanExtra("isGuestUser", false)) {
            // A guest's email that belongs to an account offers to sign in (CustomerExistSubscriber).
            mContentViewBinding.phoneField.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) checkCustomerExists() }
        }
        loadForm()
    }

    private fun checkCustomerExists() {
        val email = mContentViewBinding.phoneField.text.toString().trim()
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return
        }
        mContentViewBinding.setFlagOne(true)
        ApiClient.getClient()!!.create(ApiDetails::class.java)
            .checkCustomerByEmail(AppSharedPref.getStoreId(this), AppSharedPref.getWebsiteId(this), email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CustomerExistSubscriber(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Signed in from the guest's prompt: the result (isGuestUser, no address) closes the guest's checkout.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, Intent().putExtra("isGuestUser", true))
            finish()
        }
    }

    private fun loadForm() {
        mContentViewBinding.setFlagOne(true)
        ApiClient.getClient()!!.create(ApiDetails::class.java)
            .getAddressFormData(AppSharedPref.getStoreId(this), AppSharedPref.getCustomerToken(this), addressId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<AddressFormResponseModel>(this, true) {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onNext(t: AddressFormResponseModel) {
                    mContentViewBinding.setFlagOne(false)
                    if (t.success) {
                        onSuccessfulResponse(t)
                    } else {
                        AlertDialogHelper.showNewCustomDialog(this@AddEditAddressActivity, getString(R.string.error), t.message, false,
                            getString(R.string.dismiss), AddEditAddressCancelListener(this@AddEditAddressActivity))
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mContentViewBinding.setFlagOne(false)
                    AlertDialogHelper.showNewCustomDialog(this@AddEditAddressActivity, getString(R.string.error),
                        NetworkHelper.getErrorMessage(this@AddEditAddressActivity, e), false,
                        getString(R.string.dismiss), AddEditAddressCancelListener(this@AddEditAddressActivity))
                }
            })
    }

    fun onSuccessfulResponse(addressFormResponseModel: AddressFormResponseModel) {
        if (forCheckout) {
            intent.getParcelableExtra<AddressDetailsData>("addressData")?.let { addressFormResponseModel.addressData = it }
        }
        val addressData = addressFormResponseModel.addressData
        // The form writes each street line into its place in the list, so the list holds one per line.
        while (addressData.street.size < addressFormResponseModel.streetLineCount) {
            addressData.street.add("")
        }
        viewModel.formResponse = addressFormResponseModel
        mContentViewBinding.setAddressForm(addressFormResponseModel)
        if (addressFormResponseModel.prefixHasOptions) {
            mContentViewBinding.countrySpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, addressFormResponseModel.prefixOptions)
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
        mContentViewBinding.countryField.setOnItemClickListener { _, _, position, _ -> selectCountry(countries[position]) }
        val country = countries.firstOrNull { it.country_id == addressData.country_id }
            ?: countries.firstOrNull { it.country_id == addressFormResponseModel.defaultCountry }
        country?.let { showCountry(it) }
    }

    /** The customer picked another country: its states replace the state picked before. */
    private fun selectCountry(country: CountryData) {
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
        form.hasStateData = country.states.isNotEmpty()
        mContentViewBinding.countryField.setText(country.name, false)
        val stateSpinnerData = country.states
        val rows = ArrayList<String>()
        rows.add(getString(R.string.select_state_province))
        rows.addAll(stateSpinnerData.map { it.name })
        mContentViewBinding.stateField.setAdapter(ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, rows))
        mContentViewBinding.stateField.onItemClickListener = StateSpinnerItemClickListener(this, stateSpinnerData)
        val picked = stateSpinnerData.indexOfFirst { it.region_id == form.addressData.region_id || it.name.equals(form.addressData.region, true) }
        if (picked >= 0) {
            selectState(picked, stateSpinnerData)
        } else {
            mContentViewBinding.stateField.setText("", false)
        }
    }

    fun selectState(index: Int, states: ArrayList<*>) {
        val state = states[index] as State
        val addressData = viewModel.formResponse!!.addressData
        addressData.region_id = state.region_id
        addressData.selectedRegion = state.name
        addressData.region = state.name
        mContentViewBinding.stateField.setText(state.name, false)
    }

    /** Saves the address in the address book; from checkout it goes back to checkout instead. */
    fun saveAddress() {
        val addressData = viewModel.formResponse?.addressData ?: return
        if (forCheckout) {
            dismissAddress()
            return
        }
        mContentViewBinding.setFlagOne(true)
        ApiClient.getClient()!!.create(ApiDetails::class.java)
            .saveAddress(AppSharedPref.getStoreId(this), AppSharedPref.getCustomerToken(this), addressId,
                mObjectMapper.writeValueAsString(addressData))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<BaseModel>(this, true) {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onNext(t: BaseModel) {
                    mContentViewBinding.setFlagOne(false)
                    if (t.success) {
                        ToastHelper.showToast(this@AddEditAddressActivity, t.message)
                        dismissAddress()
                    } else {
                        AlertDialogHelper.showNewCustomDialog(this@AddEditAddressActivity, getString(R.string.error), t.message, true,
                            getString(R.string.ok), null as android.content.DialogInterface.OnClickListener?)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mContentViewBinding.setFlagOne(false)
                    AlertDialogHelper.showNewCustomDialog(this@AddEditAddressActivity, getString(R.string.error),
                        NetworkHelper.getErrorMessage(this@AddEditAddressActivity, e), false,
                        getString(R.string.try_again), AddEditAddressSaveListener(this@AddEditAddressActivity),
                        getString(R.string.dismiss), AddEditAddressCancelListener(this@AddEditAddressActivity))
                }
            })
    }

    /** Leaves with the address filled in (checkout takes it from the result). */
    fun dismissAddress() {
        setResult(RESULT_OK, Intent().putExtra("addressData", viewModel.formResponse?.addressData))
        finish()
    }

    /** Fills street, city, postcode, country and state from the address Android's Geocoder finds at the location. */
    fun fetchAddressFromLocation(latitude: String, longitude: String) {
        val form = viewModel.formResponse ?: return
        val found = try {
            Geocoder(this, Locale.getDefault()).getFromLocation(latitude.toDouble(), longitude.toDouble(), 1)?.firstOrNull()
        } catch (e: Exception) {
            null
        }
        if (found == null) {
            ToastHelper.showToast(this, getString(R.string.unable_to_get_exact_address))
            return
        }
        val addressData = form.addressData
        val streetLine = found.getAddressLine(0)?.split(",")?.firstOrNull()
            ?: listOfNotNull(found.subThoroughfare, found.thoroughfare).joinToString(" ")
        if (addressData.street.isEmpty()) {
            addressData.street.add(streetLine)
        } else {
            addressData.street[0] = streetLine
        }
        found.locality?.let { addressData.city = it }
        found.postalCode?.let { addressData.postcode = it }
        form.countryData.firstOrNull { it.country_id.equals(found.countryCode, true) }?.let {
            addressData.region = found.adminArea ?: ""
            addressData.region_id = 0
            showCountry(it)
        }
        addressData.notifyChange()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1004 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            viewModel.onFloatingButtonClick()
        } else if (requestCode == 1004) {
            ToastHelper.showToast(this, getString(R.string.location_permission_needed))
        }
    }
}
