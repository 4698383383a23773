/*
 * Dialog button handler for the product details screen. A click dismisses the dialog and then
 * calls callApi, which requests the product details again.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.ProductDetailsActivity;

/**
 * Dismisses the dialog and retries loading the product details
 * @see ProductDetailsActivity
 */
public final class ProductDetailsRetryListener implements DialogInterface.OnClickListener {
    public final ProductDetailsActivity activity;

    public ProductDetailsRetryListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Unlike the paged retry listeners, this one changes no page counter; it reissues the same
        // request.
        dialog.dismiss();
        activity.callApi();
    }
}
