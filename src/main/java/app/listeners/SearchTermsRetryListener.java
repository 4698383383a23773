/*
 * Retries on the search terms screen from a dialog button: the dialog is dismissed and the
 * activity's retry is then called, ignoring the button index.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.SearchTermsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTermsRetryListener implements DialogInterface.OnClickListener {

    public final SearchTermsActivity activity;

    public SearchTermsRetryListener(SearchTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        // The dialog closes before retry starts.
        dialogInterface.dismiss();
        activity.retry();
    }

}
