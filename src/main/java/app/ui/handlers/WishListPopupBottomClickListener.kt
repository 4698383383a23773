package app.ui.handlers

import android.view.View
import android.widget.PopupWindow

/**
 * The bottom option of the menu a product already in the wish list opens: closes the menu and
 * takes the product off the wish list.
 */
class WishListPopupBottomClickListener(private val holder: LoginDialogHolder, private val popupWindow: PopupWindow) :
    View.OnClickListener {

    override fun onClick(view: View) {
        popupWindow.dismiss()
        holder.removeFromWishList()
    }
}
