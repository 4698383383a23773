/*
 * Dialog button handler that closes the dialog and reloads the page of the CMS page activity it
 * was built with.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.CmsPageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CmsPageReloadListener implements DialogInterface.OnClickListener {
    public final CmsPageActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CmsPageActivity cmsPageActivity = this.activity;
        // Throws NullPointerException for a null activity or dialog, so the reload is skipped in
        // that case.
        Intrinsics.checkNotNullParameter(cmsPageActivity, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        cmsPageActivity.reloadPage();
    }

    public CmsPageReloadListener(CmsPageActivity cmsPageActivity) {
        this.activity = cmsPageActivity;
    }
}
