/*
 * Click handler that asks the held ProductDetailsActivity to refresh its product; the clicked view
 * is not read, and the handler keeps no state of its own.
 */
package app.listeners;

import android.view.View;

import com.lorvilia.mobikul.activities.ProductDetailsActivity;

public final class ProductDetailsClickListener implements View.OnClickListener {
    public final ProductDetailsActivity activity;
    
    public ProductDetailsClickListener(final ProductDetailsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        final ProductDetailsActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.refreshProduct();
    }
}
