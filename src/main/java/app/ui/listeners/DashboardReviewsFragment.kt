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
import com.fasterxml.jackson.databind.JsonNode
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The dashboard's reviews tab: the reviews the customer has written.
 */
class DashboardReviewsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_dashboard_reviews, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        ApiClient.getClient()!!.create(ApiDetails::class.java)
                .getCustomerReviews(AppSharedPref.getStoreId(context), AppSharedPref.getCustomerToken(context), 1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiObserver<JsonNode>(context, true) {
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        (activity as BaseActivity).mCompositeDisposable.add(d)
                    }

                    override fun onNext(t: JsonNode) {
                        super.onNext(t)
                        showReviews(view, t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        showMessage(view, NetworkHelper.getErrorMessage(context, e))
                    }
                })
    }

    private fun showReviews(view: View, reviews: JsonNode) {
        if (!reviews.path("success").asBoolean()) {
            showMessage(view, reviews.path("message").asText())
            return
        }
        if (reviews.path("reviewList").size() == 0) {
            showMessage(view, getString(R.string.no_reviews_yet))
            return
        }
        view.findViewById<View>(R.id.dashboard_progress)!!.visibility = View.GONE
        val list = view.findViewById<LinearLayout>(R.id.dashboard_list)!!
        for (review in reviews.path("reviewList")) {
            val row = layoutInflater.inflate(R.layout.item_dashboard_row, list, false)
            row.findViewById<TextView>(R.id.row_title)!!.text = review.path("productName").asText()
            row.findViewById<TextView>(R.id.row_text)!!.text = listOf(review.path("title").asText(),
                    "★".repeat(review.path("rating").asInt()), review.path("details").asText()).filter { it.isNotBlank() }.joinToString("\n")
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
