/*
 * Dialog button handler that dismisses its dialog and reloads the home screen. It turns on the
 * swipe-refresh spinner of HomeActivity and then calls loadHomeData.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorvilia.mobikul.activities.HomeActivity;

public final class HomeRefreshDialogListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;
    
    public HomeRefreshDialogListener(final HomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final HomeActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
        dialogInterface.dismiss();
        // The spinner is switched on before loadHomeData, so it is already showing when the load
        // starts.
        activity.mContentViewBinding.swipeRefreshLayout.setRefreshing(true);
        activity.loadHomeData();
    }
}
