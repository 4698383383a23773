/*
 * Dialog button handler identical in effect to the product page close handler: dismisses the
 * dialog, then finishes the activity only when its binding holds no product details.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.ProductDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailsExitListener implements DialogInterface.OnClickListener {
    public final ProductDetailsActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ProductDetailsActivity productDetailsActivity = this.activity;
        Intrinsics.checkNotNullParameter(productDetailsActivity, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        // Read through getBinding at click time, so a product that loaded after the dialog opened
        // keeps the activity open.
        if (productDetailsActivity.getBinding().mProductDetails == null) {
            productDetailsActivity.finish();
        }
    }

    public ProductDetailsExitListener(ProductDetailsActivity productDetailsActivity) {
        this.activity = productDetailsActivity;
    }
}
