/*
 * Click handler for a refresh control on the product details screen that calls refreshProduct on
 * the held ProductDetailsActivity; the view passed in is ignored.
 */
package app.listeners;

import android.view.View;

import com.lorvilia.mobikul.activities.ProductDetailsActivity;

public final class ProductDetailsRefreshClickListener implements View.OnClickListener {
    public final ProductDetailsActivity activity;
    
    public ProductDetailsRefreshClickListener(final ProductDetailsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        final ProductDetailsActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.refreshProduct();
    }
}
