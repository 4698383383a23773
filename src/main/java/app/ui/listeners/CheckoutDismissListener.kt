/*
 * Dialog button handler that dismisses the dialog, then finishes the fragment's host, which must
 * be a CheckoutActivity.
 */
package app.ui.listeners

import android.content.DialogInterface
import com.lorvilia.mobikul.activities.CheckoutActivity

class CheckoutDismissListener(val fragment: CheckoutFragment): DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        (fragment.context as CheckoutActivity).finish()
    }
}
