/*
 * Dialog button handler on the splash screen. It dismisses its dialog, turns on the loading state
 * of the Lottie loader binding, and then calls proceed on SplashScreenActivity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.SplashScreenActivity;

import app.databinding.LottieLoaderBinding;

public final class SplashScreenConfirmDialogListener implements DialogInterface.OnClickListener {
    public final SplashScreenActivity activity;
    
    public SplashScreenConfirmDialogListener(final SplashScreenActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final SplashScreenActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        // The binding is read once into a local, so the null check and both following uses see the
        // same object.
        final LottieLoaderBinding binding = activity.mContentViewBinding;
        if (binding != null) {
            // setLoading comes before proceed, so the loader already reports loading when proceed
            // runs.
            binding.setLoading(Boolean.TRUE);
            activity.proceed();
            return;
        }
        // This path is reached only when mContentViewBinding is null. It ends in an exception, and
        // proceed is never called.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mContentViewBinding");
        throw null;
    }
}
