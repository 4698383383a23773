/*
 * Fetches one notification with RxJava and caches each successful response under an MD5 key built
 * in onCreate from the store id and notification id. loadNotifications picks the network or the
 * cache according to connectivity. Unsuccessful responses and request errors also end in
 * loadFromCache, which passes the cache read and its cause to OtherNotificationObserver.
 * refreshNotifications clears the bound notification before loading again.
 */
package com.lorvilia.mobikul.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.NotificationWebBinding
import app.listeners.OtherNotificationObserver
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.extra.OtherNotificationResponseModel
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * A notification of the "other" type ("notificationId", "notificationTitle"): its title and HTML
 * content. Offline or when the server fails, the last copy is shown (OtherNotificationObserver).
 */
class OtherNotificationActivity : BaseActivity() {

    companion object {
        const val TAG = 7
        const val CLASS_ID = TAG
    }

    lateinit var binding: NotificationWebBinding

    /**
     * Stays empty when the extra is missing, and is still used in the key and the request.
     */
    private var notificationId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_other_notification)
        notificationId = intent.getStringExtra("notificationId") ?: ""
        supportActionBar?.title = intent.getStringExtra("notificationTitle")
        initSupportActionBar()
        // Computed once, before any load, because both callApi and loadFromCache read it.
        mHashIdentifier = Utils.getMd5String("getOtherNotificationData" + AppSharedPref.getStoreId(this) + notificationId)
        loadNotifications()
    }

    /** The notification from the server, or from the cache when offline. */
    fun loadNotifications() {
        if (NetworkHelper.isNetworkAvailable(this)) {
            callApi()
        } else {
            // No request is made on this path; the cache read gets a Throwable with no message as
            // its cause.
            loadFromCache(Throwable())
        }
    }

    /** Clears what is shown and fetches the notification again. */
    fun refreshNotifications() {
        // Clearing the binding first keeps the old notification off screen while the new one
        // loads.
        binding.setNotification(null)
        loadNotifications()
    }

    private fun callApi() {
        ApiClient.getClient()!!.create(ApiDetails::class.java)
            .getOtherNotificationData(AppSharedPref.getStoreId(this), notificationId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<OtherNotificationResponseModel>(this, true) {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onNext(t: OtherNotificationResponseModel) {
                    super.onNext(t)
                    if (t.success) {
                        // Cached only on success, with its eTag, under the key from onCreate; the
                        // title then comes from the response.
                        mDatabaseHelper.addOrUpdateIntoOfflineTable(mHashIdentifier, t.eTag, mObjectMapper.writeValueAsString(t))
                        binding.setNotification(t)
                        supportActionBar?.title = t.title
                    } else {
                        // An unsuccessful response falls back to the cache, with the server's
                        // message as the cause.
                        loadFromCache(Throwable(t.message))
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadFromCache(e)
                }
            })
    }

    private fun loadFromCache(error: Throwable) {
        mDatabaseHelper.getResponseFromDatabaseOnThread(mHashIdentifier)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(OtherNotificationObserver(this, error))
    }
}
