/*
 * Requests a product's reviews on the io scheduler and delivers the result on the main thread.
 * When the response reports success, it binds the review data and a ProductReviewAdapter.
 * onViewCreated sets the layout manager before calling callApi, so the adapter always has a
 * manager when it is attached. The loading flag on the binding is raised before the request and
 * lowered first thing in both observer callbacks, so the indicator clears even when a dialog
 * follows. Both failure dialogs are handed this fragment through their retry listeners.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentProductReviewListBinding
import app.ui.adapter.ProductReviewAdapter
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.models.product.ReviewListData
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The product's review list (argument "productId"), opened over the product page from its
 * "all reviews" button: how many reviews it has and the reviews, newest first.
 */
class ProductReviewListFragment : BaseFragment() {

    lateinit var mContentViewBinding: FragmentProductReviewListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_review_list, container, false)
        return mContentViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mContentViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        callApi()
    }

    /** Loads the reviews; a failure offers to try again (CouponRetryListener) or to dismiss. */
    fun callApi() {
        mContentViewBinding.setIsLoading(true)
        // The store id comes from shared preferences. A missing productId argument is sent as an
        // empty string, and the third argument is the literal 1. The subscription is added to
        // mViewDisposables as soon as it starts.
        ApiClient.getClient()!!.create(ApiDetails::class.java).getProductReviewList(
            AppSharedPref.getStoreId(requireContext()), requireArguments().getString("productId") ?: "", 1
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { mViewDisposables.add(it) }
            .subscribe(object : ApiObserver<ReviewListData>(requireContext(), true) {
                override fun onNext(t: ReviewListData) {
                    super.onNext(t)
                    mContentViewBinding.setIsLoading(false)
                    // A response with success false still arrives through onNext, so it gets its
                    // own dialog. That dialog shows the server's message and uses the Alt retry
                    // and dismiss listeners, not the ones used in onError.
                    if (t.success) {
                        mContentViewBinding.setReviewData(t)
                        mContentViewBinding.recyclerView.adapter = ProductReviewAdapter(requireContext(), t.reviewList)
                    } else {
                        AlertDialogHelper.showNewCustomDialog(requireContext(), getString(R.string.oops), t.message, false,
                            getString(R.string.try_again), CouponRetryAltListener(this@ProductReviewListFragment),
                            getString(R.string.dismiss), CouponDialogDismissAltListener.INSTANCE)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mContentViewBinding.setIsLoading(false)
                    // Transport and HTTP failures land here. The dialog text comes from
                    // NetworkHelper.getErrorMessage for the throwable, not from a response body.
                    AlertDialogHelper.showNewCustomDialog(requireContext(), getString(R.string.oops),
                        NetworkHelper.getErrorMessage(requireContext(), e), false,
                        getString(R.string.try_again), CouponRetryListener(this@ProductReviewListFragment),
                        getString(R.string.dismiss), CouponDialogDismissListener.INSTANCE)
                }
            })
    }
}
