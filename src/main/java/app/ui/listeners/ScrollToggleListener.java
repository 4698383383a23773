/*
 * Scroll listener for the checkout screen that slides the shipping bottom bar out of view while
 * the user scrolls down through the content. It brings the bar back when the user scrolls up or
 * gets near the end of the content, so the bar is visible at the bottom of the page.
 */
package app.ui.listeners;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.widget.NestedScrollView;

import com.kgpedidos.android.R;

/**
 * Hides the bottom bar while scrolling down short of
 * the end of the content and shows it otherwise.
 */
public final class ScrollToggleListener implements NestedScrollView.OnScrollChangeListener
{
    /**
     * The holding fragment.
     */
    public final CheckoutFragment host;

    public ScrollToggleListener(CheckoutFragment shippingInfoFragment)
    {
        this.host = shippingInfoFragment;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int xscrolled,
                        int yscrolled, int xold, int yold)
    {
        CheckoutFragment shippingInfoFragment = this.host;

        // A zero or positive change means scrolling down or staying put. The limit is the largest
        // scroll offset minus 100 pixels. For example, content 2000 high in an 800 high view can
        // scroll to 1200, so the bar hides at offsets up to 1100 and shows again in the last 100
        // pixels.
        if(yscrolled - yold >= 0 && yscrolled <=
                shippingInfoFragment.mContentViewBinding
                        .scrollView.getChildAt(0).getHeight() -
                shippingInfoFragment.mContentViewBinding
                        .scrollView.getHeight() - 100)
            shippingInfoFragment.mContentViewBinding.getRoot().findViewById(R.id.shipping_bottom_bar)
                    .animate().alpha(0.0F)
                    .translationY((float) shippingInfoFragment
                            .mContentViewBinding.getRoot().findViewById(R.id.shipping_bottom_bar).getHeight())
                    .setInterpolator(new AccelerateInterpolator(1.4F));
        else
            shippingInfoFragment.mContentViewBinding.getRoot().findViewById(R.id.shipping_bottom_bar)
                    .animate().alpha(1)
                    .translationY(0)
                    .setInterpolator(new DecelerateInterpolator(1.4F));
    }

}
