/*
 * Handler with no state that only closes its dialog, so one shared INSTANCE is enough for every
 * dialog that uses it.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class CouponDialogDismissListener implements DialogInterface.OnClickListener {
    public static final CouponDialogDismissListener INSTANCE = new CouponDialogDismissListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
