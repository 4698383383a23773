/*
 * Handles a dialog button on the downloadable products screen. It closes the dialog and then
 * finishes the activity, so the user leaves that screen. The button index is ignored, and every
 * button wired to it acts alike.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.MyDownloadableProductsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MyDownloadableProductsExitListener implements DialogInterface.OnClickListener {

    public final MyDownloadableProductsActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        this.activity.finish();
    }

    public MyDownloadableProductsExitListener(MyDownloadableProductsActivity myDownloadableProductsActivity) {
        this.activity = myDownloadableProductsActivity;
    }
}
