/*
 * On any error, starts the activity from the splash screen's launch intent and ignores the error
 * itself.
 */
package app.listeners

import com.lorvilia.mobikul.activities.SplashScreenActivity

class SplashScreenErrorHandler(val activity: SplashScreenActivity) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        activity.startActivity(activity.getLaunchIntent())
    }
    
}
