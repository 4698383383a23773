/*
 * Second dialog button handler for the downloadable products list with the same steps: close the
 * dialog, move page back by one, then call loadPage. The button index plays no part.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.MyDownloadableProductsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MyDownloadableProductsDecrementRefreshListener2 implements DialogInterface.OnClickListener {

    public final MyDownloadableProductsActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        // The order matters: loadPage runs only after page has dropped, so a page of 5 is loaded
        // as 4.
        this.activity.page--;
        this.activity.loadPage();
    }

    public MyDownloadableProductsDecrementRefreshListener2(MyDownloadableProductsActivity myDownloadableProductsActivity) {
        this.activity = myDownloadableProductsActivity;
    }
}
