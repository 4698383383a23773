package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.CatalogActivity;

/**
 * Dismisses the dialog and loads the current page of the catalog again
 */
public final class CatalogRetryDialogListener implements DialogInterface.OnClickListener {

    public final CatalogActivity activity;

    public CatalogRetryDialogListener(CatalogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Lowered before callApi, so callApi sees the lower page number. Each retry lowers it
        // again.
        activity.pageNumber--;
        activity.callApi();
    }
}
