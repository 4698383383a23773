/*
 * Handles a tap on a downloadable link: it asks the server to count the download and give the
 * file's details. It then hands the file to DownloadHelper and reloads the list from the first
 * page. Loading is shown for the request and cleared on every outcome. A refusal or network
 * failure is shown in a dialog.
 */
package app.ui.handlers

import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.MyDownloadableProductsActivity
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.DownloadHelper
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.user.DownloadProductResponseModel
import com.lorvilia.mobikul.models.user.DownloadsList
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Downloads a link's file: the server counts the download and gives the file's address, which goes
 * to the system's download manager; the list is then loaded again to show the downloads left. A
 * link with none left is refused with the server's message.
 */
class DownloadClickHandler(val activity: MyDownloadableProductsActivity) {

    fun onClick(download: DownloadsList) {
        // Loading is shown before the request. Both onNext and onError clear it.
        activity.binding.setLoading(true)
        // The link is identified only by its hash, together with the store id and the customer
        // token.
        ApiClient.getClient()!!.create(ApiDetails::class.java)
            .downloadProduct(AppSharedPref.getStoreId(activity), AppSharedPref.getCustomerToken(activity), download.hash)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<DownloadProductResponseModel>(activity, true) {
                override fun onSubscribe(d: Disposable) {
                    // Adding the subscription to the activity's composite ties the request to the
                    // activity's disposal.
                    activity.mCompositeDisposable.add(d)
                }

                override fun onNext(t: DownloadProductResponseModel) {
                    activity.binding.setLoading(false)
                    if (t.success) {
                        // The url, fileName and mimeType all come from the server's reply.
                        DownloadHelper.downloadFile(activity, t.url, t.fileName, t.mimeType)
                        ToastHelper.showToast(activity, activity.getString(R.string.download_started))
                        // page is reset to 0 before loadPage, so the list is loaded again from the
                        // start and shows the updated downloads left.
                        activity.page = 0
                        activity.loadPage()
                    } else {
                        // On refusal the server's own message is shown, and the list is left as it
                        // was.
                        AlertDialogHelper.showNewCustomDialog(activity, activity.getString(R.string.error), t.message, true,
                            activity.getString(R.string.ok))
                    }
                }

                override fun onError(e: Throwable) {
                    // The base observer's onError runs first; then loading is cleared and the
                    // error message from NetworkHelper is shown.
                    super.onError(e)
                    activity.binding.setLoading(false)
                    AlertDialogHelper.showNewCustomDialog(activity, activity.getString(R.string.error),
                        NetworkHelper.getErrorMessage(activity, e), true, activity.getString(R.string.ok))
                }
            })
    }
}
