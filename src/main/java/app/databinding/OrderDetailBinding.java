/*
 * Fills an order detail screen from an OrderDetailsModel: order number, date, status, item count,
 * shipping, payment and address texts, plus section visibility. It also shows a loading bar and
 * routes an action click to a ClickAction handler. Dirty bits tie it together: 0x1 for the model
 * (set by setOrderDetails or an observed change), 0x2 for showLoading, 0x4 for the handler and 0x8
 * for invalidateAll. executeBindings takes the bits under the lock and applies three groups,
 * selected by masks 0x9, 0xa and 0x8. Because the handler is read only at click time, the 0x4 bit
 * drives no view update.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.handlers.ClickAction;
import app.ui.items.ItemClickListener;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.models.user.AddInfoAttributesList;
import com.lorvilia.mobikul.models.user.DeliveryBoys;
import com.lorvilia.mobikul.models.user.OrderData;
import com.lorvilia.mobikul.models.user.OrderDetailsModel;
import com.lorvilia.mobikul.models.user.OrderItem;

import java.util.ArrayList;

public class OrderDetailBinding extends BaseOrderDetailBinding implements ItemClickListener.ItemClickCallback {

    // views
    public final android.widget.RelativeLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatTextView orderNumberText;
    public final androidx.appcompat.widget.AppCompatTextView shippingMethodLabel;
    public final androidx.appcompat.widget.AppCompatTextView shippingMethodText;
    public final androidx.appcompat.widget.AppCompatTextView paymentMethodLabel;
    public final androidx.appcompat.widget.AppCompatTextView paymentMethodText;
    public final androidx.appcompat.widget.AppCompatTextView taxLabelText;
    public final android.widget.RelativeLayout actionLayout;
    public final android.widget.ProgressBar loadingBar;
    public final androidx.appcompat.widget.AppCompatTextView orderDateText;
    public final androidx.appcompat.widget.AppCompatTextView orderStatusText;
    public final androidx.appcompat.widget.AppCompatTextView itemsCountText;
    public final androidx.appcompat.widget.LinearLayoutCompat infoLayout;
    public final androidx.appcompat.widget.AppCompatTextView shippingAddressTitle;
    public final androidx.appcompat.widget.AppCompatTextView shippingAddressText;
    public final androidx.appcompat.widget.AppCompatTextView billingAddressTitle;
    public final androidx.appcompat.widget.AppCompatTextView billingAddressText;
    // listeners
    public final android.view.View.OnClickListener actionClickListener;

    public OrderDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private OrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the four RecyclerViews from slots 18–21 and the text view in
        // slot 16; the 1 reserves one observed field slot, the one setOrderDetails registers at
        // index 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderNumberText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.orderNumberText.setTag(null);
        this.shippingMethodLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.shippingMethodLabel.setTag(null);
        this.shippingMethodText = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.shippingMethodText.setTag(null);
        this.paymentMethodLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.paymentMethodLabel.setTag(null);
        this.paymentMethodText = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.paymentMethodText.setTag(null);
        this.taxLabelText = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.taxLabelText.setTag(null);
        this.actionLayout = (android.widget.RelativeLayout) bindings[15];
        this.actionLayout.setTag(null);
        this.loadingBar = (android.widget.ProgressBar) bindings[17];
        this.loadingBar.setTag(null);
        this.orderDateText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.orderDateText.setTag(null);
        this.orderStatusText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.orderStatusText.setTag(null);
        this.itemsCountText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.itemsCountText.setTag(null);
        this.infoLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.infoLayout.setTag(null);
        this.shippingAddressTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.shippingAddressTitle.setTag(null);
        this.shippingAddressText = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.shippingAddressText.setTag(null);
        this.billingAddressTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.billingAddressTitle.setTag(null);
        this.billingAddressText = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.billingAddressText.setTag(null);
        // themedTextView is a base class field, and its theme is applied in executeBindings under
        // bit 0x8.
        this.themedTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        actionClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // handler
        ClickAction handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;


        // The handler is read at click time, so a handler set later is used without a rebind; with
        // no handler the click does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onActionClick();
        }
    }
    /**
     * Sets the showLoading.
     *
     * @param showLoading the new value
     */
    @Override
    public void setShowLoading(@Nullable java.lang.Boolean showLoading) {
        this.mShowLoading = showLoading;
        synchronized (this) {
            // Bit 0x2 feeds mask 0xa, which only touches the loading bar.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }
    /**
     * Executes pending data binding.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock so setters called during binding mark their bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // showLoading
        java.lang.Boolean showLoading = mShowLoading;
        // orderDetails
        OrderDetailsModel orderDetails = mOrderDetails;
        long showLoadingDirty = dirtyFlags & 0xaL;
        int visibilityFromBooleanShowLoadingBoolean;
        if (showLoadingDirty != 0L) {
            // read showLoading
            boolean showLoadingBoolean = safeUnbox(showLoading);
            if (showLoadingDirty != 0L) {
                // The branch bits are ORed into the local copy only, so they never reach
                // mDirtyFlags.
                dirtyFlags |= showLoadingBoolean ? 0x2000L : 0x1000L;
            }
            // read showLoading ? 0:8
            visibilityFromBooleanShowLoadingBoolean = showLoadingBoolean ? 0 : 8;
        } else {
            // This value is not applied, because the loading bar is set only under the same 0xa
            // mask.
            visibilityFromBooleanShowLoadingBoolean = 0;
        }
        long orderDetailsDirty = dirtyFlags & 0x9L;
        java.lang.String orderNumberString;
        java.lang.String itemsCountString;
        java.lang.String orderDetailsStatusLabel;
        java.lang.String orderDetailsBillingAddress;
        java.lang.String orderDetailsPaymentMethod;
        java.lang.String orderDetailsShippingMethod;
        java.lang.String orderDetailsShippingAddress;
        java.lang.String orderDetailsState;
        java.lang.String orderDetailsOrderDate;
        int visibilityShippingMethod;
        int visibilityPaymentMethod;
        int visibilityAddInfo;
        int visibilityDeliveryBoys;
        int visibilityShippingAddress;
        int visibilityBillingAddress;

        if (orderDetailsDirty != 0L) {
            OrderData orderDetailsOrderData;
            ArrayList<AddInfoAttributesList> orderDetailsAddInfoAttributesList;
            ArrayList<DeliveryBoys> orderDetailsDeliveryBoys;
            java.lang.String orderDetailsIncrementId;
            // With a null model every value is null, so the trims below give null, every isEmpty
            // check gives false, and the shipping, payment and address sections stay visible.
            if (orderDetails != null) {
                orderDetailsOrderDate = orderDetails.getOrderDate();
                orderDetailsShippingMethod = orderDetails.getShippingMethod();
                orderDetailsOrderData = orderDetails.getOrderData();
                orderDetailsShippingAddress = orderDetails.getShippingAddress();
                orderDetailsPaymentMethod = orderDetails.getPaymentMethod();
                orderDetailsBillingAddress = orderDetails.getBillingAddress();
                orderDetailsStatusLabel = orderDetails.getStatusLabel();
                orderDetailsAddInfoAttributesList = orderDetails.getAddInfoAttributesList();
                orderDetailsState = orderDetails.getState();
                orderDetailsDeliveryBoys = orderDetails.getDeliveryBoys();
                orderDetailsIncrementId = orderDetails.getIncrementId();
            } else {
                orderDetailsIncrementId = null;
                orderDetailsOrderDate = null;
                orderDetailsShippingMethod = null;
                orderDetailsOrderData = null;
                orderDetailsShippingAddress = null;
                orderDetailsPaymentMethod = null;
                orderDetailsBillingAddress = null;
                orderDetailsStatusLabel = null;
                orderDetailsAddInfoAttributesList = null;
                orderDetailsState = null;
                orderDetailsDeliveryBoys = null;
            }

            // Only the emptiness test uses the trimmed text: "  " trims to "" and hides the
            // section, while the untrimmed original is what gets displayed.
            java.lang.String shippingMethodTrim = orderDetailsShippingMethod != null ? orderDetailsShippingMethod.trim() : null;
            // read orderDetails.orderData.items
            ArrayList<OrderItem> orderDetailsOrderDataItems = orderDetailsOrderData != null ? orderDetailsOrderData.getItems() : null;
            java.lang.String shippingAddressTrim = orderDetailsShippingAddress != null ? orderDetailsShippingAddress.trim() : null;
            java.lang.String paymentMethodTrim = orderDetailsPaymentMethod != null ? orderDetailsPaymentMethod.trim() : null;
            java.lang.String billingAddressTrim = orderDetailsBillingAddress != null ? orderDetailsBillingAddress.trim() : null;
            boolean addInfoAttributesListNull = orderDetailsAddInfoAttributesList == null;
            // The increment id is formatted into order_x even when it is null.
            orderNumberString = this.orderNumberText.getResources().getString(R.string.order_x, orderDetailsIncrementId);
            if (orderDetailsDirty != 0L) {
                dirtyFlags |= addInfoAttributesListNull ? 0x20L : 0x10L;
            }
            // read orderDetails.deliveryBoys.size()
            int deliveryBoysSize = orderDetailsDeliveryBoys != null ? orderDetailsDeliveryBoys.size() : 0;
            // read shippingMethod.trim().isEmpty()
            boolean shippingMethodEmpty = shippingMethodTrim != null ? shippingMethodTrim.isEmpty() : false;
            if ((dirtyFlags & 0x9L) != 0L) {
                dirtyFlags |= shippingMethodEmpty ? 0x800L : 0x400L;
            }
            // A missing order data object or item list counts as 0 items, so the text is formatted
            // with 0; three items would format x_items_ordered with 3.
            int itemsSize = orderDetailsOrderDataItems != null ? orderDetailsOrderDataItems.size() : 0;
            // read shippingAddress.trim().isEmpty()
            boolean shippingAddressEmpty = shippingAddressTrim != null ? shippingAddressTrim.isEmpty() : false;
            if ((dirtyFlags & 0x9L) != 0L) {
                dirtyFlags |= shippingAddressEmpty ? 0x200L : 0x100L;
            }
            // read paymentMethod.trim().isEmpty()
            boolean paymentMethodEmpty = paymentMethodTrim != null ? paymentMethodTrim.isEmpty() : false;
            if ((dirtyFlags & 0x9L) != 0L) {
                dirtyFlags |= paymentMethodEmpty ? 0x8000L : 0x4000L;
            }
            // read billingAddress.trim().isEmpty()
            boolean billingAddressEmpty = billingAddressTrim != null ? billingAddressTrim.isEmpty() : false;
            if ((dirtyFlags & 0x9L) != 0L) {
                dirtyFlags |= billingAddressEmpty ? 0x80L : 0x40L;
            }
            // The tax label hides only when the attribute list is null; an empty but non-null list
            // keeps it visible.
            visibilityAddInfo = addInfoAttributesListNull ? 8 : 0;
            // Delivery boy info needs at least one entry, and a null list counts as size 0 and
            // hides infoLayout.
            boolean hasDeliveryBoys = deliveryBoysSize > 0;
            if ((dirtyFlags & 0x9L) != 0L) {
                dirtyFlags |= hasDeliveryBoys ? 0x20000L : 0x10000L;
            }
            visibilityShippingMethod = shippingMethodEmpty ? 8 : 0;
            itemsCountString = this.itemsCountText.getResources().getString(R.string.x_items_ordered, Integer.valueOf(itemsSize));
            visibilityShippingAddress = shippingAddressEmpty ? 8 : 0;
            visibilityBillingAddress = billingAddressEmpty ? 8 : 0;
            visibilityDeliveryBoys = hasDeliveryBoys ? 0 : 8;
            // the payment method views are hidden only when the payment method is blank
            visibilityPaymentMethod = paymentMethodEmpty ? 8 : 0;
        } else {
            // Not dirty under mask 0x9: these defaults are never applied, because the writes below
            // use the same mask.
            itemsCountString = null;
            orderNumberString = null;
            orderDetailsShippingMethod = null;
            orderDetailsPaymentMethod = null;
            orderDetailsShippingAddress = null;
            orderDetailsOrderDate = null;
            orderDetailsStatusLabel = null;
            orderDetailsState = null;
            orderDetailsBillingAddress = null;
            visibilityShippingMethod = 0;
            visibilityDeliveryBoys = 0;
            visibilityShippingAddress = 0;
            visibilityPaymentMethod = 0;
            visibilityAddInfo = 0;
            visibilityBillingAddress = 0;
        }

        // Each label and its text share one visibility value, so a title never shows without its
        // text.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumberText, orderNumberString);
            this.shippingMethodLabel.setVisibility(visibilityShippingMethod);
            this.shippingMethodText.setVisibility(visibilityShippingMethod);
            com.lorvilia.mobikul.helpers.BindingAdapterUtils.setLoadHtmlText(this.shippingMethodText, orderDetailsShippingMethod);
            this.paymentMethodLabel.setVisibility(visibilityPaymentMethod);
            this.paymentMethodText.setVisibility(visibilityPaymentMethod);
            com.lorvilia.mobikul.helpers.BindingAdapterUtils.setLoadHtmlText(this.paymentMethodText, orderDetailsPaymentMethod);
            this.taxLabelText.setVisibility(visibilityAddInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDateText, orderDetailsOrderDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderStatusText, orderDetailsStatusLabel);
            // The status background is picked from the raw state, while the text shows the status
            // label.
            com.lorvilia.mobikul.helpers.BindingAdapterUtils.setOrderStatusBackground(this.orderStatusText, orderDetailsState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemsCountText, itemsCountString);
            this.infoLayout.setVisibility(visibilityDeliveryBoys);
            this.shippingAddressTitle.setVisibility(visibilityShippingAddress);
            this.shippingAddressText.setVisibility(visibilityShippingAddress);
            com.lorvilia.mobikul.helpers.BindingAdapterUtils.setLoadHtmlText(this.shippingAddressText, orderDetailsShippingAddress);
            this.billingAddressTitle.setVisibility(visibilityBillingAddress);
            this.billingAddressText.setVisibility(visibilityBillingAddress);
            com.lorvilia.mobikul.helpers.BindingAdapterUtils.setLoadHtmlText(this.billingAddressText, orderDetailsBillingAddress);
        }
        // Bit 0x8 is set only by invalidateAll, so the click listener and theme are applied at
        // construction or on a full refresh, not on every model change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionLayout.setOnClickListener(actionClickListener);
            com.lorvilia.mobikul.helpers.BindingAdapterUtils.setAppThem(this.themedTextView, 12);
        }
        // Either a showLoading change or a full refresh updates the bar.
        if ((dirtyFlags & 0xaL) != 0) {
            this.loadingBar.setVisibility(visibilityFromBooleanShowLoadingBoolean);
        }
    }
    /**
     * Lists and Sparse Arrays Section.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These four RecyclerView ids are found by id and placed in slots 18–21 for the
        // constructor.
        sViewsWithIds.put(R.id.order_items_rv, 18);
        sViewsWithIds.put(R.id.assigned_delivery_boys, 19);
        sViewsWithIds.put(R.id.order_totals_rv, 20);
        sViewsWithIds.put(R.id.additional_info_rv, 21);
    }
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is enough for a full refresh, because all three masks in executeBindings
            // include it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the OrderDetailsModel that setOrderDetails registers.
            case 0 :
                return onChangeOrderDetails((OrderDetailsModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderDetails(OrderDetailsModel OrderDetails, int fieldId) {
        // Only field id 0 marks the model dirty; any other property id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                        mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setOrderDetails(@Nullable OrderDetailsModel OrderDetails) {
        // Registering slot 0 ties change notifications from this model to onFieldChange; it must
        // happen before the flag is set so the new model is observed.
        updateRegistration(0, OrderDetails);
        this.mOrderDetails = OrderDetails;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }
    @Override
    public void setHandler(@Nullable ClickAction Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Bit 0x4 matches no mask in executeBindings, because onItemClick reads the handler
            // directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }
}
