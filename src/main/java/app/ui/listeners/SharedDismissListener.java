/*
 * Stateless handler that only dismisses its dialog, so the single shared INSTANCE can be attached
 * to any number of dialogs.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class SharedDismissListener implements DialogInterface.OnClickListener {
    public static final SharedDismissListener INSTANCE = new SharedDismissListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
