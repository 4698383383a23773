package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentProductCreateReviewBottomSheetBinding
import app.databinding.ReviewFormBindingBase
import app.ui.adapter.RatingFormAdapter
import app.ui.handlers.ReviewFragmentHolder
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.ProductDetailsActivity
import com.lorvilia.mobikul.models.product.CreateReviewData
import com.lorvilia.mobikul.models.product.RatingFormData

/**
 * The review form (argument "productId") over the product page: stars for each criterion the
 * product's reviews rate, a nickname, a summary and a comment. Once the review is saved the page
 * loads again and shows it.
 */
class ProductCreateReviewBottomSheetFragment : BaseBottomSheetFragment() {

    lateinit var mContentViewBinding: FragmentProductCreateReviewBottomSheetBinding

    /** The criteria with the stars given, from the product page's model. */
    val ratingFormDataList = ArrayList<RatingFormData>()

    fun getBinding(): ReviewFormBindingBase = mContentViewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_create_review_bottom_sheet, container, false)
        return mContentViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ratingFormDataList.clear()
        for (criterion in (activity as ProductDetailsActivity).binding.productDetails?.ratingFormData ?: ArrayList()) {
            ratingFormDataList.add(RatingFormData().apply {
                id = criterion.id
                name = criterion.name
            })
        }
        mContentViewBinding.ratingsList.layoutManager = LinearLayoutManager(requireContext())
        mContentViewBinding.ratingsList.adapter = RatingFormAdapter(requireContext(), ratingFormDataList)
        mContentViewBinding.setProductId(requireArguments().getString("productId"))
        mContentViewBinding.setReviewData(CreateReviewData())
        mContentViewBinding.setHandler(ReviewFragmentHolder(this))
        mContentViewBinding.setLoading(false)
    }

    /** Closes the form and loads the product page again, with the new review. */
    fun onReviewSaved() {
        val page = activity as ProductDetailsActivity
        dismiss()
        page.loadProductDetails()
    }
}
