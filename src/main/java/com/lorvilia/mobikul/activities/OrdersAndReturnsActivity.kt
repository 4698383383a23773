package com.lorvilia.mobikul.activities

import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import app.databinding.GuestOrderFormBinding
import app.listeners.OrdersSearchTypeListener
import app.ui.handlers.AddressViewModel
import com.kgpedidos.android.R

/**
 * Orders and returns: a guest finds an order by its number and last name with the email or the
 * zip code it was placed with, and sees it in the order details screen.
 */
class OrdersAndReturnsActivity : BaseActivity() {

    lateinit var mContentViewBinding: GuestOrderFormBinding

    /** "email" or "zip": what the order is looked up by, chosen with the spinner. */
    var orderType = "email"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_orders_and_returns)
        supportActionBar?.title = getString(R.string.orders_and_returns)
        initSupportActionBar()
        mContentViewBinding.setAddressViewModel(AddressViewModel(this))
        mContentViewBinding.orderBySpinner.adapter = ArrayAdapter.createFromResource(this, R.array.order_search_types,
            android.R.layout.simple_spinner_dropdown_item)
        mContentViewBinding.orderBySpinner.onItemSelectedListener = OrdersSearchTypeListener(this)
    }
}
