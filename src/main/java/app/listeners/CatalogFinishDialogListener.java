/*
 * Dialog button handler that closes the catalog screen. It dismisses the dialog, then finishes the
 * held catalog activity, in the same two steps as the catalog exit listener.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.CatalogActivity;

/**
 * Finish Catalog Dialog
 * @see CatalogActivity
 */
public final class CatalogFinishDialogListener implements DialogInterface.OnClickListener {

    public final CatalogActivity activity;

    public CatalogFinishDialogListener(CatalogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The order is dismiss, then finish; the which argument is ignored, so any button it is
        // bound to acts the same.
        dialog.dismiss();
        activity.finish();
    }
}
