/*
 * Dismisses the dialog it is attached to, whichever button was pressed; holding no state, the one
 * shared INSTANCE can serve any number of dialogs.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE;

    static {
        DismissDialogListener dismissDialogListener = new DismissDialogListener();
        INSTANCE = dismissDialogListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n2) {
        dialogInterface.dismiss();
    }
}
