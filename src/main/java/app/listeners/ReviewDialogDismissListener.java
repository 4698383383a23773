/*
 * Dialog button handler for the review details screen. It dismisses the dialog and then calls the
 * activity's onDialogButtonClicked, so the activity's follow-up runs after the dialog is closed.
 * The button index is ignored.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.ReviewDetailsActivity;

public final class ReviewDialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * Constructor.
     */
    public ReviewDialogDismissListener(final ReviewDetailsActivity $reviewDetailsActivity) {
        this.$reviewDetailsActivity = $reviewDetailsActivity;
    }

    public final ReviewDetailsActivity $reviewDetailsActivity;

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int i) {
        ReviewDetailsActivity $reviewDetailsActivity = ReviewDialogDismissListener.this.$reviewDetailsActivity;
        dialogInterface.dismiss();
        $reviewDetailsActivity.onDialogButtonClicked();
    }
}
