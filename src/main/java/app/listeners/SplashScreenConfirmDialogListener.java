package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.SplashScreenActivity;

import app.databinding.LottieLoaderBinding;

/**
 * Dialog button that retries start-up by showing the loader and calling proceed.
 */
public final class SplashScreenConfirmDialogListener implements DialogInterface.OnClickListener {
    public final SplashScreenActivity activity;
    
    public SplashScreenConfirmDialogListener(final SplashScreenActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final SplashScreenActivity activity = this.activity;
        final int tag = SplashScreenActivity.TAG;
        l.n.c.i_2.e(activity, "this$0");
        l.n.c.i_2.e(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        final LottieLoaderBinding binding = activity.contentBinding;
        if (binding != null) {
            // Loading is switched on before proceed, so the loader is already up while proceed
            // runs.
            binding.setLoading(Boolean.TRUE);
            activity.proceed();
            return;
        }
        // This path is reached only when contentBinding is null. It ends in an exception, and
        // proceed is never called.
        l.n.c.i_2.m("mContentViewBinding");
        throw null;
    }
}
