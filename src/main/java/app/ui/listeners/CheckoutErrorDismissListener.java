/*
 * Handles the button on a checkout address error dialog. After closing the dialog, it logs the
 * user out and returns home when the response's otherError is "customerNotExist". Otherwise it
 * asks the CheckoutFragment to load address info again.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import com.lorvilia.mobikul.helpers.Utils;
import com.lorvilia.mobikul.models.checkout.CheckoutAddressInfoResponseModel;

public final class CheckoutErrorDismissListener implements DialogInterface.OnClickListener {
    /**
     * Response whose otherError value picks the action. It is fixed when the listener is built.
     */
    public final CheckoutAddressInfoResponseModel checkoutAddressInfoResponseModel;
    public final CheckoutFragment fragment;

    public CheckoutErrorDismissListener(CheckoutAddressInfoResponseModel checkoutAddressInfoResponseModel, CheckoutFragment shippingInfoFragment) {
        this.checkoutAddressInfoResponseModel = checkoutAddressInfoResponseModel;
        this.fragment = shippingInfoFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Intrinsics.areEqual compares null safely, so a null otherError takes the reload branch
        // instead of throwing.
        if (Intrinsics.areEqual(checkoutAddressInfoResponseModel.getOtherError(), "customerNotExist")) {
            Utils.Companion companion = Utils.Companion;
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when the button is pressed.
            Context context = fragment.requireContext();
            companion.logoutAndGoToHome(context);
        } else {
            // Any other error closes the dialog and repeats the fragment's request through
            // loadAddressInfo.
            fragment.loadAddressInfo();
        }
    }
}
