/*
 * Dialog button handler for the splash screen. A click dismisses the dialog and opens the Play
 * Store listing for the app's own package through a VIEW intent. The intent is started for a
 * result, so the splash activity gets the return under request code 1014.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lorvilia.mobikul.activities.SplashScreenActivity;

/**
 * The redirect to PlayStore Dialog Listener
 */
public final class PlayStoreRedirectListener implements DialogInterface.OnClickListener {
    public final SplashScreenActivity activity;

    public PlayStoreRedirectListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The listing address is built from getPackageName, so it always points at the package
        // that is actually installed.
        activity.startActivityForResult(new Intent("android.intent.action.VIEW",
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())), 1014);
    }
}
