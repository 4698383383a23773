/*
 * Shared, stateless dialog button handler whose only action is to dismiss the dialog. The single
 * INSTANCE is built once in the static initializer and reused by every caller.
 */
package app.listeners;

import android.content.DialogInterface;

public final class HomeDismissDialogListener implements DialogInterface.OnClickListener {
    public static final HomeDismissDialogListener INSTANCE;
    
    static {
        INSTANCE = new HomeDismissDialogListener();
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
    }
}
