/*
 * Dialog button handler that dismisses its dialog and then finishes the held SearchTermsActivity,
 * closing that screen; the button index is not used.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.SearchTermsActivity;

public final class SearchTermsExitDialogListener implements DialogInterface.OnClickListener {
    public final SearchTermsActivity activity;
    
    public SearchTermsExitDialogListener(final SearchTermsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final SearchTermsActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        // The dialog is dismissed before finish() so it is not left attached to an activity being
        // torn down.
        dialogInterface.dismiss();
        activity.finish();
    }
}
