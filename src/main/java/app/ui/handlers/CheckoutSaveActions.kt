package app.ui.handlers

import com.lorvilia.mobikul.helpers.AlertDialogHelper

/** Try again after the shipping step's data could not be sent or was refused: sends it again as it is now. */
class RetryCheckoutAction2(private val flow: CheckoutAddressFlow) : AlertDialogHelper.AlertDialogCallBack {
    override fun onPossitiveButtonClick() {
        flow.saveCheckoutData()
    }

    override fun onNegativeButtonClick() {}
}

/** Dismiss on the error or warning dialog: the customer stays on the shipping step. */
object DismissErrorDialogAction : AlertDialogHelper.AlertDialogCallBack {
    override fun onPossitiveButtonClick() {}

    override fun onNegativeButtonClick() {}
}
