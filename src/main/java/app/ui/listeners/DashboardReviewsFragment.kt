/*
 * Requests page 1 of the customer's review list once the view exists and shows it; a successful
 * reply is also written to the offline table. If the request fails, the reply cached under the
 * same key is shown instead. When nothing is cached, an empty model carrying the error message is
 * shown. Both paths end in showReviews, which binds the model and rebuilds the adapter.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentDashboardReviewsBinding
import app.ui.adapter.ReviewsListAdapter
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.user.ReviewListResponseModel
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The dashboard's reviews tab (fragment_dashboard_reviews): the reviews the customer has written
 * (the first page of their list), each opening the review. Offline, the reviews as last loaded.
 */
class DashboardReviewsFragment : BaseFragment() {

    lateinit var mContentViewBinding: FragmentDashboardReviewsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_reviews, container, false)
        mContentViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Only the layout is set up here; the load starts in onViewCreated.
        return mContentViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // Page 1 is appended to the store id and customer token, so each customer and store has
        // its own cached list.
        val cacheKey = Utils.getMd5String("getReviewList" + AppSharedPref.getStoreId(context) + AppSharedPref.getCustomerToken(context) + 1)
        mContentViewBinding.setLoading(true)
        ApiClient.getClient()!!.create(ApiDetails::class.java)
                .getReviewList(AppSharedPref.getStoreId(context), AppSharedPref.getCustomerToken(context), 1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiObserver<ReviewListResponseModel>(context, true) {
                    // The request's disposable goes to the activity's composite.
                    override fun onSubscribe(d: Disposable) {
                        (activity as BaseActivity).mCompositeDisposable.add(d)
                    }

                    override fun onNext(t: ReviewListResponseModel) {
                        super.onNext(t)
                        mContentViewBinding.setLoading(false)
                        // Only successful replies are cached, but every reply is shown, including
                        // an unsuccessful one.
                        if (t.success) {
                            BaseActivity.mDatabaseHelper.addOrUpdateIntoOfflineTable(cacheKey, t.eTag, BaseActivity.mObjectMapper.writeValueAsString(t))
                        }
                        showReviews(t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mContentViewBinding.setLoading(false)
                        val message = NetworkHelper.getErrorMessage(context, e)
                        // The cache is read only after a failure; offline, the last stored reply
                        // takes the place of the server's.
                        BaseActivity.mDatabaseHelper.getResponseFromDatabaseOnThread(cacheKey)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : Observer<String> {
                                    override fun onSubscribe(d: Disposable) {
                                        // The cache read is tied to the fragment's own
                                        // disposables.
                                        mViewDisposables.add(d)
                                    }

                                    override fun onNext(cached: String) {
                                        // A blank entry means nothing was cached, so an empty
                                        // model carries the error message for the layout to show.
                                        showReviews(if (cached.isBlank()) ReviewListResponseModel().apply { this.message = message }
                                        else BaseActivity.mObjectMapper.readValue(cached, ReviewListResponseModel::class.java))
                                    }

                                    // A failed cache read is ignored and leaves the list as it
                                    // was.
                                    override fun onError(e: Throwable) {}

                                    override fun onComplete() {}
                                })
                    }
                })
    }

    private fun showReviews(reviews: ReviewListResponseModel) {
        // The model and a new adapter are set together, so the header and the rows always come
        // from the same reply.
        mContentViewBinding.setData(reviews)
        mContentViewBinding.recyclerView.adapter = ReviewsListAdapter(requireContext(), reviews.reviewList)
    }
}
