/*
 * Dialog button handler for the review list screen. A click dismisses the dialog, moves pageNumber
 * back by one, and loads the list again through callApi.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.MyReviewListActivity;

public final class MyReviewRetryDialogListener implements DialogInterface.OnClickListener {

    public final MyReviewListActivity activity;

    public MyReviewRetryDialogListener(MyReviewListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The page number is lowered before the request is made, for example from 2 to 1, so
        // callApi starts from the lowered value.
        activity.pageNumber--;
        activity.callApi();
    }
}
