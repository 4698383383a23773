/*
 * Dialog button handler that dismisses the dialog, then starts the login/sign-up intent from the
 * application through the presenter's fragment.
 */
package app.ui.handlers

import android.content.DialogInterface
import com.lorvilia.mobikul.helpers.MobikulApplication

class LogoutClickListener(val owner: WishListPresenter) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        owner.fragment.requireActivity().application.run {
            (this as MobikulApplication)
                .getLoginAndSignUpActivity(owner.fragment.requireContext())
                .let(owner.fragment::startActivity)
        }
    }

}
