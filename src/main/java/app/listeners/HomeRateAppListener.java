/*
 * Opens the app's own store details page from a dialog button, after dismissing the dialog.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lorvilia.mobikul.activities.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeRateAppListener implements DialogInterface.OnClickListener {

    public final HomeActivity activity;

    public HomeRateAppListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        // The address is built from the running package name; request code 1014 comes back in the
        // activity's result callback, and if no app can handle the view intent the call throws.
        activity.startActivityForResult(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())),
                1014);
    }
}
