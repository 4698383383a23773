package app.ui.handlers

import com.lorvilia.mobikul.helpers.AlertDialogHelper

/** Try again after the shipping step's data could not be sent: sends it again. */
class RetryCheckoutAction2(private val flow: CheckoutAddressFlow) : AlertDialogHelper.AlertDialogCallBack {
    override fun onPossitiveButtonClick() {
        flow.saveCheckoutData()
    }

    override fun onNegativeButtonClick() {}
}

/** Try again after the shop refused the shipping step's fields: sends them again as they are now. */
class RetryValidationAction(private val flow: CheckoutAddressFlow) : AlertDialogHelper.AlertDialogCallBack {
    override fun onPossitiveButtonClick() {
        flow.saveCheckoutData()
    }

    override fun onNegativeButtonClick() {}
}

/** Dismiss on the error dialog: the customer stays on the shipping step. */
object DismissErrorDialogAction : AlertDialogHelper.AlertDialogCallBack {
    override fun onPossitiveButtonClick() {}

    override fun onNegativeButtonClick() {}
}

/** Dismiss on the warning dialog: the customer stays on the shipping step to correct the fields. */
object DismissWarningDialogAction : AlertDialogHelper.AlertDialogCallBack {
    override fun onPossitiveButtonClick() {}

    override fun onNegativeButtonClick() {}
}
