package app.ui.handlers

import android.view.View
import android.widget.PopupWindow

/**
 * The top option of the menu a product already in the wish list opens: closes the
 * menu. What the option does to the wish list item comes with the wish list (issue 14).
 */
class WishListPopupTopClickListener(private val holder: LoginDialogHolder, private val popupWindow: PopupWindow) :
    View.OnClickListener {

    override fun onClick(view: View) {
        popupWindow.dismiss()
    }
}
