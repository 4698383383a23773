/*
 * Dialog button handler on the review list that dismisses the dialog, lowers the activity's item
 * count by one and then refreshes the list.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.MyReviewListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MyReviewDeleteListener implements DialogInterface.OnClickListener {
    public final MyReviewListActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MyReviewListActivity myReviewListActivity = this.activity;
        Intrinsics.checkNotNullParameter(myReviewListActivity, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        // The count drops before refreshList runs, so the refresh sees the lowered value.
        myReviewListActivity.itemCount--;
        myReviewListActivity.refreshList();
    }

    public MyReviewDeleteListener(MyReviewListActivity myReviewListActivity) {
        this.activity = myReviewListActivity;
    }
}
