package app.ui.handlers

import android.os.Handler
import android.os.Looper
import com.kgpedidos.android.R
import app.ui.listeners.DismissDialogListener
import com.lorvilia.mobikul.activities.ProductDetailsActivity
import com.lorvilia.mobikul.helpers.AlertDialogHelper

/**
 * The product page's actions (layout variable productActions): the login prompt, the quantity
 * steppers' press-and-hold repeat, and the buttons for the cart, the wish list, reviews and the
 * camera view.
 */
class LoginDialogHolder(val activity: ProductDetailsActivity) {

    /** The page, under the name the page's binding reads. */
    @JvmField
    val mContext: ProductDetailsActivity = activity

    /** Set while a wish list call runs; taps on the heart are ignored meanwhile. */
    @JvmField
    var mWishListLoading = false

    // Press-and-hold on a quantity stepper: the quantity shown, the direction and the pause between
    // steps; repeatRunnable runs on repeatHandler until the finger lifts (Increment/DecrementTouchListener).
    @JvmField
    var quantity = 1

    @JvmField
    var isIncrement = false

    @JvmField
    var repeatDelay = 200

    @JvmField
    val repeatHandler = Handler(Looper.getMainLooper())

    @JvmField
    val repeatRunnable: Runnable = QuantityRepeatRunnable(this)

    /** Asks the user to log in first: "Login" opens the login screen, "Dismiss" closes the dialog. */
    fun showLoginRequiredDialog(message: String) {
        AlertDialogHelper.showNewCustomDialog(
            activity,
            activity.getString(R.string.login_required),
            message,
            true,
            activity.getString(R.string.login),
            LoginDialogClickListener(this),
            activity.getString(R.string.dismiss),
            DismissDialogListener.INSTANCE
        )
    }

    /** Adding to the cart comes with the cart (issue 8). */
    fun addToCart(buyNow: Boolean) {
    }

    /** The add-to-cart request of a product with hidden prices comes with the cart (issue 8). */
    fun requestAddToCart() {
    }

    /** The wish list comes with issue 14. */
    fun addToWishList() {
    }

    /** Writing a review comes with issue 14. */
    fun addReview() {
    }

    /** The camera (AR) view comes with the product's options (issue 8). */
    fun openCamera() {
    }
}
