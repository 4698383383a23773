/*
 * Dialog button handler for the review list screen. A click dismisses the dialog and then finishes
 * the held review list activity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.MyReviewListActivity;

public final class MyReviewExitDialogListener implements DialogInterface.OnClickListener {

    public final MyReviewListActivity activity;

    public MyReviewExitDialogListener(MyReviewListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
