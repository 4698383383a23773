package com.lorvilia.mobikul.activities

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.OrderPlacedBinding
import app.ui.listeners.SignUpBottomSheetFragment
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.MobikulApplication
import com.lorvilia.mobikul.models.checkout.SaveOrderResponseModel

/**
 * Shown once an order is placed (extra "saveOrderResponse"): its number, and for a guest the offer
 * to create an account, whose sign-up sheet is filled in from the order.
 */
class OrderPlacedActivity : BaseActivity() {

    lateinit var mContentViewBinding: OrderPlacedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_placed)
        val saveOrderResponse = intent.getParcelableExtra<SaveOrderResponseModel>("saveOrderResponse") ?: SaveOrderResponseModel()
        mContentViewBinding.saveOrderResponse = saveOrderResponse
        mContentViewBinding.isGuest = !AppSharedPref.isLoggedIn(this)
        mContentViewBinding.createAccountButton.setOnClickListener {
            SignUpBottomSheetFragment().apply {
                arguments = Bundle().apply { putParcelable("saveOrderResponse", saveOrderResponse) }
            }.show(supportFragmentManager, SignUpBottomSheetFragment::class.java.simpleName)
        }
        mContentViewBinding.continueShoppingButton.setOnClickListener { onBackPressed() }
    }

    /** Back goes on shopping from the home page. */
    override fun onBackPressed() {
        startActivity(Intent(this, (application as MobikulApplication).homePageClass)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        finish()
    }
}
