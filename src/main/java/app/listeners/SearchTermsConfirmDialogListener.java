/*
 * Dialog button handler that dismisses its dialog and then has the held SearchTermsActivity run
 * its search; the button index passed in is ignored.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.SearchTermsActivity;

public final class SearchTermsConfirmDialogListener implements DialogInterface.OnClickListener {
    public final SearchTermsActivity activity;
    
    public SearchTermsConfirmDialogListener(final SearchTermsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final SearchTermsActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        // The dialog is closed before search() so it is no longer showing when the search call
        // runs.
        dialogInterface.dismiss();
        activity.search();
    }
}
