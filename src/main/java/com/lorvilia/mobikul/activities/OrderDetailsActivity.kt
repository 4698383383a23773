/*
 * Fetches one order's details with RxJava on the io scheduler, caches each successful response
 * under an MD5 key and binds it into OrderDetailsBinding2. The key kept in mHashIdentifier differs
 * for customer and guest requests. On error the same key is used to read the offline copy back
 * through OrderDetailsObserver. Sections are fragments swapped into R.id.order_details_container,
 * and each swap first closes the back layer. The sections menu item is hidden until an order is
 * bound; showOrderDetails calls invalidateOptionsMenu so that onCreateOptionsMenu runs again once
 * it is.
 */
package com.lorvilia.mobikul.activities

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Interpolator
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.OrderDetailsBinding2
import app.listeners.OrderDetailsCancelListener
import app.listeners.OrderDetailsFinishListener
import app.listeners.OrderDetailsMenuUpdateTask
import app.listeners.OrderDetailsObserver
import app.listeners.OrderDetailsRefreshListener
import app.listeners.OrderDetailsRetryListener
import app.ui.listeners.InvoicesFragment
import app.ui.listeners.OrderItemsFragment
import app.ui.listeners.RefundsFragment
import app.ui.listeners.ShipmentsFragment
import com.google.android.material.card.MaterialCardView
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.user.OrderDetailsModel
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * An order: its items, totals, addresses and methods, and through the menu's back layer its
 * invoices, shipments and refunds. A customer's order is loaded with the customer token; a guest's
 * with the details the guest looked it up by (GUEST_TYPE, LAST_NAME, EMAIL, ZIP).
 */
class OrderDetailsActivity : BaseActivity() {

    /**
     * Intent extra keys. When GUEST_TYPE is present, callApi switches to the guest request and
     * reads the other three guest extras.
     */
    companion object {
        const val ORDER_ID = "orderId"
        const val GUEST_TYPE = "guestType"
        const val LAST_NAME = "lastName"
        const val EMAIL = "email"
        const val ZIP = "zip"
    }

    lateinit var mContentViewBinding: OrderDetailsBinding2

    /** The screen's content, once it is set. */
    @JvmField
    var contentView: View? = null

    /**
     * Every use below goes through ?., so open, close and toggle are skipped while this is null.
     */
    @JvmField
    var backLayerHelper: BackLayerHelper? = null

    /**
     * Null until onCreateOptionsMenu has run; menuItem() throws if it is called before then.
     */
    private var menuItem: MenuItem? = null

