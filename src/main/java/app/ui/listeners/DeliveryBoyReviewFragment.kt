/*
 * Opens with an empty review model and a ReviewSubmitter built from the delivery person's id in
 * the arguments and the signed-in customer's id. onReviewSaved closes the sheet.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ReviewFormBinding
import app.ui.handlers.ReviewSubmitter
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.models.DeliveryboyMakeReviewData

/** The sheet where a customer rates a delivery person (fragment_deliveryboy_make_review). */
class DeliveryBoyReviewFragment : BaseBottomSheetFragment() {

    companion object {
        @JvmStatic
        fun newInstance(deliveryBoyId: String): DeliveryBoyReviewFragment = DeliveryBoyReviewFragment().apply {
            // Read back in onCreateView; if the key is missing, ReviewSubmitter gets null.
            arguments = Bundle().apply { putString("deliveryBoyId", deliveryBoyId) }
        }
    }

    private lateinit var mContentViewBinding: ReviewFormBinding

    /**
     * Valid only after onCreateView; before that, the lateinit property throws
     * UninitializedPropertyAccessException.
     */
    fun getBinding(): ReviewFormBinding = mContentViewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_deliveryboy_make_review, container, false)
        mContentViewBinding.setReview(DeliveryboyMakeReviewData())
        mContentViewBinding.setReviewViewModel(ReviewSubmitter(this, requireArguments().getString("deliveryBoyId"),
            AppSharedPref.getCustomerId(requireContext())))
        return mContentViewBinding.root
    }

    /** The review is in: the sheet closes. */
    fun onReviewSaved() {
        dismiss()
    }
}
