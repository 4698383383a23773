/*
 * Builds the login sheet's view from fragment_login_bottom_sheet and binds it to a new form model,
 * a not-loading flag and a LoginBottomSheetHandler holding this sheet, which does the work from
 * there.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.LoginBottomSheetBinding
import com.kgpedidos.android.R
import com.lorvilia.mobikul.handlers.LoginBottomSheetHandler
import com.lorvilia.mobikul.models.user.LoginFormModel

/** The login sheet of the login and sign-up screen: email, password, forgot password, sign up. */
class LoginPromptDialog : BaseBottomSheetFragment() {

    lateinit var mContentViewBinding: LoginBottomSheetBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_bottom_sheet, container, false)
        // A new LoginFormModel is made for each created view, so no form state carries over into a
        // re-created view.
        mContentViewBinding.setModel(LoginFormModel())
        mContentViewBinding.setLoading(false)
        mContentViewBinding.setHandler(LoginBottomSheetHandler(this))
        return mContentViewBinding.root
    }
}
