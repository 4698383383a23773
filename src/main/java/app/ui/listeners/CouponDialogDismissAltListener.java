/*
 * Stateless handler that just dismisses the dialog it is attached to, so the single shared
 * INSTANCE can be reused by any dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class CouponDialogDismissAltListener implements DialogInterface.OnClickListener {
    public static final CouponDialogDismissAltListener INSTANCE = new CouponDialogDismissAltListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
