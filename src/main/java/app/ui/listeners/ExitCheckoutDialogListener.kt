/*
 * Confirm handler for an exit-checkout dialog: it dismisses the dialog and finishes the checkout
 * activity outright, without looking at any back stack.
 */
package app.ui.listeners

import android.content.DialogInterface
import com.lorvilia.mobikul.activities.CheckoutActivity

class ExitCheckoutDialogListener(private val fragment: CheckoutFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
        (fragment.context as CheckoutActivity).finish()
    }
}
