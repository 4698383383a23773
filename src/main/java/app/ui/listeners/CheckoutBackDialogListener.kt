/*
 * Confirm handler for a leave-checkout dialog. After the dialog is dismissed, the checkout
 * activity either finishes entirely or pops one fragment off its back stack, depending on
 * mFinishOnBack.
 */
package app.ui.listeners

import android.content.DialogInterface
import com.lorvilia.mobikul.activities.CheckoutActivity

class CheckoutBackDialogListener(private val fragment: CheckoutFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
        (fragment.context as CheckoutActivity).apply {
            if (mFinishOnBack) {
                finish()
            } else {
                supportFragmentManager.popBackStack()
            }
        }
    }
}
