/*
 * Dialog button handler that closes the dialog and finishes the CMS page activity; it behaves the
 * same as the exit handler for that screen.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.CmsPageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CmsPageCloseListener implements DialogInterface.OnClickListener {
    public final CmsPageActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity2 = this.activity;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        // Dismissed before finish so no dialog window outlives the activity.
        dialogInterface.dismiss();
        activity2.finish();
    }

    public CmsPageCloseListener(CmsPageActivity cmsPageActivity) {
        this.activity = cmsPageActivity;
    }
}
