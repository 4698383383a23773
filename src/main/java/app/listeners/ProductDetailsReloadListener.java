/*
 * Dialog button handler that dismisses the dialog and asks the product details activity to reload,
 * leaving the activity running.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.ProductDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailsReloadListener implements DialogInterface.OnClickListener {
    public final ProductDetailsActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ProductDetailsActivity productDetailsActivity = this.activity;
        Intrinsics.checkNotNullParameter(productDetailsActivity, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        // No check of the bound details here, unlike the close and exit handlers; reload runs for
        // any button index.
        productDetailsActivity.reload();
    }

    public ProductDetailsReloadListener(ProductDetailsActivity productDetailsActivity) {
        this.activity = productDetailsActivity;
    }
}
