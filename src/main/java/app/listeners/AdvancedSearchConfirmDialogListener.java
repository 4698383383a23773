/*
 * Dialog button handler that dismisses the dialog it belongs to and then has the held
 * AdvancedSearchActivity run its search; the button index is ignored.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.AdvancedSearchActivity;

public final class AdvancedSearchConfirmDialogListener implements DialogInterface.OnClickListener {
    public final AdvancedSearchActivity activity;
    
    public AdvancedSearchConfirmDialogListener(final AdvancedSearchActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final AdvancedSearchActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        // The dialog is closed before search() is called, so it is already gone when the search
        // call runs.
        dialogInterface.dismiss();
        activity.search();
    }
}
