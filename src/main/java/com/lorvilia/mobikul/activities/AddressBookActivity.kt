/*
 * Fetches the customer's address book when the screen is created and again after a successful
 * add/edit result. The whole reply is bound to the layout, and its extra addresses go to a list
 * adapter. Each fetch keys its offline cache entry by store and customer. A successful reply is
 * written to that cache before it is shown; a failed fetch falls back to the stored copy through
 * AddressBookSubscriber and still shows an error dialog. Subscriptions join the screen's composite
 * disposable, which BaseActivity clears in onDestroy.
 */
package com.lorvilia.mobikul.activities

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.AddressBookBinding
import app.listeners.AddressBookExitListener
import app.listeners.AddressBookRefreshListener
import app.listeners.AddressBookSubscriber
import app.ui.adapter.AddressBookAdapter
import app.ui.handlers.AddressBookNavigator
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.user.AddressBookResponseModel
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The customer's address book (account menu 106): the default billing and shipping addresses and
 * the others; each can be edited, the others deleted, and a new address added.
 */
class AddressBookActivity : BaseActivity() {

    companion object {
        /** The request code under which the add/edit address screen answers. */
        const val requestCode = 1008
    }

    /**
     * Set in onCreate before the first request; the callbacks in reloadAddresses all read it, so
     * it must exist before reloadAddresses runs.
     */
    lateinit var binding: AddressBookBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_book)
        supportActionBar?.title = getString(R.string.address_book)
        initSupportActionBar()
        // The adapter is attached only once a reply arrives, in onSuccessfulResponse.
        binding.addressRecycler.layoutManager = LinearLayoutManager(this)
        binding.setAddressActions(AddressBookNavigator(this))
        reloadAddresses()
    }

    /** Loads the address book; offline, the last copy is shown. */
    fun reloadAddresses() {
        binding.setLoading(true)
        // The store id and customer token are part of the key, so one store or customer never
        // reads another's cached book. The key is kept in the shared field so that onError can
        // still find the entry after the request fails.
        mHashIdentifier = Utils.getMd5String("getAddressBookData" + AppSharedPref.getStoreId(this) + AppSharedPref.getCustomerToken(this))
        ApiClient.getClient()!!.create(ApiDetails::class.java)
            .getAddressBookData(AppSharedPref.getStoreId(this), AppSharedPref.getCustomerToken(this), 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<AddressBookResponseModel>(this, true) {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onNext(t: AddressBookResponseModel) {
                    binding.setLoading(false)
                    if (t.success) {
                        // The whole reply is stored as JSON with its eTag before it is shown, so a
                        // later offline load gets this same model back.
                        mDatabaseHelper.addOrUpdateIntoOfflineTable(mHashIdentifier, t.eTag, mObjectMapper.writeValueAsString(t))
                        onSuccessfulResponse(t)
                    } else {
                        showError(t.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    binding.setLoading(false)
                    // The cached copy is read on the io thread and handed to
                    // AddressBookSubscriber; the error dialog below appears whether or not a copy
                    // was found.
                    mDatabaseHelper.getResponseFromDatabaseOnThread(mHashIdentifier)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(AddressBookSubscriber(this@AddressBookActivity))
                    showError(NetworkHelper.getErrorMessage(this@AddressBookActivity, e))
                }
            })
    }

    fun onSuccessfulResponse(addressBookResponseModel: AddressBookResponseModel) {
        binding.setAddressBook(addressBookResponseModel)
        // A new adapter is made on every reply, so a reload replaces the list rather than adding
        // to it.
        binding.addressRecycler.adapter = AddressBookAdapter(this, addressBookResponseModel.additionalAddress)
    }

    private fun showError(message: String?) {
        AlertDialogHelper.showNewCustomDialog(this, getString(R.string.error), message, false,
            getString(R.string.try_again), AddressBookRefreshListener(this),
            getString(R.string.dismiss), AddressBookExitListener(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // super runs first so BaseActivity still handles its camera search codes; only this
        // screen's code with RESULT_OK reloads, and a cancelled edit leaves the list as it is.
        if (requestCode == AddressBookActivity.requestCode && resultCode == RESULT_OK) {
            reloadAddresses()
        }
    }
}
