/*
 * Binds one delivery person row. Each setter stores its value, sets its dirty bit under the
 * binding's lock and requests a rebind. executeBindings takes and clears the bits in one locked
 * step. It refreshes the two texts when the delivery person changed or on a full rebind, and
 * attaches the three click listeners only on a full rebind. Taps come back through onItemClick,
 * which reads the current handler and delivery person, so a new handler needs no view update.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.models.user.DeliveryBoys;

import app.ui.handlers.DeliveryBoyActions;
import app.ui.items.ItemClickListener;

/**
 * Binds item_assigned_delivery_boys: a delivery person's name and mobile number, and the track,
 * chat and rate buttons, which call the handler with the row's delivery person. Dirty bits: 0x1
 * deliveryBoy, 0x2 handler, 0x4 everything.
 */
public class ItemAssignedDeliveryBoysBinding extends ViewDataBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Every bit is set at first; the constructor's invalidateAll replaces this with the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final TextView nameText;
    public final TextView mobileText;
    public final Button trackButton;
    public final Button chatButton;
    public final Button rateButton;
    @Nullable
    public DeliveryBoys mDeliveryBoy;
    @Nullable
    public DeliveryBoyActions mHandler;
    private final View.OnClickListener trackClickListener;
    private final View.OnClickListener chatClickListener;
    private final View.OnClickListener rateClickListener;

    public ItemAssignedDeliveryBoysBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // Six views are mapped by their binding tags, with index 0 being the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private ItemAssignedDeliveryBoysBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.mobileText = (TextView) bindings[2];
        this.mobileText.setTag(null);
        this.trackButton = (Button) bindings[3];
        this.trackButton.setTag(null);
        this.chatButton = (Button) bindings[4];
        this.chatButton.setTag(null);
        this.rateButton = (Button) bindings[5];
        this.rateButton.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        // The ids 1, 2 and 3 given here are the values onItemClick branches on.
        trackClickListener = new ItemClickListener(this, 1);
        chatClickListener = new ItemClickListener(this, 2);
        rateClickListener = new ItemClickListener(this, 3);
        invalidateAll();
    }

    /** 1 track, 2 chat, 3 rate; with no handler or delivery person nothing happens. */
    @Override
    public final void onItemClick(int position, View view) {
        // Both fields are read once, so the null check and the call use the same values.
        DeliveryBoyActions handler = mHandler;
        DeliveryBoys deliveryBoy = mDeliveryBoy;
        if (handler == null || deliveryBoy == null) {
            return;
        }
        // Any id other than 1 or 2 is treated as rate.
        if (position == 1) handler.onTrackClick(deliveryBoy);
        else if (position == 2) handler.onChatClick(deliveryBoy);
        else handler.onRateClick(deliveryBoy);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because the full-rebind bit alone already makes
            // executeBindings refresh both the texts and the listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 11 is the delivery person and 17 is the handler. A value of the wrong type throws
        // ClassCastException at the cast.
        if (variableId == 11) setDeliveryBoy((DeliveryBoys) variable);
        else if (variableId == 17) setHandler((DeliveryBoyActions) variable);
        else return false;
        return true;
    }

    public void setDeliveryBoy(@Nullable DeliveryBoys deliveryBoy) {
        this.mDeliveryBoy = deliveryBoy;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setHandler(@Nullable DeliveryBoyActions handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are taken and cleared inside the lock. A setter that runs while the views
            // are being updated therefore sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeliveryBoys deliveryBoy = mDeliveryBoy;
        // Mask 0x5 means the delivery-person bit or the full bit. For example, after only
        // setHandler the flags are 0x2 and neither block runs.
        if ((dirtyFlags & 0x5L) != 0) {
            nameText.setText(deliveryBoy == null ? null : deliveryBoy.getName());
            mobileText.setText(deliveryBoy == null ? null : deliveryBoy.getMobileNumber());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            trackButton.setOnClickListener(trackClickListener);
            chatButton.setOnClickListener(chatClickListener);
            rateButton.setOnClickListener(rateClickListener);
        }
    }
}
