package app.ui.handlers

import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import com.lorvilia.mobikul.activities.MyWishListActivity

/**
 * The top option of the menu a product already in the wish list opens: closes the menu and opens
 * the wish list.
 */
class WishListPopupTopClickListener(private val holder: LoginDialogHolder, private val popupWindow: PopupWindow) :
    View.OnClickListener {

    override fun onClick(view: View) {
        popupWindow.dismiss()
        holder.activity.startActivity(Intent(holder.activity, MyWishListActivity::class.java))
    }
}
