/*
 * Retry handler holding a ProductReviewListFragment that closes the dialog and then calls the
 * fragment's callApi to repeat its request.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class CouponRetryAltListener implements DialogInterface.OnClickListener {
    public final ProductReviewListFragment fragment;

    public CouponRetryAltListener(ProductReviewListFragment couponFragment) {
        this.fragment = couponFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // This runs regardless of the button index i.
        fragment.callApi();
    }
}
