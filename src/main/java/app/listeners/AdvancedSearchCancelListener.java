/*
 * Ends the advanced search screen from a dialog button by dismissing the dialog and then finishing
 * the activity; the button index is not used.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.AdvancedSearchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AdvancedSearchCancelListener implements DialogInterface.OnClickListener {

    public final AdvancedSearchActivity activity;

    public AdvancedSearchCancelListener(AdvancedSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Throws if the activity reference is null, before the dialog is dismissed.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        activity.finish();
    }

}