    lateinit var orderId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_details)
        contentView = binding().root
        // A missing extra becomes an empty id, which still goes into the title, the cache key and
        // the request.
        orderId = intent.getStringExtra(ORDER_ID) ?: ""
        supportActionBar?.title = getString(R.string.order_x, orderId)
        initSupportActionBar()
        binding().swipeRefreshLayout.setOnRefreshListener(OrderDetailsRefreshListener(this))
        binding().sectionItems.setOnClickListener { showSection(OrderItemsFragment()) }
        // Each tap builds a new fragment, and showSection replaces whatever the container holds.
        binding().sectionInvoices.setOnClickListener { showSection(InvoicesFragment.newInstance(orderId)) }
        binding().sectionShipments.setOnClickListener { showSection(ShipmentsFragment.newInstance(orderId)) }
        binding().sectionRefunds.setOnClickListener { showSection(RefundsFragment.newInstance(orderId)) }
        callApi()
    }

    fun binding(): OrderDetailsBinding2 = mContentViewBinding

    fun callApi() {
        binding().loading = true
        val storeId = AppSharedPref.getStoreId(this)
        val guestType = intent.getStringExtra(GUEST_TYPE)
        // getClient() is asserted non-null with !!, so a null client throws here.
        val api = ApiClient.getClient()!!.create(ApiDetails::class.java)
        val request: Observable<OrderDetailsModel>
        if (guestType == null) {
            // The key covers store, customer token and order id, so another customer or store
            // never reads this cached order. Example: store 1, token t and order 100 hash the text
            // "getOrderDetails1t100".
            mHashIdentifier = Utils.getMd5String("getOrderDetails" + storeId + AppSharedPref.getCustomerToken(this) + orderId)
            request = api.getOrderDetails(storeId, AppSharedPref.getCustomerToken(this), orderId)
        } else {
            // The guest key leaves out last name, email and zip, so two guest lookups of the same
            // order in the same store share one cached copy.
            mHashIdentifier = Utils.getMd5String("getGuestOrderDetails" + storeId + orderId)
            request = api.getGuestOrderDetails(storeId, guestType, orderId, intent.getStringExtra(LAST_NAME) ?: "",
                intent.getStringExtra(EMAIL) ?: "", intent.getStringExtra(ZIP) ?: "")
        }
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<OrderDetailsModel>(this, true) {
                override fun onSubscribe(d: Disposable) {
                    // Kept in mCompositeDisposable alongside the activity's other subscriptions.
                    mCompositeDisposable.add(d)
                }

                override fun onNext(t: OrderDetailsModel) {
                    binding().loading = false
                    if (t.success) {
                        // Only successful responses are cached, with their eTag, and this happens
                        // before they are shown.
                        mDatabaseHelper.addOrUpdateIntoOfflineTable(mHashIdentifier, t.eTag, mObjectMapper.writeValueAsString(t))
                        showOrderDetails(t)
                    } else {
                        // An unsuccessful response shows the server's message in a dialog with a
                        // single ok button, handled by OrderDetailsCancelListener.
                        AlertDialogHelper.showNewCustomDialog(this@OrderDetailsActivity, getString(R.string.error), t.message, false,
                            getString(R.string.ok), OrderDetailsCancelListener(this@OrderDetailsActivity))
                    }
                }

                override fun onError(e: Throwable) {
                    // After super.onError, this clears the spinner and starts the cache read on
                    // the io scheduler. It opens the retry dialog without waiting for the read to
                    // finish.
                    super.onError(e)
                    binding().loading = false
                    // Offline, the last copy of the order is shown if there is one.
                    mDatabaseHelper.getResponseFromDatabaseOnThread(mHashIdentifier)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(OrderDetailsObserver(this@OrderDetailsActivity))
                    // The dialog offers two choices: try again goes through
                    // OrderDetailsRetryListener, and dismiss goes through
                    // OrderDetailsFinishListener.
                    AlertDialogHelper.showNewCustomDialog(this@OrderDetailsActivity, getString(R.string.error),
                        NetworkHelper.getErrorMessage(this@OrderDetailsActivity, e), false,
                        getString(R.string.try_again), OrderDetailsRetryListener(this@OrderDetailsActivity),
                        getString(R.string.dismiss), OrderDetailsFinishListener(this@OrderDetailsActivity))
                }
            })
    }

    /**
     * Runs the whole request again, including the loading flag and a freshly computed cache key.
     */
    fun retry() {
        callApi()
    }

    /** Shows the order in the section on screen (the items at first) and updates the sections menu. */
    fun showOrderDetails(orderDetails: OrderDetailsModel) {
        // orderDetails is null before the first bind. Checking it tells the first showing apart
        // from a refresh, or from a cached copy that arrives after a live one.
        val first = binding().orderDetails == null
        binding().setVariable(11, orderDetails)
        // Applied now rather than on the next frame, so the fragment built or rebuilt below and
        // the recreated menu already see the new order.
        binding().executePendingBindings()
        if (first) {
            showSection(OrderItemsFragment())
        } else {
            supportFragmentManager.findFragmentById(R.id.order_details_container)?.let {
                // Detaching and reattaching the same fragment recreates its view. The section on
                // screen then redraws with the new order and is not swapped back to the items.
                supportFragmentManager.beginTransaction().detach(it).attach(it).commitNow()
            }
        }
        // Makes onCreateOptionsMenu run again; it now finds orderDetails set and shows the
        // sections item.
        invalidateOptionsMenu()
    }

    /** Puts a section into the main card and lowers the back layer. */
    fun showSection(fragment: Fragment) {
        // Closed before the swap so the new section is not left under an open back layer.
        backLayerHelper?.close()
        // commitNow runs the transaction synchronously; tapping the same section again simply
        // replaces the fragment with a new one.
        supportFragmentManager.beginTransaction().replace(R.id.order_details_container, fragment).commitNow()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is rebuilt on every invalidate, so the item is added again and the field is
        // pointed at the new instance each time.
        menuItem = menu.add(Menu.NONE, R.id.order_sections_menu, Menu.NONE, R.string.sections)
            .setIcon(R.drawable.ic_down_arrow_action_bar)
            .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
        if (binding().orderDetails != null) {
            // OrderDetailsMenuUpdateTask is given the activity and runs on this thread before the
            // menu is returned.
            OrderDetailsMenuUpdateTask(this).run()
        } else {
            // With no order bound there are no sections to open, so the item stays hidden.
            menuItem!!.isVisible = false
        }
        return true
    }

    fun menuItem(): MenuItem = menuItem!!

    /**
     * A new listener is built on each call. It hands the tapped item to the helper so the helper
     * can change the item's icon.
     */
    fun menuClickListener(): MenuItem.OnMenuItemClickListener = MenuItem.OnMenuItemClickListener { item ->
        backLayerHelper?.toggle(item)
        true
    }

    /**
     * The backdrop: the back layer above the main card opens and closes, and the menu item shows
     * the arrow of what a tap will do (down opens, up closes).
     */
    class BackLayerHelper(val context: Context, val mainContainer: MaterialCardView, val backLayer: LinearLayoutCompat,
                          val interpolator: Interpolator?, val openIcon: Drawable?, val closeIcon: Drawable?) {

        private var menuItem: MenuItem? = null

        /**
         * The item is remembered so later open or close calls, such as the one from showSection,
         * can update its icon.
         */
        fun toggle(item: MenuItem) {
            menuItem = item
            // Visibility is the only open state kept: GONE and INVISIBLE both count as closed.
            if (backLayer.visibility == View.VISIBLE) close() else open()
        }

        fun open() {
            backLayer.visibility = View.VISIBLE
            menuItem?.icon = closeIcon
        }

        fun close() {
            backLayer.visibility = View.GONE
            menuItem?.icon = openIcon
        }
    }
}
