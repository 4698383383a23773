package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.MyOrdersActivity;

/**
 * Dismisses the dialog and loads the current page of orders again
 * @see MyOrdersActivity
 * @see MyOrdersRetryDialogListener
 */
public final class MyOrdersDismissRetryListener implements DialogInterface.OnClickListener {

    public final MyOrdersActivity activity;

    public MyOrdersDismissRetryListener(MyOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Lowered before callApi, so callApi sees the lower page number. Repeated presses lower it
        // once per press.
        activity.pageNumber--;
        activity.callApi();
    }
}
