/*
 * Handles a dialog button on the other-notifications screen. It closes the dialog and then reloads
 * through the activity's refreshNotifications. The index of the pressed button is not used, so all
 * buttons wired here reload.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.OtherNotificationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OtherNotificationRefreshListener implements DialogInterface.OnClickListener {

    public final OtherNotificationActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        this.activity.refreshNotifications();
    }

    public OtherNotificationRefreshListener(OtherNotificationActivity otherNotificationActivity) {
        this.activity = otherNotificationActivity;
    }
}
