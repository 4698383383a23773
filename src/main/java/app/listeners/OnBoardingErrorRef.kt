/*
 * A one-argument function bound to an OnBoardingActivity that forwards each Throwable to its
 * onErrorResponse; the name and signature strings given to FunctionReference must match that
 * method.
 */
package app.listeners

import com.lorvilia.mobikul.activities.OnBoardingActivity
import kotlin.jvm.internal.FunctionReference

class OnBoardingErrorRef(onBoardingActivity: OnBoardingActivity) :
    FunctionReference(1, onBoardingActivity, OnBoardingActivity::class.java, "onErrorResponse", "onErrorResponse(Ljava/lang/Throwable;)V", 0),
    Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        (this.receiver as OnBoardingActivity)
            .onErrorResponse(p1)
    }
}
