/*
 * When run, shows a log-out dialog with the logout warning text. The confirm button goes to
 * LogoutConfirmListener with the holder and activity, and cancel goes to the shared
 * DismissDialogListener.
 */
package app.ui.handlers

import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import app.ui.listeners.DismissDialogListener

class LogoutRunnable(val owner: MenuFragmentHolder) : Runnable {
    override fun run() {
        // The activity is read now, while the fragment is attached, and passed to the confirm
        // listener.
        val fragment = owner.fragment.requireActivity()
        AlertDialogHelper.showNewCustomDialog(
            owner.fragment.context as BaseActivity,
            owner.fragment.getString(R.string.log_out),
            owner.fragment.getString(R.string.logout_warning),
            false,
            owner.fragment.getString(R.string.log_out),
            LogoutConfirmListener(owner, fragment),
            owner.fragment.getString(R.string.cancel),
            DismissDialogListener.INSTANCE
        )
    }
}
