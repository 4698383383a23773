package app.ui.listeners

import android.content.DialogInterface
import com.lorvilia.mobikul.activities.CheckoutActivity

class CheckoutDialogClickListener(private val fragment: CheckoutFragment) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        // The context must be a CheckoutActivity, or the cast throws; closeOnBack decides between
        // finishing and popBackStack().
        if ((fragment.context as CheckoutActivity).closeOnBack)
            (fragment.context as CheckoutActivity).finish()
        else
            (fragment.context as CheckoutActivity).supportFragmentManager.popBackStack()
    }
}
