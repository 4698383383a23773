/*
 * Task that calls refreshHome on the held HomeActivity each time it runs. It holds no other state,
 * so it can be posted to a handler or view to defer the refresh.
 */
package app.listeners;

import com.lorvilia.mobikul.activities.HomeActivity;

public final class HomeRefreshRunnable implements Runnable {
    public final HomeActivity activity;
    
    public HomeRefreshRunnable(final HomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        final HomeActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.refreshHome();
    }
}
