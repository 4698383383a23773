package app.ui.listeners

import android.os.Bundle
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
import com.lorvilia.mobikul.models.user.OrderListResponseModel
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The dashboard's recent orders tab: the customer's latest orders (the first page of the list).
 */
class OrderListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_dashboard_recent_orders, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        ApiClient.getClient()!!.create(ApiDetails::class.java)
                .getOrderList(AppSharedPref.getStoreId(context), AppSharedPref.getCustomerToken(context), 1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiObserver<OrderListResponseModel>(context, true) {
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        (activity as BaseActivity).mCompositeDisposable.add(d)
                    }

                    override fun onNext(t: OrderListResponseModel) {
                        super.onNext(t)
                        showOrders(view, t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        showMessage(view, NetworkHelper.getErrorMessage(context, e))
                    }
                })
    }

    private fun showOrders(view: View, orders: OrderListResponseModel) {
        if (!orders.success) {
            showMessage(view, orders.message)
            return
        }
        if (orders.orderList.isEmpty()) {
            showMessage(view, getString(R.string.no_orders_yet))
            return
        }
        view.findViewById<View>(R.id.dashboard_progress)!!.visibility = View.GONE
        val list = view.findViewById<LinearLayout>(R.id.dashboard_list)!!
        for (order in orders.orderList) {
            val row = layoutInflater.inflate(R.layout.item_dashboard_row, list, false)
            row.findViewById<TextView>(R.id.row_title)!!.text = getString(R.string.order_x, order.orderId)
            row.findViewById<TextView>(R.id.row_text)!!.text = listOf(order.date, order.orderTotal, order.status)
                    .filter { it.isNotBlank() }.joinToString("  ·  ")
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
