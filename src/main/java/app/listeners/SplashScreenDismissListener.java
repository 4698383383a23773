/*
 * Dialog button handler that only closes its dialog. It keeps no state, so the single shared
 * instance can serve any number of dialogs.
 */
package app.listeners;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class SplashScreenDismissListener implements DialogInterface.OnClickListener {
    public static final SplashScreenDismissListener instance = new SplashScreenDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
    }

    public SplashScreenDismissListener() {
    }
}
