/*
 * Forwards every value it is invoked with to the onboarding activity's onFailureResponse.
 */
package app.listeners

import com.lorvilia.mobikul.activities.OnBoardingActivity

class OnBoardingFailureHandler(private val activity: OnBoardingActivity) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        activity.onFailureResponse(p1)
    }
}
