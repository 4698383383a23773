/*
 * Sends a form from a fragment to the server and handles the reply. addToCart checks the form
 * against the fragment and raises the binding's loading flag. It then reads the product id and the
 * four text inputs from the binding and posts them with the store id and customer token. An
 * AddToCartSubscriber, created for each call with that same form, clears the flag and toasts the
 * server's message, and it closes the fragment on success. On error it offers a retry that calls
 * addToCart again with the form it kept.
 */
package app.ui.handlers

import android.content.Context
import android.content.DialogInterface
import app.ui.listeners.HideSignupFragment
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiObserver
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.BaseModel
import com.lorvilia.mobikul.models.homepage.AddToCartRequestPopupForm
import com.lorvilia.mobikul.network.ApiDetails
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class AddToCartPresenter(val fragment: HideSignupFragment) {
    fun addToCart(addToCartRequestPopupForm: AddToCartRequestPopupForm) {
        // When validation fails, nothing is sent and the loading flag is left untouched.
        if (addToCartRequestPopupForm.isFormValidated(fragment = fragment)) {
            fragment.contentViewBinding.loading = true
            // The !! throws if ApiClient returns no client. The request runs on the io scheduler
            // and results return on the main thread, where the binding and toasts can be touched.
            // Writing observeOn before subscribeOn changes nothing, since subscribeOn acts on the
            // upstream subscription wherever it sits.
            ApiClient.getClient()!!.create(ApiDetails::class.java)
                .amastyhideSignUp(
                    AppSharedPref.getStoreId(fragment.requireContext()),
                    fragment.contentViewBinding.productId,
                    fragment.contentViewBinding.nameInput.text.toString(),
                    fragment.contentViewBinding.emailInput.text.toString(),
                    fragment.contentViewBinding.telephoneInput.text.toString(),
                    fragment.contentViewBinding.commentInput.text.toString(),
                    when (addToCartRequestPopupForm.signUpAsHidePrice) {
                        // The boolean is sent as an integer, e.g. signUpAsHidePrice = true sends 1
                        // and false sends 0.
                        true -> 1
                        false -> 0
                    },
                    AppSharedPref.getCustomerToken(fragment.requireContext())
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(AddToCartSubscriber(addToCartRequestPopupForm, fragment.requireContext()))
        }
    }

    /**
     * Declared inner so it can reach the presenter's fragment and call addToCart again. It keeps
     * the form so that a retry resends the same input.
     */
    inner class AddToCartSubscriber(
        private val form: AddToCartRequestPopupForm,
        context: Context
    ) : ApiObserver<BaseModel>(context = context, setErrorTag = true) {
        override fun onNext(baseModel: BaseModel) {
            super.onNext(baseModel)
            fragment.contentViewBinding.loading = false
            ToastHelper.showToast(
                context = fragment.requireContext(),
                message = baseModel.message
            )
            // Only a successful reply closes the fragment. On failure it stays open with the
            // user's input, so the user can correct it after the toast.
            if (baseModel.success) {
                fragment.dismiss()
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            fragment.contentViewBinding.loading = false
            // requireContext() must be a BaseActivity here, or the cast throws ClassCastException.
            AlertDialogHelper.showNewCustomDialog(
                activity = fragment.requireContext() as BaseActivity,
                title = fragment.getString(R.string.error),
                message = NetworkHelper.getErrorMessage(context = fragment.requireContext(), e = e),
                setCancelable = false,
                positiveBtnText = fragment.getString(R.string.try_again),
                positiveBtnClickListener = DialogInterface.OnClickListener { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    // Retrying goes back through the whole of addToCart, so validation and the
                    // loading flag run again before the request is resent.
                    addToCart(form)
                },
                negativeBtnText = fragment.getString(R.string.dismiss),
                negativeBtnClickListener = DialogInterface.OnClickListener { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
            )
        }

    }
}
