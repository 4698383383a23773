package com.lorvilia.mobikul.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.MyOrdersBinding
import app.listeners.MyOrdersExitListener
import app.listeners.MyOrdersObserver
import app.listeners.MyOrdersRefreshListener
import app.listeners.MyOrdersRetryDialogListener
import app.listeners.MyOrdersScrollListener
import app.ui.adapter.OrdersAdapter
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.user.OrderList
import com.lorvilia.mobikul.models.user.OrderListResponseModel
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The signed-in customer's orders, newest first, loaded a page at a time as the list is scrolled;
 * pulling down reloads from the first page and a row opens the order.
 */
class MyOrdersActivity : BaseActivity() {

    companion object {
        /** The account menu's id of this screen. */
        const val CLASS_ID = 103
    }

    lateinit var binding: MyOrdersBinding

    /** 0 while loading, 1 when a page has been shown, 2 when the first page failed to load. */
    @JvmField
    var status = 0

    /** The last page asked for; callApi() asks for the one after it. */
    @JvmField
    var pageNumber = 0

    private val orders = ArrayList<OrderList>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_orders)
        supportActionBar?.title = getString(R.string.my_orders)
        initSupportActionBar()
        binding.ordersRv.layoutManager = LinearLayoutManager(this)
        binding.ordersRv.adapter = OrdersAdapter(this, orders)
        binding.ordersRv.addOnScrollListener(MyOrdersScrollListener(this))
        binding.swipeRefreshLayout.setOnRefreshListener(MyOrdersRefreshListener(this))
        callApi()
    }

    /** Asks for the page after the last one asked for. */
    fun callApi() {
        pageNumber++
        loadOrders()
    }

    fun loadNextPage() {
        callApi()
    }

    /** Loads page pageNumber; page 1 replaces the list, later pages add to it. */
    fun loadOrders() {
        binding.loading = true
        mHashIdentifier = Utils.getMd5String("getOrderList" + AppSharedPref.getStoreId(this) + AppSharedPref.getCustomerToken(this) + pageNumber)
        val page = pageNumber
        ApiClient.getClient()!!.create(ApiDetails::class.java)
            .getOrderList(AppSharedPref.getStoreId(this), AppSharedPref.getCustomerToken(this), page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<OrderListResponseModel>(this, true) {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onNext(t: OrderListResponseModel) {
                    if (t.success) {
                        mDatabaseHelper.addOrUpdateIntoOfflineTable(mHashIdentifier, t.eTag, mObjectMapper.writeValueAsString(t))
                        onSuccessfulResponse(t)
                    } else {
                        onFailure(t.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Offline, the last copy of this page is shown if there is one.
                    mDatabaseHelper.getResponseFromDatabaseOnThread(mHashIdentifier)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(MyOrdersObserver(this@MyOrdersActivity))
                    onFailure(NetworkHelper.getErrorMessage(this@MyOrdersActivity, e))
                }
            })
    }

    fun onSuccessfulResponse(orderListResponseModel: OrderListResponseModel) {
        status = 1
        if (pageNumber <= 1) {
            orders.clear()
        }
        orders.addAll(orderListResponseModel.orderList)
        orderListResponseModel.orderList = orders
        binding.data = orderListResponseModel
        binding.loading = false
        binding.ordersRv.adapter?.notifyDataSetChanged()
    }

    private fun onFailure(message: String?) {
        binding.loading = false
        if (orders.isEmpty()) {
            status = 2
        }
        AlertDialogHelper.showNewCustomDialog(this, getString(R.string.error), message, false,
            getString(R.string.try_again), MyOrdersRetryDialogListener(this),
            getString(R.string.dismiss), MyOrdersExitListener(this))
    }
}
