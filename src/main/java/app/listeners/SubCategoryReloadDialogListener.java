/*
 * Dialog button handler for the sub category screen. A click dismisses the dialog and calls
 * callApi to load the page again, without touching any page counter.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.SubCategoryActivity;

/**
 * Dismisses the dialog and loads the sub category page again
 */
public final class SubCategoryReloadDialogListener implements DialogInterface.OnClickListener {

    public final SubCategoryActivity activity;

    public SubCategoryReloadDialogListener(SubCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.callApi();
    }
}
