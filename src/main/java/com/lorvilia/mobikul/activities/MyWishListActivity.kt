/*
 * Shows and edits the customer's wish list. callApi() advances page, and reload() fetches it. With
 * no network, reload() goes straight to the cached copy. Otherwise it requests the page with
 * currency and screen width and caches a success under an MD5 key that includes the currency.
 * onSuccessfulResponse() then either binds a fresh list and adapter or appends to the bound one.
 * updateWishList() and clearWishList() send changes, and ListChangeObserver then sets page to 1
 * and reloads. The share menu item is refreshed after each shown page and set from totalCount when
 * the menu is built.
 */
package com.lorvilia.mobikul.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.WishListBinding
import app.listeners.MyWishListDeleteListener
import app.listeners.MyWishListExitListener
import app.listeners.MyWishListRemoveListener
import app.listeners.WishListMenuUpdater
import app.listeners.WishListScrollListener
import app.listeners.WishListSubscriber
import app.ui.adapter.WishListAdapter
import app.ui.handlers.WishListHandler
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.BaseModel
import com.lorvilia.mobikul.models.user.WishListResponseModel
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The signed-in customer's wish list, a page at a time as the list scrolls. Rows change their
 * item (WishListHolder); the page shares or clears the list (WishListHandler); its menu item
 * (share) shows only while the list has items.
 */
class MyWishListActivity : BaseActivity() {

    companion object {
        const val requestCode = 102
    }

    lateinit var mContentViewBinding: WishListBinding

    /**
     * Assigned in onCreateOptionsMenu, so it is null until the menu has been built.
     */
    @JvmField
    var wishListMenuItem: MenuItem? = null

    /** The page last asked for, from 1. */
    @JvmField
    var page = 0

