/*
 * Dialog button handler that dismisses its dialog and asks the held OtherNotificationActivity to
 * load its notifications again; the button index is ignored.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.OtherNotificationActivity;

public final class OtherNotificationRefreshDialogListener implements DialogInterface.OnClickListener {
    public final OtherNotificationActivity activity;
    
    public OtherNotificationRefreshDialogListener(final OtherNotificationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final OtherNotificationActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        // The dialog is closed first, so it is off screen before loadNotifications starts its
        // reload of the notification list.
        dialogInterface.dismiss();
        activity.loadNotifications();
    }
}
