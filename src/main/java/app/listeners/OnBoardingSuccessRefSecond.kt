/*
 * Behaves the same as OnBoardingSuccessRef, forwarding each OnBoardResponseModel to
 * onSuccessfulResponse on the bound OnBoardingActivity; keep its name and signature strings in
 * step with that method.
 */
package app.listeners

import com.lorvilia.mobikul.activities.OnBoardingActivity
import com.lorvilia.mobikul.models.homepage.OnBoardResponseModel
import kotlin.jvm.internal.FunctionReference

class OnBoardingSuccessRefSecond(onBoardingActivity: OnBoardingActivity) :
    FunctionReference(1, onBoardingActivity, OnBoardingActivity::class.java, "onSuccessfulResponse", "onSuccessfulResponse(Lcom/lorvilia/mobikul/models/homepage/OnBoardResponseModel;)V", 0),
    Function1<OnBoardResponseModel, Unit> {
    override fun invoke(p1: OnBoardResponseModel) {
        (this.receiver as OnBoardingActivity)
            .onSuccessfulResponse(p1)
    }
}
