/*
 * Stateless handler that only closes the dialog it is attached to, so the one shared INSTANCE can
 * serve any number of dialogs.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class CategoryDialogDismissListener implements DialogInterface.OnClickListener {
    public static final CategoryDialogDismissListener INSTANCE = new CategoryDialogDismissListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
