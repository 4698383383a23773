package com.lorvilia.mobikul.activities

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.ProgressBinding2
import app.ui.listeners.CheckoutBackDialogListener
import app.ui.listeners.CheckoutFragment
import app.ui.listeners.PaymentInfoFragment
import com.theartofdev.edmodo.cropper.CropImage
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.models.checkout.CheckoutAddressInfoResponseModel
import java.util.HashMap

/**
 * Checkout, opened from the cart: the shipping step (address, shipping method and the checkout's
 * own fields) and then the review & payment step, one at a time in the container under the step
 * indicators, with the loader over both. The shipping step hands over to the payment step through
 * [selectShippingMethod]; back from the payment step returns to the shipping step, back from the
 * shipping step asks whether to leave checkout.
 */
class CheckoutActivity : BaseActivity() {

    companion object {
        private const val SHIPPING_STEP = "shippingStep"
        private const val PAYMENT_STEP = "paymentStep"
    }

    lateinit var mContentViewBinding: ProgressBinding2

    /** The loader over the steps: loader.isLoading = true shows it. */
    val loader: ProgressBinding2
        get() = mContentViewBinding

    /** Whether confirming back leaves checkout (shipping step) or goes back to the step before. */
    var mFinishOnBack = true

    var closeOnBack: Boolean
        get() = mFinishOnBack
        set(value) {
            mFinishOnBack = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_checkout)
        supportActionBar?.title = getString(R.string.checkout)
        initSupportActionBar()
        supportFragmentManager.addOnBackStackChangedListener { showStep() }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, CheckoutFragment(), SHIPPING_STEP)
                .commit()
        }
    }

    /**
     * The shipping step is done: the payment step opens with "shippingMethod" (the code picked),
     * "checkoutAddressInfo" (the address picked) and "shippingMethodAdditionalData" (the shipping
     * step's field values, as Map.toString()).
     */
    fun selectShippingMethod(shippingMethod: String, addressInfo: CheckoutAddressInfoResponseModel?, attributeValues: HashMap<String?, Any?>) {
        val paymentStep = PaymentInfoFragment()
        paymentStep.arguments = Bundle().apply {
            putString("shippingMethod", shippingMethod)
            putParcelable("checkoutAddressInfo", addressInfo)
            putString("shippingMethodAdditionalData", attributeValues.toString())
        }
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
            .replace(R.id.container, paymentStep, PAYMENT_STEP)
            .addToBackStack(PAYMENT_STEP)
            .commit()
    }

    /** Marks the step shown in the header; back leaves checkout only from the shipping step. */
    private fun showStep() {
        val onPayment = supportFragmentManager.findFragmentByTag(PAYMENT_STEP)?.isAdded == true
        mFinishOnBack = !onPayment
        mContentViewBinding.paymentPageIndicator.setBackgroundColor(ContextCompat.getColor(this,
            if (onPayment) R.color.checkout_step_active else R.color.checkout_step_inactive))
    }

    override fun onBackPressed() {
        // A screen over the steps (the address list) just closes.
        if (supportFragmentManager.findFragmentById(android.R.id.content) != null) {
            super.onBackPressed()
            return
        }
        val shippingStep = supportFragmentManager.findFragmentByTag(SHIPPING_STEP) as CheckoutFragment
        AlertDialogHelper.showNewCustomDialog(this, getString(R.string.warning),
            getString(if (mFinishOnBack) R.string.exit_checkout else R.string.back_to_shipping), true,
            getString(R.string.yes), CheckoutBackDialogListener(shippingStep),
            getString(R.string.no), { dialog, _ -> dialog.dismiss() })
    }

    /** The image picker and cropper answer the activity; the step that started them takes the answer. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE || requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            supportFragmentManager.findFragmentById(R.id.container)?.onActivityResult(requestCode, resultCode, data)
        }
    }
}
