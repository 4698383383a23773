/*
 * Dialog button handler for the orders list screen. A click dismisses the dialog, steps the
 * activity's pageNumber back by one, and calls callApi to load the list again.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.MyOrdersActivity;

/**
 * @see MyOrdersActivity
 */
public final class MyOrdersRetryDialogListener implements DialogInterface.OnClickListener {

    public final MyOrdersActivity activity;

    public MyOrdersRetryDialogListener(MyOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The decrement happens before callApi runs; with pageNumber at 3, callApi starts with it
        // at 2.
        activity.pageNumber--;
        activity.callApi();
    }
}
