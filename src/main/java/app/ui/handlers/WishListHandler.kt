/*
 * Both buttons act through the MyWishListActivity passed in. Share starts WishListSharingActivity
 * for that activity. Clear never empties the list on the tap itself: it shows a yes/no dialog, and
 * only the yes button calls the activity's clearWishList.
 */
package app.ui.handlers

import android.content.Intent
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.MyWishListActivity
import com.lorvilia.mobikul.activities.WishListSharingActivity
import com.lorvilia.mobikul.helpers.AlertDialogHelper

/**
 * The wish list page's buttons: share opens the share form, clear asks first and then empties
 * the list.
 */
class WishListHandler(val activity: MyWishListActivity) {

    fun onShareClick() {
        activity.startActivity(Intent(activity, WishListSharingActivity::class.java))
    }

    fun onClearClick() {
        // The fourth argument is true here. Both buttons dismiss the dialog, but only yes goes on
        // to clear.
        AlertDialogHelper.showNewCustomDialog(
            activity,
            activity.getString(R.string.wish_list_clear),
            activity.getString(R.string.wish_list_clear_warning),
            true,
            activity.getString(R.string.yes),
            { dialog, _ ->
                dialog.dismiss()
                // The dialog is dismissed first, and the clearing itself is left to the activity.
                activity.clearWishList()
            },
            activity.getString(R.string.no),
            { dialog, _ -> dialog.dismiss() }
        )
    }
}
