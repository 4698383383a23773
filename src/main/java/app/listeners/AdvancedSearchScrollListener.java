/*
 * Scroll handler for the advanced search scroll view that fades the floating action button in or
 * out, based on the direction of each scroll step and how near the bottom it is.
 */
package app.listeners;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.widget.NestedScrollView;

import com.lorvilia.mobikul.activities.AdvancedSearchActivity;

public final class AdvancedSearchScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final AdvancedSearchActivity activity;
    
    public AdvancedSearchScrollListener(final AdvancedSearchActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onScrollChange(final NestedScrollView nestedScrollView, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
        final AdvancedSearchActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        final int deltaY = scrollY - oldScrollY;
        // Example: child height 2000 and view height 800 give a farthest scroll of 1200 and a
        // cut-off of 1100. Scrolling down at scrollY 500 hides the button. Scrolling up, or any
        // position past 1100, shows it.
        Label_0145: {
            if (deltaY >= 0) {
                if (scrollY <= activity.getBinding().searchScrollView.getChildAt(0).getHeight() - activity.getBinding().searchScrollView.getHeight() - 100) {
                    break Label_0145;
                }
            }
            activity.getBinding().fab.animate().alpha(1.0f).translationY(0.0f).setInterpolator(new DecelerateInterpolator(1.4f));
            return;
        }
        // Hiding fades to transparent and slides the button down by its own height with an
        // accelerating curve; showing reverses this with a decelerating curve.
        activity.getBinding().fab.animate().alpha(0.0f).translationY(activity.getBinding().fab.getHeight()).setInterpolator(new AccelerateInterpolator(1.4f));
    }
}
