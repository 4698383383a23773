/*
 * Dialog button listener that closes the dialog and finishes the checkout activity.
 */
package app.ui.handlers

import android.content.DialogInterface

import com.lorvilia.mobikul.activities.CheckoutActivity

class CheckoutExitListener(val fragment: CheckoutPresenter) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
        (fragment.mFragmentContext.context as CheckoutActivity).finish()
    }
}
