package com.lorvilia.mobikul.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.LoginAndSignUpBinding
import app.ui.handlers.LoginNavigator
import com.kgpedidos.android.R

/**
 * The login and sign-up screen, started for a result (1001): it opens on the login sheet; a
 * successful login or sign-up ends it with RESULT_OK.
 */
class LoginAndSignUpActivity : BaseActivity() {

    lateinit var mContentViewBinding: LoginAndSignUpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_and_sign_up)
        mContentViewBinding.loginNavigator = LoginNavigator(this)
        if (savedInstanceState == null) {
            mContentViewBinding.loginNavigator!!.showPrimaryDialog()
        }
    }
}
