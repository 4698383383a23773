/*
 * Reports the result of a review save to the fragment held by the owner. Both callbacks first run
 * the base observer's handler, then turn off the binding's loading state. On success, the server's
 * message is shown as a toast, every rating in the form is set back to zero, and the fragment is
 * told the review was saved. A thrown error shows an error dialog with a single OK button.
 */
package app.ui.handlers

import android.content.Context
import com.lorvilia.mobikul.network.ApiObserver
import app.ui.listeners.DismissDialogListener
import com.kgpedidos.android.R
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.BaseModel

class ReviewSubmitSubscriber(val owner: ReviewFragmentHolder, context: Context) : ApiObserver<BaseModel>(context, true) {

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        owner.fragment.getBinding().setLoading(false)
        // The dialog text comes from NetworkHelper for the throwable, and the fragment's context
        // must be a BaseActivity for the cast.
        AlertDialogHelper.showNewCustomDialog(owner.fragment.context as com.lorvilia.mobikul.activities.BaseActivity, owner.fragment.getString(R.string.error), NetworkHelper.getErrorMessage(owner.fragment.context, throwable), false, owner.fragment.getString(R.string.ok), DismissDialogListener.INSTANCE, null, null)
    }

    override fun onNext(saveReviewResponseModel: BaseModel) {
        super.onNext(saveReviewResponseModel)
        owner.fragment.getBinding().setLoading(false)
        if (saveReviewResponseModel.success) {
            ToastHelper.showToast(owner.fragment.requireContext(), saveReviewResponseModel.message)
            for (rating in owner.fragment.ratingFormDataList) {
                rating.ratingValue = 0f
            }
            owner.fragment.onReviewSaved()
        } else {
            // A response with success false is handled apart from transport errors, using the
            // server's message and DismissDialogListener.
            AlertDialogHelper.showNewCustomDialog(owner.fragment.context as com.lorvilia.mobikul.activities.BaseActivity, owner.fragment.getString(R.string.error), saveReviewResponseModel.message, false, owner.fragment.getString(R.string.ok), DismissDialogListener.INSTANCE, null, null)
        }
    }
}
