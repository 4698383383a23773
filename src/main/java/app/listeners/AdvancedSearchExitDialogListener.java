/*
 * Dialog button handler that dismisses its dialog and then finishes the held
 * AdvancedSearchActivity, closing that screen; the button index passed in is ignored.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.AdvancedSearchActivity;

public final class AdvancedSearchExitDialogListener implements DialogInterface.OnClickListener {
    public final AdvancedSearchActivity activity;
    
    public AdvancedSearchExitDialogListener(final AdvancedSearchActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final AdvancedSearchActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        // The dialog is dismissed before finish() so it is not left attached to an activity that
        // is being torn down.
        dialogInterface.dismiss();
        activity.finish();
    }
}
