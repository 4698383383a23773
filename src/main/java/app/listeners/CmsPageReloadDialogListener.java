/*
 * Dialog button handler for the CMS page screen. A click dismisses the dialog and then calls the
 * activity's callApi, which starts the page load again.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.CmsPageActivity;

/**
 * Reload Dialog Listener for {@link CmsPageActivity}
 */
public final class CmsPageReloadDialogListener implements DialogInterface.OnClickListener {

    public final CmsPageActivity activity;

    public CmsPageReloadDialogListener(CmsPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog goes away before the new request starts, so the reload is not started beneath
        // an open dialog.
        dialog.dismiss();
        activity.callApi();
    }
}
