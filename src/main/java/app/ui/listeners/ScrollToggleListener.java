package app.ui.listeners;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.widget.NestedScrollView;

/**
 * Hides the bottom bar while scrolling down short of
 * the end of the content and shows it otherwise.
 */
public final class ScrollToggleListener implements NestedScrollView.b
{
    /**
     * The holding fragment.
     */
    public final ShippingInfoFragment host;

    public ScrollToggleListener(ShippingInfoFragment shippingInfoFragment)
    {
        this.host = shippingInfoFragment;
    }

    @Override
    public final void a(NestedScrollView nestedScrollView, int xscrolled,
                        int yscrolled, int xold, int yold)
    {
        ShippingInfoFragment shippingInfoFragment = this.host;
        int defaultIndex = ShippingInfoFragment.DEFAULT_INDEX;

        // Hides the bar when scrolling down or standing still, unless within 100 px of the end.
        // For example, with content 2000 high and a view 800 high, it hides only while y ≤ 1100.
        // Hiding fades the bar out and slides it down by its own height.
        if(yscrolled - yold >= 0 && yscrolled <=
                shippingInfoFragment.getContentViewBinding()
                        .scrollView.getChildAt(0).getHeight() -
                shippingInfoFragment.getContentViewBinding()
                        .scrollView.getHeight() - 100)
            shippingInfoFragment.getContentViewBinding().bottomBar
                    .animate().alpha(0.0F)
                    .translationY((float) shippingInfoFragment
                            .getContentViewBinding().bottomBar.getHeight())
                    .setInterpolator(new AccelerateInterpolator(1.4F));
        else
            shippingInfoFragment.getContentViewBinding().bottomBar
                    .animate().alpha(1)
                    .translationY(0)
                    .setInterpolator(new DecelerateInterpolator(1.4F));
    }

}