    /**
     * Created anew for a first page and reused for later pages, whose items are appended to the
     * bound list it shows.
     */
    private var mAdapter: WishListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_wishlist)
        title = getString(R.string.my_wish_list)
        initSupportActionBar()
        mContentViewBinding.handler = WishListHandler(this)
        mContentViewBinding.loading = false
        mContentViewBinding.wishListRv.layoutManager = LinearLayoutManager(this)
        mContentViewBinding.wishListRv.addOnScrollListener(WishListScrollListener(this))
        callApi()
    }

    /** Asks for the next page. */
    fun callApi() {
        // Moves to the next page before reload(), which reads page for both the cache key and the
        // request.
        page++
        reload()
    }

    /** Asks for the page last set: page 1 starts the list anew. */
    fun reload() {
        mContentViewBinding.loading = true
        // The currency code is part of the key, so each currency gets its own cached copy of a
        // page.
        mHashIdentifier = Utils.getMd5String("getWishList" + AppSharedPref.getStoreId(this) + AppSharedPref.getCustomerToken(this) + page + AppSharedPref.getCurrencyCode(this))
        // Offline, no request is made and no error dialog is shown here; the cached copy for this
        // key, if there is one, goes to WishListSubscriber.
        if (!NetworkHelper.isNetworkAvailable(this)) {
            mContentViewBinding.loading = false
            mDatabaseHelper.getResponseFromDatabaseOnThread(mHashIdentifier)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(WishListSubscriber(this))
            return
        }
        ApiClient.getClient()!!.create(ApiDetails::class.java).getWishList(
            AppSharedPref.getStoreId(this),
            AppSharedPref.getCustomerToken(this),
            page,
            AppSharedPref.getCurrencyCode(this),
            Utils.getScreenWidth()
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<WishListResponseModel>(this, true) {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onNext(wishListResponse: WishListResponseModel) {
                    super.onNext(wishListResponse)
                    mContentViewBinding.loading = false
                    if (wishListResponse.success) {
                        // Only successful responses are cached, with the server's eTag.
                        mDatabaseHelper.addOrUpdateIntoOfflineTable(mHashIdentifier, wishListResponse.eTag, mObjectMapper.writeValueAsString(wishListResponse))
                        onSuccessfulResponse(wishListResponse)
                    } else {
                        // A refusal from the server offers retry through MyWishListDeleteListener;
                        // a network error below uses MyWishListRemoveListener instead.
                        showErrorDialog(wishListResponse.message, MyWishListDeleteListener(this@MyWishListActivity))
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mContentViewBinding.loading = false
                    showErrorDialog(NetworkHelper.getErrorMessage(this@MyWishListActivity, e), MyWishListRemoveListener(this@MyWishListActivity))
                }
            })
    }

    /**
     * Error dialog: the try-again button runs the given listener, and dismiss runs
     * MyWishListExitListener.
     */
    fun showErrorDialog(message: String, retry: android.content.DialogInterface.OnClickListener) {
        AlertDialogHelper.showNewCustomDialog(
            this, getString(R.string.error), message, false,
            getString(R.string.try_again), retry,
            getString(R.string.dismiss), MyWishListExitListener(this)
        )
    }

    /** The first page replaces the list; a later page adds to it. */
    fun onSuccessfulResponse(wishListResponse: WishListResponseModel) {
        val shown = mContentViewBinding.wishList
        // A fresh list and adapter are bound for page 1, or when nothing is bound yet. For
        // example, after page 1 with 10 items, a page 2 with 10 items is appended to the same
        // list, totalCount takes the newer value, and the existing adapter is told to redraw.
        if (page <= 1 || shown == null || mAdapter == null) {
            mContentViewBinding.wishList = wishListResponse
            mAdapter = WishListAdapter(this, wishListResponse.wishList)
            mContentViewBinding.wishListRv.adapter = mAdapter
        } else {
            shown.totalCount = wishListResponse.totalCount
            shown.wishList.addAll(wishListResponse.wishList)
            mAdapter!!.notifyDataSetChanged()
        }
        // Applies the bindings now, so the list is in place before the menu item is updated from
        // it.
        mContentViewBinding.executePendingBindings()
        // Reads the bound list, which after an appended page holds every item loaded so far.
        WishListMenuUpdater(this, mContentViewBinding.wishList!!).run()
    }

    /** Sends the quantities and comments of the shown items, then shows the list anew. */
    fun updateWishList() {
        // Nothing is sent when no list is bound. Each item becomes an object with its id, qty and
        // description, and the whole array is sent as one JSON string.
        val items = mContentViewBinding.wishList?.wishList ?: return
        val itemData = mObjectMapper.createArrayNode()
        for (item in items) {
            itemData.addObject().put("id", item.id).put("qty", item.qty).put("description", item.description)
        }
        mContentViewBinding.loading = true
        ApiClient.getClient()!!.create(ApiDetails::class.java).updateWishList(
            AppSharedPref.getStoreId(this),
            AppSharedPref.getCustomerToken(this),
            itemData.toString()
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ListChangeObserver())
    }

    /** Takes every item off the list. */
    fun clearWishList() {
        mContentViewBinding.loading = true
        ApiClient.getClient()!!.create(ApiDetails::class.java).clearWishList(
            AppSharedPref.getStoreId(this),
            AppSharedPref.getCustomerToken(this)
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ListChangeObserver())
    }

    /** A change to the list: its message, then the list from page 1; a refusal or failure in a dialog. */
    private inner class ListChangeObserver : ApiObserver<BaseModel>(this, true) {
        override fun onNext(response: BaseModel) {
            super.onNext(response)
            mContentViewBinding.loading = false
            if (response.success) {
                ToastHelper.showToast(this@MyWishListActivity, response.message)
                // Set to 1 and reload() is called rather than callApi(), which would move on to
                // page 2. Page 1 makes onSuccessfulResponse() replace the list with the changed
                // one.
                page = 1
                reload()
            } else {
                // A refusal only offers an OK button; unlike a failed page load, there is no
                // retry.
                AlertDialogHelper.showNewCustomDialog(this@MyWishListActivity, getString(R.string.error), response.message, false, getString(R.string.ok))
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            mContentViewBinding.loading = false
            AlertDialogHelper.showNewCustomDialog(this@MyWishListActivity, getString(R.string.error),
                NetworkHelper.getErrorMessage(this@MyWishListActivity, e), false, getString(R.string.ok))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_wish_list, menu)
        wishListMenuItem = menu.findItem(R.id.wish_list_menu_share)
        // The menu may be built before the first page arrives; with no list bound yet, the count
        // counts as 0 and share stays hidden.
        wishListMenuItem!!.isVisible = (mContentViewBinding.wishList?.totalCount ?: 0) != 0
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.wish_list_menu_share) {
            // The share item goes through the same WishListHandler the layout is bound to.
            mContentViewBinding.handler?.onShareClick()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
