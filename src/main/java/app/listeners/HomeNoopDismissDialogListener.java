/*
 * Shared, stateless dialog button handler that only dismisses the dialog it is attached to. Its
 * one INSTANCE is created in the static initializer and reused, since it holds no state.
 */
package app.listeners;

import android.content.DialogInterface;

public final class HomeNoopDismissDialogListener implements DialogInterface.OnClickListener {
    public static final HomeNoopDismissDialogListener INSTANCE;
    
    static {
        INSTANCE = new HomeNoopDismissDialogListener();
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
    }
}
