/*
 * Closes the order details screen from a dialog button by dismissing the dialog and then finishing
 * the activity, whatever button index is passed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.OrderDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailsCancelListener implements DialogInterface.OnClickListener {

    public final OrderDetailsActivity activity;

    public OrderDetailsCancelListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Throws if no activity was supplied.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        activity.finish();
    }

}
