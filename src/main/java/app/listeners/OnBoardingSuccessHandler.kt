package app.listeners

import com.lorvilia.mobikul.activities.OnBoardingActivity
import com.lorvilia.mobikul.models.homepage.OnBoardResponseModel

/**
 * Passes a successful on boarding api response to the activity.
 */
class OnBoardingSuccessHandler(private val receiver: OnBoardingActivity) : Function1<OnBoardResponseModel, Unit> {
    /**
     * Implements Function1 so it can be passed wherever an (OnBoardResponseModel) -> Unit callback
     * is expected.
     */
    override fun invoke(onBoardResponseModel: OnBoardResponseModel) {
        receiver.onSuccessfulResponse(onBoardResponseModel)
    }
}
