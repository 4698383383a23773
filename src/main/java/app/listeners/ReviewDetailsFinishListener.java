/*
 * Closes the review details screen from a dialog button by dismissing the dialog and then
 * finishing the activity; the button index is not read.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.ReviewDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewDetailsFinishListener implements DialogInterface.OnClickListener {

    public final ReviewDetailsActivity activity;

    public ReviewDetailsFinishListener(ReviewDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Throws if the activity reference is null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        activity.finish();
    }
}
