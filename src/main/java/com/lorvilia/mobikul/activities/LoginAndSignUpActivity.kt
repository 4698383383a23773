package com.lorvilia.mobikul.activities

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.LoginAndSignUpBinding
import app.ui.handlers.LoginNavigator
import app.ui.listeners.SignUpBottomSheetFragment
import com.kgpedidos.android.R
import com.theartofdev.edmodo.cropper.CropImage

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

    /** The image chooser and the cropper answer this screen; the sign-up sheet takes their images. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE || requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            supportFragmentManager.fragments.filterIsInstance<SignUpBottomSheetFragment>().firstOrNull()
                ?.onActivityResult(requestCode, resultCode, data)
        }
    }
}
