/*
 * Scroll handler on the product page that toggles a floating buy layout against the static buy
 * layout's on-screen state and the vertical scroll offset. On every scroll event it rereads the
 * product model and both layouts from the activity's binding.
 */
package app.listeners;

import android.graphics.Rect;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.lorvilia.mobikul.activities.ProductDetailsActivity;
import com.lorvilia.mobikul.models.product.ProductDetailsPageModel;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollVisibilityListener implements NestedScrollView.OnScrollChangeListener {
    public final ProductDetailsActivity activity;
    /**
     * Scratch rectangle that getGlobalVisibleRect fills on each event; it is reused, so its old
     * contents are overwritten every time.
     */
    public final Rect rect;

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
        ProductDetailsActivity productDetailsActivity = this.activity;
        Rect rect2 = this.rect;
        Intrinsics.checkNotNullParameter(productDetailsActivity, "this$0");
        Intrinsics.checkNotNullParameter(rect2, "$rect");
        ProductDetailsPageModel productModel = productDetailsActivity.getBinding().mProductDetails;
        // Throws if no product details are bound, so scrolling before the product loads fails
        // here.
        Intrinsics.checkNotNull(productModel);
        // Show the floating button while the sticky view is not fully on screen and has not been scrolled past
        if (productModel.isAvailable() && (!productDetailsActivity.getBinding().staticBuyLayout.getGlobalVisibleRect(rect2) || productDetailsActivity.getBinding().staticBuyLayout.getHeight() != rect2.height() || productDetailsActivity.getBinding().staticBuyLayout.getWidth() != rect2.width()) && !(i2 > productDetailsActivity.getBinding().staticBuyLayout.getY())) {
            // When hidden the button is GONE, so it takes no layout space.
            productDetailsActivity.getBinding().floatingBuyLayout.setVisibility(View.VISIBLE);
        } else {
            // Unavailable products, a fully visible static layout, or a scroll offset past its top
            // all land here.
            productDetailsActivity.getBinding().floatingBuyLayout.setVisibility(View.GONE);
        }
    }

    public ScrollVisibilityListener(ProductDetailsActivity productDetailsActivity, Rect rect2) {
        this.activity = productDetailsActivity;
        this.rect = rect2;
    }
}
