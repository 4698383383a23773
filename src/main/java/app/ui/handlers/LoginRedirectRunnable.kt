/*
 * A Runnable that starts the dashboard for a logged-in user, or otherwise the login/sign-up intent
 * supplied by the application. Both paths use request code 1001, so the activity's result handling
 * sees one code either way.
 */
package app.ui.handlers

import android.content.Intent
import com.lorvilia.mobikul.activities.DashboardActivity
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.MobikulApplication

class LoginRedirectRunnable(val owner: MenuFragmentHolder) : Runnable {
    override fun run() {
        // requireContext throws if the fragment is detached when this runs, while the later
        // activity?. calls just skip on a null activity.
        if (AppSharedPref.isLoggedIn(owner.fragment.requireContext())) {
            owner.fragment
                .activity?.startActivityForResult(
                    Intent(
                        owner.fragment.context,
                        DashboardActivity::class.java
                    ), 1001
                )
        } else {
            owner.fragment.activity?.startActivityForResult(
                (owner.fragment.requireActivity().application as MobikulApplication)
                    .getLoginAndSignUpActivity(owner.fragment.requireContext()),
                1001
            )
        }
    }
}
