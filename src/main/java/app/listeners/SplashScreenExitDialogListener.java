package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.SplashScreenActivity;

/**
 * Dialog button that dismisses the dialog before finishing, so it is not left attached to the
 * closing splash activity.
 */
public final class SplashScreenExitDialogListener implements DialogInterface.OnClickListener {
    public final SplashScreenActivity activity;
    
    public SplashScreenExitDialogListener(final SplashScreenActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final SplashScreenActivity activity = this.activity;
        final int tag = SplashScreenActivity.TAG;
        l.n.c.i_2.e(activity, "this$0");
        l.n.c.i_2.e(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        activity.finish();
    }
}
