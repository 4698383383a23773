/*
 * Dismisses a dialog on the order details screen and leaves the screen only when no order details
 * are loaded.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.OrderDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailsFinishListener implements DialogInterface.OnClickListener {

    public final OrderDetailsActivity activity;

    public OrderDetailsFinishListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        // With details already bound, the screen stays open and shows them; only a missing order
        // ends it.
        if (activity.binding().orderDetails == null) {
            activity.finish();
        }
    }
}
