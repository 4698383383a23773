/*
 * Resets the advanced search from a dialog button: the dialog is dismissed and the activity's
 * resetSearch is then invoked, whatever button index arrives.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.AdvancedSearchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AdvancedSearchResetListener implements DialogInterface.OnClickListener {

    public final AdvancedSearchActivity activity;

    public AdvancedSearchResetListener(AdvancedSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        // The dialog closes before the reset starts.
        dialogInterface.dismiss();
        activity.resetSearch();
    }

}
