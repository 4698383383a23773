/*
 * Forwards every throwable it is invoked with to the onboarding activity's onErrorResponse.
 */
package app.listeners

import com.lorvilia.mobikul.activities.OnBoardingActivity

class OnBoardingErrorHandler2(private val activity: OnBoardingActivity) : Function1<Throwable, Unit> {

    override fun invoke(p1: Throwable) {
        activity.onErrorResponse(p1)
    }
}
