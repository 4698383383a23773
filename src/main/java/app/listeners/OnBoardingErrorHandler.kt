package app.listeners

import com.lorvilia.mobikul.activities.OnBoardingActivity

/**
 * Passes an error of the on boarding api call to the activity.
 */
class OnBoardingErrorHandler(private val receiver: OnBoardingActivity) : Function1<Throwable, Unit> {
    /**
     * Implements Function1 so it can be passed as a (Throwable) -> Unit error callback.
     */
    override fun invoke(error: Throwable) {
        receiver.onErrorResponse(error)
    }
}
