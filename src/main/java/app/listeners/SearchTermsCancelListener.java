/*
 * Closes the search terms screen from a dialog button by dismissing the dialog and then finishing
 * the activity, whatever button index is passed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.SearchTermsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTermsCancelListener implements DialogInterface.OnClickListener {

    public final SearchTermsActivity activity;

    public SearchTermsCancelListener(SearchTermsActivity activity) {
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
