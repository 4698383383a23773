/*
 * On view creation it starts two independent loads: the cached reply from the local database, and
 * the live first page from the server. The cache key is an MD5 of the request's parameters. Each
 * reply goes to its own observer. updateOrderList is the step that binds a reply to the layout and
 * replaces the list's adapter.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentDashboardRecentOrdersBinding
import app.ui.adapter.OrdersAdapter
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.user.OrderListResponseModel
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The dashboard's recent orders tab (fragment_dashboard_recent_orders): the customer's latest
 * orders (the first page of the list), each opening its details. The orders as last loaded show
 * at once (OrderListResponseObserver) while the server is asked (OrderListObserver).
 */
class OrderListFragment : BaseFragment() {

    companion object {
        /** Shows the orders of the reply. */
        @JvmStatic
        fun updateOrderList(fragment: OrderListFragment, orderListResponseModel: OrderListResponseModel) {
            // The whole model is bound first, then a fresh adapter is set each time, so a second
            // reply fully replaces the first list.
            fragment.mContentViewBinding.setData(orderListResponseModel)
            fragment.mContentViewBinding.recyclerView.adapter = OrdersAdapter(fragment.requireContext(), orderListResponseModel.orderList)
        }
    }

    lateinit var mContentViewBinding: FragmentDashboardRecentOrdersBinding

    /** The key of the list in the offline cache. */
    var mOfflineCacheKey = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_recent_orders, container, false)
        mContentViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        return mContentViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // String concatenation appends the page number, so store "1" with token "abc" hashes
        // "getOrderList1abc1"; another customer or store gets a different key.
        mOfflineCacheKey = Utils.getMd5String("getOrderList" + AppSharedPref.getStoreId(context) + AppSharedPref.getCustomerToken(context) + 1)
        // The database read runs on the io scheduler, and its result comes back on the main
        // thread.
        BaseActivity.mDatabaseHelper.getResponseFromDatabaseOnThread(mOfflineCacheKey)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(OrderListResponseObserver(this))
        mContentViewBinding.setLoading(true)
        // Asks for page 1, the same page the cache key names; the subscription joins
        // mViewDisposables as soon as it is made.
        ApiClient.getClient()!!.create(ApiDetails::class.java)
                .getOrderList(AppSharedPref.getStoreId(context), AppSharedPref.getCustomerToken(context), 1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { mViewDisposables.add(it) }
                .subscribe(OrderListObserver(this, context))
    }
}
