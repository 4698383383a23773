/*
 * Dialog button handler for the sub category screen. It dismisses the dialog and then calls
 * callApi, the same steps as the reload listener, to fetch the data again.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.SubCategoryActivity;

/**
 * Dismisses the dialog and fetches the sub category again
 */
public final class SubCategoryRetryDialogListener implements DialogInterface.OnClickListener {

    public final SubCategoryActivity activity;

    public SubCategoryRetryDialogListener(SubCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.callApi();
    }
}
