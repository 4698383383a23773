package app.ui.handlers

import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.ContactUsActivity
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.BaseModel
import com.lorvilia.mobikul.network.ApiObserver

/**
 * Takes the reply to a contact form: on success the shop's message is shown and the screen
 * closes; otherwise the form stays as it was, with the reason in a dialog.
 */
class ContactUsSubscriber(val viewState: ContactUsViewState, val activity: ContactUsActivity) :
    ApiObserver<BaseModel>(activity, true) {

    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        activity.mCompositeDisposable.add(d)
    }

    override fun onNext(t: BaseModel) {
        super.onNext(t)
        activity.contentViewBinding.setLoading(false)
        if (t.success) {
            ToastHelper.showToast(activity, t.message)
            activity.finish()
        } else {
            AlertDialogHelper.showNewCustomDialog(activity, activity.getString(R.string.error), t.message, false,
                activity.getString(R.string.ok), null)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        activity.contentViewBinding.setLoading(false)
        AlertDialogHelper.showNewCustomDialog(activity, activity.getString(R.string.error),
            NetworkHelper.getErrorMessage(activity, e), false, activity.getString(R.string.ok), null)
    }
}
