/*
 * Dialog button handler that dismisses its dialog and then finishes the held SplashScreenActivity,
 * closing the splash screen; the button index is ignored.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.SplashScreenActivity;

public final class SplashScreenExitDialogListener implements DialogInterface.OnClickListener {
    public final SplashScreenActivity activity;
    
    public SplashScreenExitDialogListener(final SplashScreenActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final SplashScreenActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        // Dismissing first keeps the dialog from staying attached to the activity while finish()
        // tears that activity down.
        dialogInterface.dismiss();
        activity.finish();
    }
}
