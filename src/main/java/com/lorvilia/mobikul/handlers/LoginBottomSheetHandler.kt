/*
 * Login runs the form's checks in a fixed order (email present, email well formed, password
 * present) and stops at the first that fails, putting an error on that field and shaking it. Only
 * when all pass does it hide the keyboard, turn on loading and call UserApi.login on an IO thread,
 * with the result delivered on the main thread to LoginObserver. The observer ends loading for
 * either outcome and hands a successful answer to onLoggedIn. Sign-up casts the host to
 * LoginAndSignUpActivity and onLoggedIn casts it to BaseActivity, so the sheet must live in such
 * an activity.
 */
package com.lorvilia.mobikul.handlers

import android.app.Activity
import android.util.Patterns
import app.network.UserApi
import app.ui.listeners.ForgotPasswordDialog
import app.ui.listeners.LoginPromptDialog
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.LoginAndSignUpActivity
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.user.LoginFormModel
import com.lorvilia.mobikul.models.user.LoginResponseModel
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The login sheet's buttons: cancel, forgot password, sign in and sign up. A successful login keeps
 * the customer in AppSharedPref and returns to the screen that opened the login screen (RESULT_OK).
 */
class LoginBottomSheetHandler(val fragment: LoginPromptDialog) {

    fun onClickCancelBtn() {
        fragment.dismiss()
    }

    fun onClickForgotPassword(username: String) {
        // The dialog is shown through the same manager that holds this sheet and receives whatever
        // was typed as the username.
        ForgotPasswordDialog.newInstance(username).show(fragment.parentFragmentManager, ForgotPasswordDialog::class.java.simpleName)
    }

    fun onClickLogin(data: LoginFormModel?) {
        val binding = fragment.mContentViewBinding
        // Old errors are cleared first so that a corrected field does not keep the message from
        // the last attempt.
        binding.emailLayout.error = null
        binding.passwordLayout.error = null
        val email = data?.username?.trim() ?: ""
        val password = data?.password ?: ""
        if (email.isEmpty()) {
            binding.emailLayout.error = fragment.getString(R.string.email_address) + " " + fragment.getString(R.string.is_required)
            Utils.showShakeError(fragment.requireContext(), binding.emailLayout)
            return
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.emailLayout.error = fragment.getString(R.string.enter_a_valid) + " " + fragment.getString(R.string.email_address)
            Utils.showShakeError(fragment.requireContext(), binding.emailLayout)
            return
        }
        if (password.isEmpty()) {
            binding.passwordLayout.error = fragment.getString(R.string.password) + " " + fragment.getString(R.string.is_required)
            Utils.showShakeError(fragment.requireContext(), binding.passwordLayout)
            return
        }
        Utils.hideKeyboard(binding.root)
        // data is non-null here, since a null form already failed the email check; the trimmed
        // email is what goes to the server.
        data!!.username = email
        binding.setLoading(true)
        UserApi.login(fragment.requireContext(), data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LoginObserver(this))
    }

    fun onClickSignUp() {
        // The cast and the !! throw if the host is another activity or has no navigator set.
        fragment.dismiss()
        (fragment.requireActivity() as LoginAndSignUpActivity).mContentViewBinding.loginNavigator!!.showSecondaryDialog()
    }

    /** Keeps the customer the server answered with; their cart is found by their token from now on. */
    private fun onLoggedIn(response: LoginResponseModel) {
        val activity = fragment.requireActivity() as BaseActivity
        // These literal keys must match AppSharedPref's constants; quoteId 0 is what
        // AppSharedPref.getQuoteId reports as "0", meaning no cart.
        AppSharedPref.getSharedPreferenceEditor(activity, "customerPreference")
            .putBoolean("isLoggedIn", true)
            .putString("customerToken", response.customerToken)
            .putString("customerId", response.customerId)
            .putString("customerName", response.customerName)
            .putString("customerEmail", response.customerEmail)
            .putString("customerImageUrl", response.profileImage)
            .putString("customerBannerUrl", response.bannerImage)
            .putInt("quoteId", 0)
            .apply()
        activity.updateCartCount(response.cartCount)
        ToastHelper.showToast(activity, response.message)
        fragment.dismiss()
        // The result is set before finish so that the screen that started the login screen
        // receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    private class LoginObserver(private val handler: LoginBottomSheetHandler) :
        ApiObserver<LoginResponseModel>(handler.fragment.requireContext(), true) {

        override fun onNext(t: LoginResponseModel) {
            super.onNext(t)
            // Loading ends before the branch, so the form is usable again after either answer.
            handler.fragment.mContentViewBinding.setLoading(false)
            if (t.success) {
                handler.onLoggedIn(t)
            } else {
                // An unsuccessful answer leaves the sheet open and shows the server's message.
                ToastHelper.showToast(context, t.message)
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            handler.fragment.mContentViewBinding.setLoading(false)
            ToastHelper.showToast(context, NetworkHelper.getErrorMessage(context, e))
        }
    }
}
