/*
 * Opens either a login prompt dialog or a sign-up bottom sheet on the activity's fragment manager.
 * Both methods share one lastClickTime, so a tap on either within 1000 ms of the last accepted tap
 * on either opens nothing.
 */
package app.ui.handlers

import android.os.SystemClock
import com.lorvilia.mobikul.activities.LoginAndSignUpActivity
import app.ui.listeners.LoginPromptDialog
import app.ui.listeners.SignUpBottomSheetFragment

class LoginNavigator(
    var activity: LoginAndSignUpActivity
) {
    // Taps within a second of the previous one are ignored
    var lastClickTime: Long = 0L

    fun showPrimaryDialog() {
        // elapsedRealtime counts from boot and ignores clock changes; e.g. last accepted at 5000
        // ms and a tap at 5600 ms gives 600 < 1000, so it returns.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000L)
            return
        lastClickTime = SystemClock.elapsedRealtime()
        LoginPromptDialog().run {
            show(this@LoginNavigator.activity.supportFragmentManager, tag)
        }
    }

    fun showSecondaryDialog() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000L)
            return
        lastClickTime = SystemClock.elapsedRealtime()
        SignUpBottomSheetFragment().run {
            show(this@LoginNavigator.activity.supportFragmentManager, tag)
        }
    }
}
