/*
 * Reports wish-list removal results for a CartBottomSheetFragment. It shows an error dialog from a
 * throwable or from the server model's message, or a toast followed by a wish-list reload.
 * fragment.context is cast to BaseActivity, so the fragment must be attached to one.
 */
package app.ui.handlers

import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.helpers.AlertDialogHelper
import com.lorvilia.mobikul.helpers.NetworkHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.BaseModel
import app.ui.listeners.CartBottomSheetFragment

class WishListPresenter(val fragment: CartBottomSheetFragment) {
    /**
     * The message comes from NetworkHelper for this throwable; only an OK button is set, with no
     * second button.
     */
    fun showErrorDialog(t: Throwable) {
        AlertDialogHelper.showNewCustomDialog(
            fragment.context as BaseActivity,
            fragment.getString(R.string.error),
            NetworkHelper.getErrorMessage(fragment.requireContext(), t),
            false,
            fragment.getString(R.string.ok),
            CloseDialogListener, null, null
        )
    }

    fun showErrorMessageDialog(model: BaseModel) {
        AlertDialogHelper.showNewCustomDialog(
            fragment.context as BaseActivity,
            fragment.getString(R.string.error),
            model.message,
            false,
            fragment.getString(R.string.ok),
            ErrorCloseListener,
            null,
            null
        )
    }

    fun showRemovedToast(model: BaseModel) {
        val context = fragment.requireContext()
        ToastHelper.showToast(context, model.message, 0)
        // Reload runs after the toast, so the list reflects the removal.
        fragment.refreshWishList()
    }
}
