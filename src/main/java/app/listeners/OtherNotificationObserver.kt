/*
 * Loads a notification from a JSON string into the activity's binding and puts its title in the
 * action bar, using an empty title when it has none. Subscriptions join the activity's composite
 * disposable. A blank response or a stream error opens an error dialog whose two buttons go to the
 * try-again and dismiss listeners.
 */
package app.listeners

import androidx.annotation.NonNull
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.OtherNotificationActivity
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.models.extra.OtherNotificationResponseModel
import com.lorvilia.mobikul.activities.BaseActivity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * error comes from the constructor and only supplies the message for a blank response. onError
 * shows the same dialog with the message for the throwable it receives.
 */
class OtherNotificationObserver(private val activity: OtherNotificationActivity, private val error: Throwable) : Observer<Any> {

    override fun onSubscribe(d: Disposable) {
        activity.mCompositeDisposable.add(d)
    }

    override fun onNext(@NonNull response: Any) {
        if (!(response as String).isBlank()) {
            activity.binding.setNotification(BaseActivity.mObjectMapper.readValue(response, OtherNotificationResponseModel::class.java))
            // The title is read back from the binding after it is set, so it matches the model
            // just parsed.
            activity.supportActionBar?.title = activity.binding.notification?.title ?: ""
        } else {
            showError(error)
        }
    }

    override fun onError(e: Throwable) {
        showError(e)
    }

    private fun showError(cause: Throwable) {
        val errorTitle = activity.getString(R.string.error)
        // NetworkHelper turns the throwable into the message text, and each call creates new
        // button listeners bound to the activity.
        val errorMessage = NetworkHelper.getErrorMessage(activity, cause)
        AlertDialogHelper.showNewCustomDialog(activity,
                errorTitle, errorMessage, false,
                activity.getString(R.string.try_again), OtherNotificationRefreshOrderedDialogListener(activity),
                activity.getString(R.string.dismiss), OtherNotificationCloseDialogListener(activity))
    }

    override fun onComplete() {
        /*intentionally left blank*/
    }
}
