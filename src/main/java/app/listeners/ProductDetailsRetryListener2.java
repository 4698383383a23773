/*
 * View click handler that asks the product details activity to load its product details again; the
 * clicked view is ignored.
 */
package app.listeners;

import android.view.View;

import com.lorvilia.mobikul.activities.ProductDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailsRetryListener2 implements View.OnClickListener {
    public final ProductDetailsActivity activity;

    @Override
    public final void onClick(View view) {
        ProductDetailsActivity productDetailsActivity = this.activity;
        Intrinsics.checkNotNullParameter(productDetailsActivity, "this$0");
        // No dialog is involved, so unlike the dialog handlers nothing is dismissed first.
        productDetailsActivity.loadProductDetails();
    }

    public ProductDetailsRetryListener2(ProductDetailsActivity productDetailsActivity) {
        this.activity = productDetailsActivity;
    }
}
