/*
 * Validates the wishlist share form on WishListSharingActivity. If it is valid, it sends the
 * form's emails and message with the saved store id and customer token. A successful reply toasts
 * the server message and closes the activity. A failure reply shows a dismiss-only error dialog.
 * An error shows a dialog whose retry button runs the whole share again, validation included.
 */
package app.ui.handlers

import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.WishListSharingActivity
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.BaseModel
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WishListSharer(val activity: WishListSharingActivity) {

    /**
     * Sends nothing when isFormValidated returns false. shareForm is read with !! twice, so it
     * must be set on the binding before this runs.
     */
    fun shareWishList() {
        activity.mContentViewBinding.shareForm!!.run {
            if (isFormValidated(activity)) {
                // Set before the request so it covers the network call. Each callback below turns
                // it off again.
                activity.mContentViewBinding.loading = true

                // The request is built from the form's current emails and message, passed through
                // as the form holds them.
                activity.mContentViewBinding.shareForm!!.let { wishListShareFormModel ->
                    val emails = wishListShareFormModel.emails
                    val message = wishListShareFormModel.message

                    ApiClient.getClient()!!.create(ApiDetails::class.java).shareWishList(
                        AppSharedPref.getStoreId(activity),
                        AppSharedPref.getCustomerToken(activity),
                        emails,
                        message
                    )
                }.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : ApiObserver<BaseModel>(activity, true) {

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            activity.mContentViewBinding.loading = false
                            // Retry turns loading back on and calls shareWishList again, which
                            // rechecks the form and subscribes a new observer. Dismiss only closes
                            // the dialog.
                            AlertDialogHelper.showNewCustomDialog(
                                activity,
                                activity.getString(R.string.error),
                                NetworkHelper.getErrorMessage(activity, e),
                                false,
                                activity.getString(R.string.try_again),
                                { _, _ ->
                                    activity.mContentViewBinding.loading = true
                                    shareWishList()
                                },
                                activity.getString(R.string.dismiss),
                                { dialog, _ -> dialog?.dismiss() }
                            )
                        }

                        override fun onNext(shareWishListResponseModel: BaseModel) {
                            super.onNext(
                                shareWishListResponseModel
                            )
                            activity.mContentViewBinding.loading = false
                            // A reply with success false keeps the activity open and shows the
                            // server message in a dismiss-only dialog.
                            if (shareWishListResponseModel.success) {
                                ToastHelper.showToast(
                                    activity,
                                    shareWishListResponseModel.message
                                )
                                // The activity closes only on a successful reply, after the toast
                                // is shown.
                                activity.finish()
                            } else {
                                AlertDialogHelper.showNewCustomDialog(
                                    activity,
                                    activity.getString(R.string.error),
                                    shareWishListResponseModel.message,
                                    false,
                                    activity.getString(R.string.dismiss),
                                    { dialog, _ -> dialog?.dismiss() },
                                    null,
                                    null
                                )
                            }
                        }
                    })
            }
        }
    }
}
