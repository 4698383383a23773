package app.ui.listeners;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog button handler that closes the dialog, then resets the review fragment. The which
 * argument is ignored, so every button acts alike.
 */
public final class ResetDialogListener implements DialogInterface.OnClickListener {
    public final ReviewFragment this$0;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ReviewFragment reviewFragment = this.this$0;
        Intrinsics.checkNotNullParameter(reviewFragment, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        reviewFragment.reset();
    }

    public ResetDialogListener(ReviewFragment reviewFragment) {
        this.this$0 = reviewFragment;
    }
}
