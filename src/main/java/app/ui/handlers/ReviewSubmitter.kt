/*
 * Sends a delivery-boy review for the given product and customer, and reports the result on the
 * review fragment. submitReview raises the binding's submitting flag and builds the request from
 * the stored store id, token and email plus the review fields. ReviewSubmitObserver lowers the
 * flag on both outcomes, then either shows a toast and calls onReviewSaved or shows an error
 * dialog.
 */
package app.ui.handlers

import android.content.Context
import app.ui.listeners.DismissDialogListener
import app.ui.listeners.DeliveryBoyReviewFragment
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.BaseModel
import com.lorvilia.mobikul.models.DeliveryboyMakeReviewData
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ReviewSubmitter(val fragment: DeliveryBoyReviewFragment, val productId: String?, val customerId: String?) {

  /**
   * On submit rating and update response on server back to the user
   *
   * @param deliveryboyMakeReviewData data of user review
   */
  fun submitReview(deliveryboyMakeReviewData: DeliveryboyMakeReviewData) {
    fragment.getBinding().setIsSubmitting(true)
    // Inside run, this is the fragment's Context, used to read the stored values; requireContext
    // throws if the fragment is detached.
    fragment.requireContext().run {
      ApiClient.getClient()!!.create(ApiDetails::class.java)
        .saveDeliveryboyReview(
          AppSharedPref.getStoreId(this),
          AppSharedPref.getCustomerToken(this),
          AppSharedPref.getCustomerEmail(this),
          this@ReviewSubmitter.productId,
          this@ReviewSubmitter.customerId,
          deliveryboyMakeReviewData.nickName,
          deliveryboyMakeReviewData.summary,
          deliveryboyMakeReviewData.comment,
          deliveryboyMakeReviewData.rating)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(ReviewSubmitObserver(this@ReviewSubmitter, fragment.requireContext()))
    }
  }

  /**
   * Handles the review request's result; its submitter gives access to the fragment and is passed
   * on to the retry action.
   */
  class ReviewSubmitObserver(val submitter: ReviewSubmitter, context: Context) : ApiObserver<BaseModel>(context, true) {

    /**
     * On failure, the dialog's try-again button is wired to ReviewRetryAction and its close button
     * to DismissDialogListener. The activity must be a BaseActivity.
     */
    override fun onError(e: Throwable) {
      super.onError(e)
      submitter.fragment.getBinding().setIsSubmitting(false)
      AlertDialogHelper.showNewCustomDialog(submitter.fragment.requireActivity() as BaseActivity,
        submitter.fragment.getString(R.string.oops),
        NetworkHelper.getErrorMessage(submitter.fragment.context, e),
        false,
        submitter.fragment.getString(R.string.try_again),
        ReviewRetryAction(submitter),
        submitter.fragment.getString(R.string.close),
        DismissDialogListener.INSTANCE)
    }

    override fun onNext(response: BaseModel) {
      super.onNext(response)
      submitter.fragment.getBinding().setIsSubmitting(false)
      if (response.success) {
        // The toast appears only while the fragment has a context, but onReviewSaved is called
        // either way.
        submitter.fragment.context?.run {
          ToastHelper.showToast(this, response.message)
        }
        submitter.fragment.onReviewSaved()
      } else {
        // When the reply has success false, the server message is shown in a dialog whose second
        // button label is empty and has no listener.
        AlertDialogHelper.showNewCustomDialog(submitter.fragment.activity as BaseActivity,
          submitter.fragment.getString(R.string.error),
          response.message,
          false,
          submitter.fragment.getString(R.string.ok),
          DismissDialogListener.INSTANCE,
          "",
          null)
      }
    }
  }

}
