/*
 * Handles a dialog button on the catalog screen. It closes the dialog, lowers the activity's
 * pendingRequests counter by one and then reloads through refreshCatalog. The button index is not
 * read.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.CatalogActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogDismissAndRefreshListener implements DialogInterface.OnClickListener {

    public final CatalogActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        // The decrement runs before refreshCatalog, so the reload already sees the lowered count.
        this.activity.pendingRequests--;
        this.activity.refreshCatalog();
    }

    public CatalogDismissAndRefreshListener(CatalogActivity catalogActivity) {
        this.activity = catalogActivity;
    }
}
