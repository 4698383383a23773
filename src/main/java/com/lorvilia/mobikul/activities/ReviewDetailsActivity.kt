/*
 * Loads one review from the server and shows it. onCreate binds the layout, a handler and a
 * vertical list whose adapter reads the shared ratings list, then callApi sends the store id,
 * customer token and review id. A successful reply fills ratings in place and binds the whole
 * reply. A refusal shows an error dialog with one button, and a failed request shows a dialog
 * whose buttons lead to a retry or to closing. The bound review stays null until a successful
 * reply, and onDialogButtonClicked uses that to decide whether to finish.
 */
package com.lorvilia.mobikul.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ReviewDetailsBinding
import app.listeners.ReviewDetailsFinishListener
import app.listeners.ReviewDetailsRetryListener
import app.listeners.ReviewDialogDismissListener
import app.ui.adapter.ReviewsAdapter
import app.ui.handlers.ReviewHandler
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.models.user.ProductRatingData
import com.lorvilia.mobikul.models.user.ReviewDetailsResponseModel
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/** A review the customer wrote (extra "reviewId"), with its stars per criterion. */
class ReviewDetailsActivity : BaseActivity() {

    lateinit var mContentViewBinding: ReviewDetailsBinding

    /**
     * The adapter was given this list in onCreate, and onNext refills this same instance rather
     * than replacing it, so the adapter sees the new rows after notifyDataSetChanged.
     */
    private val ratings = ArrayList<ProductRatingData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_review_details)
        supportActionBar?.title = getString(R.string.review_details)
        initSupportActionBar()
        mContentViewBinding.setReviewHandler(ReviewHandler(this))
        mContentViewBinding.reviewList.layoutManager = LinearLayoutManager(this)
        mContentViewBinding.reviewList.adapter = ReviewsAdapter(this, ratings)
        callApi()
    }

    private fun callApi() {
        mContentViewBinding.setShowLoader(true)
        // A missing reviewId extra is sent as an empty string rather than failing here, and the
        // server's reply then decides between the success and refusal paths.
        ApiClient.getClient()!!.create(ApiDetails::class.java)
            .getReviewDetails(AppSharedPref.getStoreId(this), AppSharedPref.getCustomerToken(this), intent.getStringExtra("reviewId") ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<ReviewDetailsResponseModel>(this, true) {
                override fun onSubscribe(d: Disposable) {
                    // Keeps the subscription in the base activity's composite.
                    mCompositeDisposable.add(d)
                }

                override fun onNext(t: ReviewDetailsResponseModel) {
                    mContentViewBinding.setShowLoader(false)
                    if (t.success) {
                        // Cleared first so that a second successful load, after a retry, replaces
                        // the rows instead of appending to them.
                        ratings.clear()
                        ratings.addAll(t.ratingData)
                        // Only a successful reply sets the binding, so mReviewDetails stays null
                        // after a refusal or error, which is what onDialogButtonClicked checks.
                        mContentViewBinding.setReviewDetails(t)
                        mContentViewBinding.reviewList.adapter?.notifyDataSetChanged()
                    } else {
                        // The server did answer, so this dialog offers no retry and its only
                        // button is OK.
                        AlertDialogHelper.showNewCustomDialog(this@ReviewDetailsActivity, getString(R.string.error), t.message, false,
                            getString(R.string.ok), ReviewDialogDismissListener(this@ReviewDetailsActivity))
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mContentViewBinding.setShowLoader(false)
                    AlertDialogHelper.showNewCustomDialog(this@ReviewDetailsActivity, getString(R.string.error),
                        NetworkHelper.getErrorMessage(this@ReviewDetailsActivity, e), false,
                        getString(R.string.try_again), ReviewDetailsRetryListener(this@ReviewDetailsActivity),
                        getString(R.string.dismiss), ReviewDetailsFinishListener(this@ReviewDetailsActivity))
                }
            })
    }

    /**
     * Reruns the whole request, loader included, with the same reviewId.
     */
    fun retry() {
        callApi()
    }

    /** After the server's refusal, the screen has nothing to show and closes. */
    fun onDialogButtonClicked() {
        if (mContentViewBinding.mReviewDetails == null) {
            finish()
        }
    }
}
