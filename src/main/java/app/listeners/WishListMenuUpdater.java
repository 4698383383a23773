/*
 * Runnable that shows the wish list activity's menu item when the response's total count is
 * non-zero and hides it when the count is 0.
 */
package app.listeners;

import android.view.MenuItem;

import com.lorvilia.mobikul.activities.MyWishListActivity;
import com.lorvilia.mobikul.models.user.WishListResponseModel;

public final class WishListMenuUpdater implements Runnable {
    /**
     * Constructor.
     */
    public WishListMenuUpdater(final MyWishListActivity $activity, final WishListResponseModel $wishListResponse) {
        this.$wishListResponse = $wishListResponse;
        this.$activity = $activity;
    }

    public final WishListResponseModel $wishListResponse;

    public final MyWishListActivity $activity;

    @Override
    public final void run() {
        MyWishListActivity $activity = WishListMenuUpdater.this.$activity;
        WishListResponseModel $wishListResponse = WishListMenuUpdater.this.$wishListResponse;
        // the menu item is only shown while the wish list has items
        MenuItem menuItem = $activity.wishListMenuItem;
        // When the activity holds no menu item reference, the run changes nothing, so visibility
        // is only applied once the item is set.
        if (menuItem != null)
            menuItem.setVisible($wishListResponse.getTotalCount() != 0);

    }
}
