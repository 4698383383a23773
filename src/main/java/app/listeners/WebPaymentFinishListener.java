/*
 * Dialog button handler on the web payment screen that dismisses the dialog and then calls the
 * activity's handlePaymentDenied, for any button index.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.WebPaymentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebPaymentFinishListener implements DialogInterface.OnClickListener {
    public final WebPaymentActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        WebPaymentActivity webPaymentActivity = this.activity;
        // Both checks throw NullPointerException on null input, so handlePaymentDenied is not
        // called then.
        Intrinsics.checkNotNullParameter(webPaymentActivity, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        webPaymentActivity.handlePaymentDenied();
    }

    public WebPaymentFinishListener(WebPaymentActivity webPaymentActivity) {
        this.activity = webPaymentActivity;
    }
}
