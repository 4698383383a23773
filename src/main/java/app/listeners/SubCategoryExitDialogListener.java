package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.SubCategoryActivity;

/**
 * Dialog button handler for the sub category screen. A click dismisses the dialog and then
 * finishes the held sub category activity.
 */
public final class SubCategoryExitDialogListener implements DialogInterface.OnClickListener {
    public final SubCategoryActivity activity;

    public SubCategoryExitDialogListener(SubCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
