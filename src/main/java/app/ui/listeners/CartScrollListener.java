/*
 * Scroll handler for the cart sheet that fades and slides the checkout bar. The bar is shown when
 * the user scrolls up or comes within 100 pixels of the bottom, but only if the cart allows
 * checkout. Any other scroll hides it.
 */
package app.ui.listeners;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.widget.NestedScrollView;

import com.lorvilia.mobikul.models.catalog.CartDetailsResponseModel;

import kotlin.jvm.internal.Intrinsics;

public final class CartScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final CartBottomSheetFragment fragment;

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        CartBottomSheetFragment accountFragment = this.fragment;
        Intrinsics.checkNotNullParameter(accountFragment, "this$0");
        // Show the checkout bar when scrolling up or near the bottom, hide it while scrolling down
        if (scrollY - oldScrollY < 0 || scrollY > (accountFragment.getBinding().scrollView.getChildAt(0).getHeight() - accountFragment.getBinding().scrollView.getHeight()) - 100) {
            CartDetailsResponseModel cartDetailsResponseModel = accountFragment.getBinding().cartDetails;
            Intrinsics.checkNotNull(cartDetailsResponseModel);
            // When checkout is not allowed, the bar is left untouched, so a bar hidden earlier
            // stays hidden.
            if (cartDetailsResponseModel.isCheckoutAllowed()) {
                accountFragment.getBinding().checkoutBar.animate().alpha(1.0f).translationY(0.0f).setInterpolator(new DecelerateInterpolator(1.4f));
                return;
            }
            return;
        }
        // Moving the bar down by its own height takes it fully out of its resting spot while it
        // fades to transparent.
        accountFragment.getBinding().checkoutBar.animate().alpha(0.0f).translationY((float) accountFragment.getBinding().checkoutBar.getHeight()).setInterpolator(new AccelerateInterpolator(1.4f));
    }

    public CartScrollListener(CartBottomSheetFragment accountFragment) {
        this.fragment = accountFragment;
    }
}
