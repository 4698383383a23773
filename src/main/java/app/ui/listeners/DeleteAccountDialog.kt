/*
 * Shows a dialog that back presses and outside taps cannot dismiss, and sets up its data binding
 * with loading off, an empty LoginFormModel and a DeleteAccountPresenter built around this dialog.
 * The binding field is lateinit, so it can only be read once onCreateView has run.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.user.LoginFormModel

import app.databinding.DeleteAccountBindingBase
import app.ui.handlers.DeleteAccountPresenter

class DeleteAccountDialog : DialogFragment() {
    lateinit var mContentViewBinding: DeleteAccountBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_delete_account_dialog, container, false)

        isCancelable = false

        mContentViewBinding.setLoading(false)
        mContentViewBinding.setFormModel(LoginFormModel())
        mContentViewBinding.setFragment(DeleteAccountPresenter(this))

        return mContentViewBinding.root
    }
}
