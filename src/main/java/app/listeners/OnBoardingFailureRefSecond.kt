/*
 * Behaves the same as OnBoardingFailureRef: a function bound to an OnBoardingActivity that
 * forwards its one argument to onFailureResponse, described by the same name and signature.
 */
package app.listeners

import com.lorvilia.mobikul.activities.OnBoardingActivity
import kotlin.jvm.internal.FunctionReference

class OnBoardingFailureRefSecond(onBoardingActivity: OnBoardingActivity) :
    FunctionReference(1, onBoardingActivity, OnBoardingActivity::class.java, "onFailureResponse", "onFailureResponse(Ljava/lang/Object;)V", 0),
    Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        (this.receiver as OnBoardingActivity)
            .onFailureResponse(p1)
    }
}
