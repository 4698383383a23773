/*
 * Dialog button handler that dismisses its dialog and then finishes the held
 * OtherNotificationActivity, so choosing it closes the notification screen. The button index is
 * not read.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.OtherNotificationActivity;

public final class OtherNotificationExitDialogListener implements DialogInterface.OnClickListener {
    public final OtherNotificationActivity activity;
    
    public OtherNotificationExitDialogListener(final OtherNotificationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final OtherNotificationActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        // The dismiss comes before finish(), so the dialog is not left open on an activity that is
        // shutting down.
        dialogInterface.dismiss();
        activity.finish();
    }
}
