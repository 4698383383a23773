/*
 * Loads page 1 of the customer's address book from the server and binds it to
 * fragment_dashboard_addresses. Each successful reply is also written to the offline table under
 * an MD5 key built from the call name, store id, customer token and page. On a network error that
 * key is read back off the main thread, and the stored JSON is handed to AddressBookObserver.
 * callApi runs once the view exists and again whenever an address form returns. The binding's
 * loading flag is on from the request until a reply or an error arrives.
 */
package app.ui.listeners

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.AddressBookBinding3
import app.ui.handlers.AddressBookHandler
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.AddEditAddressActivity
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.user.AddressBookResponseModel
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The dashboard's addresses tab (fragment_dashboard_addresses): the customer's default billing and
 * shipping addresses, each opening its form, and the button to the address book. Offline, the
 * addresses as last loaded (AddressBookObserver).
 */
class AddressBookFragment : Fragment() {

    /**
     * Set in onCreateView; callApi runs from onViewCreated, so the binding is always present
     * before the first request.
     */
    lateinit var mContentViewBinding: AddressBookBinding3

    /**
     * The cache key of the latest request. The success path writes under it and the error path
     * reads under it, so both always use the same key.
     */
    private var mHashIdentifier = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_addresses, container, false)
        return mContentViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callApi()
    }

    private fun callApi() {
        val context = requireContext()
        // The key is the MD5 of "getAddressBookData" followed by the store id, the customer token
        // and the page 1 sent below. A different store or customer therefore gives a different
        // key, and one customer's cached addresses are never read back for another.
        mHashIdentifier = Utils.getMd5String("getAddressBookData" + AppSharedPref.getStoreId(context) + AppSharedPref.getCustomerToken(context) + 1)
        mContentViewBinding.setLoading(true)
        ApiClient.getClient()!!.create(ApiDetails::class.java)
                .getAddressBookData(AppSharedPref.getStoreId(context), AppSharedPref.getCustomerToken(context), 1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiObserver<AddressBookResponseModel>(context, true) {
                    // The subscription is handed to the host activity's composite, so the host
                    // must be a BaseActivity or this cast throws.
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        (activity as BaseActivity).mCompositeDisposable.add(d)
                    }

                    // super.onNext runs first, then the spinner stops whether or not the reply
                    // succeeded.
                    override fun onNext(t: AddressBookResponseModel) {
                        super.onNext(t)
                        mContentViewBinding.setLoading(false)
                        if (t.success) {
                            // Only a successful reply is cached, together with its eTag, so a
                            // failed answer never overwrites the last good copy.
                            BaseActivity.mDatabaseHelper.addOrUpdateIntoOfflineTable(mHashIdentifier, t.eTag, BaseActivity.mObjectMapper.writeValueAsString(t))
                            mContentViewBinding.setAddressBook(t)
                            // The handler is bound only after data arrives, so the address buttons
                            // do nothing until a load has succeeded.
                            mContentViewBinding.setHandler(AddressBookHandler(this@AddressBookFragment))
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mContentViewBinding.setLoading(false)
                        // The lookup runs on the io scheduler, and AddressBookObserver receives
                        // the stored string on the main thread.
                        BaseActivity.mDatabaseHelper.getResponseFromDatabaseOnThread(mHashIdentifier)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(AddressBookObserver(this@AddressBookFragment))
                    }
                })
    }

    /** Back from an address form or the address book (1008): the addresses may have changed. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are ignored; only a return from the address form reloads the list.
        if (requestCode == AddEditAddressActivity.requestCode) {
            callApi()
        }
    }
}
