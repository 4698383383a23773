/*
 * Lists the reviews written by the signed-in customer, a page at a time. callApi() advances
 * pageNumber and requests that page. A successful response is cached under an MD5 key of method
 * name, store id, customer token and page, then merged into the reviews list shared with
 * ReviewsListAdapter. On a network error, the cached copy stored under the same key goes to
 * ReviewListSubscriber, and an error dialog offers retry or dismiss. refreshList() resets
 * pageNumber so the next request is page 1 and replaces the list.
 */
package com.lorvilia.mobikul.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ReviewListBinding
import app.listeners.MyReviewExitDialogListener
import app.listeners.MyReviewRetryDialogListener
import app.listeners.ReviewListScrollListener
import app.listeners.ReviewListSubscriber
import app.ui.adapter.ReviewsListAdapter
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.user.ReviewListResponseModel
import com.lorvilia.mobikul.models.user.ReviewsListItem
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The reviews the signed-in customer wrote, newest first, a page at a time as the list is
 * scrolled; a row opens the review, its product name the product page.
 */
class MyReviewListActivity : BaseActivity() {

    companion object {
        const val requestCode = 105
    }

    lateinit var mContentViewBinding: ReviewListBinding

    /** Reviews in the list. */
    @JvmField
    var itemCount = 0

    /** The last page asked for; callApi() asks for the one after it. */
    @JvmField
    var pageNumber = 0

    /**
     * Held by reference in ReviewsListAdapter, so pages are cleared and added in place rather than
     * by assigning a new list.
     */
    private val reviews = ArrayList<ReviewsListItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_review_list)
        supportActionBar?.title = getString(R.string.my_reviews)
        initSupportActionBar()
        mContentViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mContentViewBinding.recyclerView.adapter = ReviewsListAdapter(this, reviews)
        mContentViewBinding.recyclerView.addOnScrollListener(ReviewListScrollListener(this))
        callApi()
    }

    /** Loads the list again from the first page. */
    fun refreshList() {
        // Zero, not one, because callApi() increments before requesting: 0 becomes 1, and the
        // first page then clears the list.
        pageNumber = 0
        callApi()
    }

    /** Asks for the page after the last one asked for; page 1 replaces the list, later pages add to it. */
    fun callApi() {
        // Incremented first so the cache key, the request and onSuccessfulResponse() all use the
        // same page number.
        pageNumber++
        mContentViewBinding.setIsLoading(true)
        // Each customer, store and page gets its own offline cache entry.
        mHashIdentifier = Utils.getMd5String("getReviewList" + AppSharedPref.getStoreId(this) + AppSharedPref.getCustomerToken(this) + pageNumber)
        ApiClient.getClient()!!.create(ApiDetails::class.java)
            .getReviewList(AppSharedPref.getStoreId(this), AppSharedPref.getCustomerToken(this), pageNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<ReviewListResponseModel>(this, true) {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onNext(t: ReviewListResponseModel) {
                    // Loading is turned off before the success check, so both branches leave the
                    // indicator hidden.
                    mContentViewBinding.setIsLoading(false)
                    if (t.success) {
                        // Only successful responses are stored, with the server's eTag, for the
                        // offline fallback in onError.
                        mDatabaseHelper.addOrUpdateIntoOfflineTable(mHashIdentifier, t.eTag, mObjectMapper.writeValueAsString(t))
                        onSuccessfulResponse(t)
                    } else {
                        showError(t.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The indicator is hidden before the cached copy is read and the error dialog
                    // is shown.
                    mContentViewBinding.setIsLoading(false)
                    // Offline, the last copy of this page is shown if there is one.
                    mDatabaseHelper.getResponseFromDatabaseOnThread(mHashIdentifier)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ReviewListSubscriber(this@MyReviewListActivity))
                    showError(NetworkHelper.getErrorMessage(this@MyReviewListActivity, e))
                }
            })
    }

    /**
     * Page 1 clears reviews before adding; later pages append. For example, two pages of 10
     * followed by a page of 4 gives itemCount 24. The response is then given the merged list, so
     * the binding shows every review loaded so far.
     */
    fun onSuccessfulResponse(reviewListResponseModel: ReviewListResponseModel) {
        if (pageNumber <= 1) {
            reviews.clear()
        }
        reviews.addAll(reviewListResponseModel.reviewList)
        itemCount = reviews.size
        reviewListResponseModel.reviewList = reviews
        mContentViewBinding.setIsLoading(false)
        mContentViewBinding.setReviewList(reviewListResponseModel)
        mContentViewBinding.recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun showError(message: String?) {
        // The retry and dismiss buttons get listeners built on this activity.
        AlertDialogHelper.showNewCustomDialog(this, getString(R.string.error), message, false,
            getString(R.string.try_again), MyReviewRetryDialogListener(this),
            getString(R.string.dismiss), MyReviewExitDialogListener(this))
    }
}
