/*
 * Handles a dialog button on the catalog screen. It closes the dialog and reloads through
 * refreshCatalog. Unlike the handler that also lowers pendingRequests, it leaves that counter
 * untouched.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.CatalogActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogDismissListener implements DialogInterface.OnClickListener {

    public final CatalogActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        this.activity.refreshCatalog();
    }

    public CatalogDismissListener(CatalogActivity catalogActivity) {
        this.activity = catalogActivity;
    }
}
