package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.MyOrdersActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog button handler that always closes the dialog but leaves the orders screen only in one
 * state.
 */
public final class MyOrdersExitListener implements DialogInterface.OnClickListener {

    public final MyOrdersActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        // Only a status of 2 finishes the screen. Any other status keeps the user on the orders
        // list, and the next scroll asks for the failed page again.
        if (this.activity.status == 2) {
            this.activity.finish();
        } else {
            this.activity.pageNumber--;
        }
    }

    public MyOrdersExitListener(MyOrdersActivity myOrdersActivity) {
        this.activity = myOrdersActivity;
    }
}
