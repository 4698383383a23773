/*
 * Handles a dialog button on the splash screen. It closes the dialog, switches the content
 * binding's loading flag on and then calls showContent, so loading is shown before the content
 * step starts.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.SplashScreenActivity;

import app.databinding.LottieLoaderBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SplashScreenContentShowListener implements DialogInterface.OnClickListener {

    public final SplashScreenActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        LottieLoaderBinding binding = this.activity.mContentViewBinding;
        if (binding != null) {
            binding.setLoading(Boolean.TRUE);
            this.activity.showContent();
            return;
        }
        // Reached only when mContentViewBinding was never assigned. This call throws, so the throw
        // null after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("mContentViewBinding");
        throw null;
    }

    public SplashScreenContentShowListener(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }
}
