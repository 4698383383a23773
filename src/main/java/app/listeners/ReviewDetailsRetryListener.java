/*
 * Retries on the review details screen from a dialog button: the dialog is dismissed and then the
 * activity's retry runs, whatever button index is given.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.ReviewDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewDetailsRetryListener implements DialogInterface.OnClickListener {

    public final ReviewDetailsActivity activity;

    public ReviewDetailsRetryListener(ReviewDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        // The dialog closes before retry is called.
        dialogInterface.dismiss();
        activity.retry();
    }

}
