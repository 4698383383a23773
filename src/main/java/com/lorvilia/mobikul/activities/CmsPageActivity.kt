/*
 * Shows one CMS page fetched by its id and keeps each successful reply in the offline table so the
 * page can still be shown without a network. onCreate chooses the path: with a network callApi
 * runs, and without one loadFromCache runs. callApi binds a good reply and stores it. If the call
 * fails, it falls back to the cache and passes the error along. loadFromCache binds the stored
 * copy. With no stored copy it shows a dialog whose retry listeners lead back to fetching.
 * mHashIdentifier must be set before either path runs, because both use it as the table key.
 */
package com.lorvilia.mobikul.activities

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.CmsPageBinding
import app.listeners.CmsPageDialogCloseListener
import app.listeners.CmsPageReloadDialogListener
import app.listeners.CmsPageReloadListener
import app.listeners.CmsPageCloseListener
import app.listeners.CmsPageWebViewClient
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.extra.CMSPageDataModel
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * A CMS page (the drawer's "cmsPageId" and "cmsPageTitle"): its HTML content in a web view whose
 * links leave the app (CmsPageWebViewClient). Offline, the last copy of the page is shown.
 */
class CmsPageActivity : BaseActivity() {

    companion object {
        const val requestCode = 5
    }

    lateinit var binding: CmsPageBinding

    /**
     * Stays empty when the intent has no "cmsPageId". It is still sent to the server and used in
     * the cache key.
     */
    private var cmsPageId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cms_page)
        cmsPageId = intent.getStringExtra("cmsPageId") ?: ""
        supportActionBar?.title = intent.getStringExtra("cmsPageTitle")
        initSupportActionBar()
        binding.webView.webViewClient = CmsPageWebViewClient(this)
        // The cache key is the MD5 of the call name, the store id and the page id, so each page in
        // each store has its own offline entry. It is set here because callApi and loadFromCache
        // both read it.
        mHashIdentifier = Utils.getMd5String("getCmsPageData" + AppSharedPref.getStoreId(this) + cmsPageId)
        if (NetworkHelper.isNetworkAvailable(this)) {
            callApi()
        } else {
            loadFromCache(null)
        }
    }

    /** Fetches the page; the reply is shown and kept for offline use. */
    fun callApi() {
        ApiClient.getClient()!!.create(ApiDetails::class.java)
            .getCmsPageData(AppSharedPref.getStoreId(this), cmsPageId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<CMSPageDataModel>(this, true) {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    // The subscription is held in mCompositeDisposable together with the
                    // activity's other subscriptions.
                    mCompositeDisposable.add(d)
                }

                override fun onNext(t: CMSPageDataModel) {
                    super.onNext(t)
                    if (t.success) {
                        // Only a reply with success true is stored, with its eTag, as JSON written
                        // by mObjectMapper. loadFromCache reads it back with the same mapper.
                        mDatabaseHelper.addOrUpdateIntoOfflineTable(mHashIdentifier, t.eTag, mObjectMapper.writeValueAsString(t))
                        showPage(t)
                    } else {
                        // A reply that arrived but reports failure shows the server's message. Its
                        // only button is handled by CmsPageDialogCloseListener.
                        AlertDialogHelper.showNewCustomDialog(this@CmsPageActivity, getString(R.string.error), t.message, false,
                            getString(R.string.ok), CmsPageDialogCloseListener(this@CmsPageActivity))
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Passing the error on means that, with no stored copy, the dialog shows this
                    // failure's message instead of the offline one.
                    loadFromCache(e)
                }
            })
    }

    /** Hides the page and fetches it again. */
    fun reloadPage() {
        binding.webView.visibility = View.INVISIBLE
        callApi()
    }

    private fun showPage(page: CMSPageDataModel) {
        // executePendingBindings applies the new page to the layout now rather than on the next
        // frame.
        binding.setCmsPage(page)
        binding.executePendingBindings()
    }

    /** Shows the last copy of the page; without one, offers to try again or to leave. */
    private fun loadFromCache(error: Throwable?) {
        mCompositeDisposable.add(mDatabaseHelper.getResponseFromDatabaseOnThread(mHashIdentifier)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.isNotBlank()) {
                    showPage(mObjectMapper.readValue(response, CMSPageDataModel::class.java))
                } else if (error == null) {
                    AlertDialogHelper.showNewCustomDialog(this, getString(R.string.error), NetworkHelper.getErrorMessage(this, null), false,
                        getString(R.string.try_again), CmsPageReloadDialogListener(this),
                        getString(R.string.dismiss), CmsPageCloseListener(this))
                } else {
                    AlertDialogHelper.showNewCustomDialog(this, getString(R.string.error), NetworkHelper.getErrorMessage(this, error), false,
                        getString(R.string.try_again), CmsPageReloadListener(this),
                        getString(R.string.dismiss), CmsPageCloseListener(this))
                }
            }, { e -> AlertDialogHelper.showNewCustomDialog(this, getString(R.string.error), NetworkHelper.getErrorMessage(this, e), false,
                getString(R.string.try_again), CmsPageReloadListener(this),
                getString(R.string.dismiss), CmsPageCloseListener(this)) }))
    }
}
