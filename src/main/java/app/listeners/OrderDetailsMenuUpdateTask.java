/*
 * Sets up the order details action bar once the content view exists. It picks the down and up
 * arrow icons, tinting them with the theme text colour when one is set, then builds a
 * BackLayerHelper over the main container and back layer with those arrows and stores it on the
 * activity. Finally it attaches the menu click listener and shows the menu item only if the order
 * has at least one invoice, shipment or credit memo. When contentView is null, the run does
 * nothing.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.card.MaterialCardView;
import com.kgpedidos.android.R;
import com.lorvilia.mobikul.activities.OrderDetailsActivity;
import com.lorvilia.mobikul.helpers.AppSharedPref;
import com.lorvilia.mobikul.models.user.OrderDetailsModel;

import androidx.core.content.ContextCompat;

import androidx.core.graphics.drawable.DrawableCompat;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailsMenuUpdateTask implements Runnable {

    public final OrderDetailsActivity activity;

    public OrderDetailsMenuUpdateTask(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        OrderDetailsActivity.BackLayerHelper helper;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // Every step below reads the bound views and order details, so nothing is done before the
        // content view is set.
        if (activity.contentView != null) {
            Drawable downArrow = ContextCompat.getDrawable(activity, R.drawable.ic_down_arrow_action_bar);
            Drawable upArrow = ContextCompat.getDrawable(activity, R.drawable.ic_up_arrow_action_bar);
            AppSharedPref.Companion prefCompanion = AppSharedPref.Companion;
            // With a non-empty theme text colour, both arrows are reloaded and tinted with
            // the parsed colour. An empty colour keeps the default arrows.
            if (prefCompanion.getAppThemeTextColor(activity).length() > 0) {

                Drawable wrapDown = ContextCompat.getDrawable(activity, R.drawable.ic_down_arrow_action_bar);
                // The icon is loaded again and wrapped, so the tint goes on the wrapped drawable;
                // a missing resource leaves the arrow null.
                downArrow = wrapDown == null ? null : DrawableCompat.wrap(wrapDown);
                if (downArrow != null) {
                    // Color.parseColor throws on text it cannot parse as a colour, so a malformed
                    // stored theme colour stops the run.
                    DrawableCompat.setTint(downArrow, Color.parseColor(prefCompanion.getAppThemeTextColor(activity)));
                }

                Drawable wrapUp = ContextCompat.getDrawable(activity, R.drawable.ic_up_arrow_action_bar);
                upArrow = wrapUp == null ? null : DrawableCompat.wrap(wrapUp);
                if (upArrow != null) {
                    DrawableCompat.setTint(upArrow, Color.parseColor(prefCompanion.getAppThemeTextColor(activity)));
                }
            }

            MaterialCardView mainContainer = activity.binding().mainContainer;
            Intrinsics.checkNotNullExpressionValue(mainContainer, "mContentViewBinding.mainContainer");
            LinearLayoutCompat backLayer = activity.binding().backLayer;
            Intrinsics.checkNotNullExpressionValue(backLayer, "mContentViewBinding.backLayer");
            helper = new OrderDetailsActivity.BackLayerHelper(activity, mainContainer, backLayer, null, downArrow, upArrow);
            Intrinsics.checkNotNullParameter(helper, "<set-?>");
            // Each run builds a new helper and replaces the one the activity held.
            activity.backLayerHelper = helper;
            activity.menuItem().setOnMenuItemClickListener(activity.menuClickListener());
            MenuItem menuItem = activity.menuItem();
            // The menu is shown only when the order has invoices, shipments or credit memos
            boolean hasDocuments = true;
            OrderDetailsModel orderDetails = activity.binding().orderDetails;
            // orderDetails must be set by now; a null value throws here.
            Intrinsics.checkNotNull(orderDetails);
            Collection<?> invoiceList = orderDetails.getInvoiceList();
            // Each list counts as absent when it is null or empty, and the next list is read only
            // when the previous one is absent; for example, a single shipment keeps the menu
            // visible without the credit memos being checked.
            if (invoiceList == null || invoiceList.isEmpty()) {
                OrderDetailsModel shipmentDetails = activity.binding().orderDetails;
                Intrinsics.checkNotNull(shipmentDetails);
                Collection<?> shipmentList = shipmentDetails.getShipmentList();
                if (shipmentList == null || shipmentList.isEmpty()) {
                    OrderDetailsModel creditMemoDetails = activity.binding().orderDetails;
                    Intrinsics.checkNotNull(creditMemoDetails);
                    Collection<?> creditMemoList = creditMemoDetails.getCreditMemoList();
                    if (creditMemoList == null || creditMemoList.isEmpty()) {
                        hasDocuments = false;
                    }
                }
            }
            menuItem.setVisible(hasDocuments);
        }

    }

}
