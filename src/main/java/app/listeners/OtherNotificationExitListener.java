/*
 * Handles a dialog button on the other-notifications screen by closing the dialog and then
 * finishing that activity. The button index is never read, so any button using this listener
 * leaves the screen.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.OtherNotificationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OtherNotificationExitListener implements DialogInterface.OnClickListener {
    public final OtherNotificationActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        this.activity.finish();
    }

    public OtherNotificationExitListener(OtherNotificationActivity otherNotificationActivity) {
        this.activity = otherNotificationActivity;
    }
}
