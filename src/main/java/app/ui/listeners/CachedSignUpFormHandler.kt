/*
 * Receives the cached sign-up form response as a JSON string. A non-blank string is parsed into
 * SignUpFormModel and shown on the fragment. A blank string or an error shows the same dialog: try
 * again goes to SignUpConfirmListener and dismiss goes to the shared dismiss listener.
 */
package app.ui.listeners

import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.models.user.SignUpFormModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Shows the sign-up form kept from the last load (offline, or when the server answered 304); with
 * none kept, offers to load it again.
 */
class CachedSignUpFormHandler(val fragment: SignUpBottomSheetFragment) : Observer<String> {

    /**
     * The subscription is not kept, so it is never disposed from here.
     */
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(response: String) {
        // A blank string is taken to mean no form was stored.
        if (response.isNotBlank()) {
            fragment.showSignUpForm(BaseActivity.mObjectMapper.readValue(response, SignUpFormModel::class.java))
        } else {
            AlertDialogHelper.showNewCustomDialog(fragment.requireContext(), fragment.getString(R.string.error),
                fragment.getString(R.string.something_went_wrong), false,
                fragment.getString(R.string.try_again), SignUpConfirmListener(fragment),
                fragment.getString(R.string.dismiss), SharedDismissListener.INSTANCE)
        }
    }

    /**
     * Same dialog as for a blank cache, so a read failure and an empty cache look alike to the
     * user.
     */
    override fun onError(e: Throwable) {
        AlertDialogHelper.showNewCustomDialog(fragment.requireContext(), fragment.getString(R.string.error),
            fragment.getString(R.string.something_went_wrong), false,
            fragment.getString(R.string.try_again), SignUpConfirmListener(fragment),
            fragment.getString(R.string.dismiss), SharedDismissListener.INSTANCE)
    }

    /**
     * Nothing to do here; the single reply has already been handled in onNext or onError.
     */
    override fun onComplete() {
    }
}
