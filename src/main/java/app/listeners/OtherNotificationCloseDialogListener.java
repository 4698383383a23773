/*
 * Dialog button handler for OtherNotificationActivity that dismisses its dialog and then finishes
 * the activity, leaving that screen. The button index passed in is ignored.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.OtherNotificationActivity;

public final class OtherNotificationCloseDialogListener implements DialogInterface.OnClickListener {
    public final OtherNotificationActivity activity;
    
    public OtherNotificationCloseDialogListener(final OtherNotificationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final OtherNotificationActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        // The dialog is dismissed first, so it is closed before the activity that owns it
        // finishes.
        dialogInterface.dismiss();
        activity.finish();
    }
}
