/*
 * Fills the email field from the argument. On send, it checks the trimmed address and, if it
 * passes, calls forgotPassword with the store and website ids. The reply goes to a
 * ForgotPasswordSubscriber holding a ForgotPasswordHolder for this dialog. Cancel only dismisses.
 */
package app.ui.listeners

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.FragmentForgotPasswordDialogBinding
import app.ui.handlers.ForgotPasswordHolder
import app.ui.handlers.ForgotPasswordSubscriber
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.user.SignInForgetPasswordData
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Asks for the account's email and has the server send a password reset link to it; the email
 * typed on the login sheet is filled in. The reply is shown as a toast (ForgotPasswordSubscriber).
 */
class ForgotPasswordDialog : DialogFragment() {

    companion object {
        fun newInstance(email: String?): ForgotPasswordDialog = ForgotPasswordDialog().apply {
            arguments = Bundle().apply { putString("email", email) }
        }
    }

    lateinit var binding: FragmentForgotPasswordDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password_dialog, container, false)
        // A missing email argument becomes an empty field.
        binding.setForgetPasswordData(SignInForgetPasswordData().apply { email = arguments?.getString("email") ?: "" })
        binding.setForgetPasswordHandler(ForgotPasswordHolder(this))
        // The loader is turned on in sendResetLink, and nothing in this file turns it off again.
        binding.setShowLoader(false)
        binding.sendButton.setOnClickListener { sendResetLink() }
        binding.cancelButton.setOnClickListener { dismiss() }
        return binding.root
    }

    private fun sendResetLink() {
        val email = binding.emailField.text.toString().trim()
        // The trimmed value is written back to the bound model.
        binding.mForgetPasswordData.email = email
        // Any earlier error is cleared first, so a corrected address loses its message.
        binding.emailLayout.error = null
        // An empty field shows the required message and shakes; no request is made.
        if (email.isEmpty()) {
            binding.emailLayout.error = getString(R.string.email_address) + " " + getString(R.string.is_required)
            Utils.showShakeError(requireContext(), binding.emailLayout)
            return
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.emailLayout.error = getString(R.string.enter_a_valid) + " " + getString(R.string.email_address)
            Utils.showShakeError(requireContext(), binding.emailLayout)
            return
        }
        Utils.hideKeyboard(binding.emailField)
        binding.setShowLoader(true)
        ApiClient.getClient()!!.create(ApiDetails::class.java)
            .forgotPassword(AppSharedPref.getStoreId(requireContext()), AppSharedPref.getWebsiteId(requireContext()), email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ForgotPasswordSubscriber(ForgotPasswordHolder(this), requireContext()))
    }
}
