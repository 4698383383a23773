/*
 * Binds the product id and form from its arguments, with an AddToCartPresenter for this sheet as
 * the handler and loading off.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.AddToCartPopupBinding
import app.ui.handlers.AddToCartPresenter
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.homepage.AddToCartRequestPopupForm

/**
 * The price request form of a product whose price is hidden (fragment_hide_signup), opened from
 * the product page with the product's id ("productId") and the shop's form ("form").
 */
class HideSignupFragment : BaseBottomSheetFragment() {

    companion object {
        @JvmStatic
        fun newInstance(productId: String?, form: AddToCartRequestPopupForm): HideSignupFragment =
            HideSignupFragment().apply {
                arguments = Bundle().apply {
                    putString("productId", productId)
                    // The form travels as a Parcelable and is read back in onCreateView.
                    putParcelable("form", form)
                }
            }
    }

    lateinit var contentViewBinding: AddToCartPopupBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        contentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_hide_signup, container, false)
        contentViewBinding.setProductId(requireArguments().getString("productId"))
        // A missing form becomes an empty AddToCartRequestPopupForm, so the layout never binds
        // null.
        contentViewBinding.setForm(requireArguments().getParcelable("form") ?: AddToCartRequestPopupForm())
        contentViewBinding.setOptions(AddToCartPresenter(this))
        // Loading starts off.
        contentViewBinding.setLoading(false)
        return contentViewBinding.root
    }
}
