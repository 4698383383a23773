/*
 * Offers a guest two ways to continue from the sheet. One button starts CheckoutActivity directly.
 * The other asks MobikulApplication for the login and sign-up intent and starts that. Either way,
 * the sheet dismisses itself right after starting the activity.
 */
package app.ui.listeners

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentProceedCheckoutBottomSheetBinding
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.CheckoutActivity
import com.lorvilia.mobikul.helpers.MobikulApplication

/** Proceed to checkout for a guest (fragment_proceed_checkout_bottom_sheet): check out as a guest, or log in first. */
class ProceedCheckoutBottomSheet : BaseBottomSheetFragment() {

    lateinit var mContentViewBinding: FragmentProceedCheckoutBottomSheetBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_proceed_checkout_bottom_sheet, container, false)
        mContentViewBinding.guestCheckoutBtn.setOnClickListener {
            startActivity(Intent(requireContext(), CheckoutActivity::class.java))
            dismiss()
        }
        mContentViewBinding.loginBtn.setOnClickListener {
            // The application context is cast to MobikulApplication, so this throws if the app
            // runs with a different Application class.
            startActivity((requireContext().applicationContext as MobikulApplication).getLoginAndSignUpActivity(requireContext()))
            dismiss()
        }
        return mContentViewBinding.root
    }
}
