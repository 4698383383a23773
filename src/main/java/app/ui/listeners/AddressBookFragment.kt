package app.ui.listeners

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.models.user.AddressBookResponseModel
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The dashboard's addresses tab: the customer's default billing and shipping addresses.
 */
class AddressBookFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_dashboard_addresses, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        ApiClient.getClient()!!.create(ApiDetails::class.java)
                .getAddressBookData(AppSharedPref.getStoreId(context), AppSharedPref.getCustomerToken(context), 1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiObserver<AddressBookResponseModel>(context, true) {
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        (activity as BaseActivity).mCompositeDisposable.add(d)
                    }

                    override fun onNext(t: AddressBookResponseModel) {
                        super.onNext(t)
                        showAddresses(view, t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        showMessage(view, NetworkHelper.getErrorMessage(context, e))
                    }
                })
    }

    private fun showAddresses(view: View, addressBook: AddressBookResponseModel) {
        if (!addressBook.success) {
            showMessage(view, addressBook.message)
            return
        }
        val addresses = listOf(R.string.default_billing_address to addressBook.billingAddress.value,
                R.string.default_shipping_address to addressBook.shippingAddress.value).filter { it.second.isNotBlank() }
        if (addresses.isEmpty()) {
            showMessage(view, getString(R.string.no_default_address))
            return
        }
        view.findViewById<View>(R.id.dashboard_progress)!!.visibility = View.GONE
        val list = view.findViewById<LinearLayout>(R.id.dashboard_list)!!
        for ((title, address) in addresses) {
            val row = layoutInflater.inflate(R.layout.item_dashboard_row, list, false)
            row.findViewById<TextView>(R.id.row_title)!!.setText(title)
            row.findViewById<TextView>(R.id.row_text)!!.text = Html.fromHtml(address, Html.FROM_HTML_MODE_COMPACT)
            list.addView(row)
        }
    }

    private fun showMessage(view: View, message: String) {
        view.findViewById<View>(R.id.dashboard_progress)!!.visibility = View.GONE
        view.findViewById<TextView>(R.id.dashboard_empty)!!.apply {
            text = message
            visibility = View.VISIBLE
        }
    }
}
