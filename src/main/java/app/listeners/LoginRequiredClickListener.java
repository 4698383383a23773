/*
 * Click handler that asks logged-out users to sign in from the product details screen. It checks
 * the login state in AppSharedPref. When the user is logged out, it shows a login required dialog
 * with two buttons: a login button handled by a new LoginDialogClickListener, and a dismiss button
 * handled by the shared ProductDetailsDismissListener instance.
 */
package app.listeners;

import android.view.View;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.activities.ProductDetailsActivity;
import com.lorvilia.mobikul.helpers.AlertDialogHelper;
import com.lorvilia.mobikul.helpers.AppSharedPref;

/**
 * This class shows a dialog to take a logged out user to the login page
 * @see ProductDetailsActivity
 */
public final class LoginRequiredClickListener implements View.OnClickListener {
    public final ProductDetailsActivity activity;

    public LoginRequiredClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // When the user is logged in, the click does nothing at all.
        if (!AppSharedPref.Companion.isLoggedIn(activity)) {
            AlertDialogHelper.Companion.showNewCustomDialog(activity, activity.getString(R.string.login_required),
                    activity.getString(R.string.login_first_price), true, activity.getString(R.string.login),
                    new LoginDialogClickListener(activity),
                    activity.getString(R.string.dismiss), ProductDetailsDismissListener.instance);
        }
    }
}
