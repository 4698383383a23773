/*
 * Dialog button handler for the catalog screen. A click dismisses the dialog and then finishes the
 * held catalog activity, so the user leaves the catalog page.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.CatalogActivity;

/**
 * Dialog Exit Listener for the Catalog page
 * @see CatalogActivity
 */
public final class CatalogExitDialogListener implements DialogInterface.OnClickListener {
    public final CatalogActivity activity;

    public CatalogExitDialogListener(CatalogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Closing the dialog before finishing keeps it from staying on screen while the activity
        // is being torn down.
        dialog.dismiss();
        activity.finish();
    }
}
