/*
 * Dialog button handler for a failed review-and-payment response. It dismisses the dialog, then
 * either reports the failure to the payment fragment or logs out when the response says the
 * customer no longer exists.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.DialogInterface;

import com.lorvilia.mobikul.helpers.Utils;
import com.lorvilia.mobikul.models.BaseModel;
import com.lorvilia.mobikul.models.checkout.ReviewsAndPaymentsResponseModel;

public final class ReviewDialogListener implements DialogInterface.OnClickListener
{
    /**
     * The failed response.
     */
    public final ReviewsAndPaymentsResponseModel reviewsResponse;

    /**
     * The holding fragment.
     */
    public final PaymentInfoFragment host;

    public ReviewDialogListener(ReviewsAndPaymentsResponseModel
                                                reviewsAndPaymentsResponseModel,
                                PaymentInfoFragment checkoutFragment)
    {
        this.reviewsResponse = reviewsAndPaymentsResponseModel;
        this.host = checkoutFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        BaseModel reviewsResponse = this.reviewsResponse;
        PaymentInfoFragment checkoutFragment = this.host;
        // dismiss the dialog
        dialogInterface.dismiss();
        // check if the customer still exists
        if(!"customerNotExist".equals(reviewsResponse.getOtherError()))
        {
            // handle failed scenario
            checkoutFragment.onReviewFailed();
        }
        else
        {
            // getContext may be null once the fragment is detached; in that case no logout happens
            // and nothing else is done.
            Context context = checkoutFragment.getContext();
            if (context != null)
                Utils.Companion.logoutAndGoToHome(context);
        }
    }

}
