/*
 * Shows popular search terms in a two-column grid. onCreate sets up the list and calls search, and
 * its reply goes to showTerms, which builds a fresh adapter each time. The loader and the empty
 * text are reset before each request, so a retry starts from a blank state. An unreachable server
 * and an empty list each end in a dialog with a try-again and a dismiss button, each wired to its
 * own listener.
 */
package com.lorvilia.mobikul.activities

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.SearchTermsBinding
import app.listeners.SearchTermsCancelListener
import app.listeners.SearchTermsConfirmDialogListener
import app.listeners.SearchTermsExitDialogListener
import app.listeners.SearchTermsRetryListener
import app.ui.adapter.SearchTermsAdapter
import app.ui.handlers.SearchTermViewModel
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.models.extra.SearchTermsResponseModel
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The popular search terms, each in the size the server gives it (the more searched, the larger);
 * a tap opens that term's search results. When the server has none, or can't be reached, a dialog
 * offers to ask again or to leave.
 */
class SearchTermsActivity : BaseActivity() {

    companion object {
        const val TAG = 15
    }

    lateinit var mContentViewBinding: SearchTermsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_terms)
        supportActionBar?.title = getString(R.string.search_terms_title)
        initSupportActionBar()
        mContentViewBinding.termsRv.layoutManager = GridLayoutManager(this, 2)
        search()
    }

    /** Asks the server for the popular terms. */
    fun search() {
        mContentViewBinding.setLoading(true)
        // Hidden on every request so that the empty message from an earlier empty reply does not
        // linger while the retry loads.
        mContentViewBinding.emptyText.visibility = View.GONE
        ApiClient.getClient()!!.create(ApiDetails::class.java).getSearchTermsList(AppSharedPref.getStoreId(this))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<SearchTermsResponseModel>(this, true) {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onNext(t: SearchTermsResponseModel) {
                    // The loader is turned off before the terms are shown, also when the list
                    // turns out to be empty.
                    mContentViewBinding.setLoading(false)
                    showTerms(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mContentViewBinding.setLoading(false)
                    // Network or server failure: the message comes from the throwable, try-again
                    // goes to SearchTermsRetryListener and dismiss goes to
                    // SearchTermsExitDialogListener.
                    AlertDialogHelper.showNewCustomDialog(
                        this@SearchTermsActivity, getString(R.string.error), NetworkHelper.getErrorMessage(this@SearchTermsActivity, e),
                        false, getString(R.string.try_again), SearchTermsRetryListener(this@SearchTermsActivity),
                        getString(R.string.dismiss), SearchTermsExitDialogListener(this@SearchTermsActivity)
                    )
                }
            })
    }

    /** After a failed request: asks again. */
    fun retry() {
        search()
    }

    private fun showTerms(response: SearchTermsResponseModel) {
        // Each reply gets a new adapter rather than an update to the old one, so nothing from an
        // earlier reply survives; it is set even for an empty list, which clears the grid.
        mContentViewBinding.termsRv.adapter = SearchTermsAdapter(SearchTermViewModel(this), response.termList)
        if (response.termList.isEmpty()) {
            mContentViewBinding.emptyText.visibility = View.VISIBLE
            // An empty list gets a different dialog from a failed request: its title is the screen
            // title and its buttons use the confirm and cancel listeners.
            AlertDialogHelper.showNewCustomDialog(
                this, getString(R.string.search_terms_title), getString(R.string.search_terms_empty), false,
                getString(R.string.try_again), SearchTermsConfirmDialogListener(this),
                getString(R.string.dismiss), SearchTermsCancelListener(this)
            )
        }
    }
}
