package com.lorvilia.mobikul.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.ContactUsBinding
import app.ui.handlers.ContactUsViewState
import com.kgpedidos.android.R

/**
 * The contact form (name, email, optional phone, message). Its binding checks the fields on
 * submit and sends the message to the shop.
 */
class ContactUsActivity : BaseActivity() {

    lateinit var contentViewBinding: ContactUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_contact_us)
        supportActionBar?.title = getString(R.string.contact_us)
        initSupportActionBar()
        contentViewBinding.setViewState(ContactUsViewState(this))
        contentViewBinding.setLoading(false)
    }
}
