/*
 * Binds an order summary: the id, date and status texts, a status background chosen from the order
 * state, and a progress bar for the refunds list. The order model is observed in slot 0, so either
 * setOrderDetails() or a whole-object change in that model sets 0x1 and requests a rebind.
 * executeBindings() refreshes the three texts and the status background on 0x1 or a full rebind,
 * and sets the progress bar only when 0x2 or 0x4 is set. The refunds recycler is passed to the
 * base class and is not bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.models.user.OrderDetailsModel;

public class OrderDetailsBinding extends OrderDetailsBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The refunds list has an id but no expression, so it takes the last slot, 5, after the
        // five bound views.
        sViewsWithIds.put(R.id.order_refunds_rv, 5);
    }
    // dirty flags: 0x1 orderDetails, 0x4 invalidate all
    public long mDfValuesBitsChanged = -1L;
    // views
    public final RelativeLayout orderRoot;
    public final AppCompatTextView textOrderId;
    public final AppCompatTextView textOrderDate;
    public final AppCompatTextView textOrderStatus;
    public final ProgressBar progressRefunds;

    public OrderDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the five bound views at 0 to 4, plus the refunds list at 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private OrderDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot: the order model registered in setOrderDetails().
        super(bindingComponent, root, 1, (RecyclerView) bindings[5]);
        this.orderRoot = (RelativeLayout) bindings[0];
        this.orderRoot.setTag(null);
        this.textOrderId = (AppCompatTextView) bindings[1];
        this.textOrderId.setTag(null);
        this.textOrderDate = (AppCompatTextView) bindings[2];
        this.textOrderDate.setTag(null);
        this.textOrderStatus = (AppCompatTextView) bindings[3];
        this.textOrderStatus.setTag(null);
        this.progressRefunds = (ProgressBar) bindings[4];
        this.progressRefunds.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Runs last, after every view field is assigned, and marks everything dirty so the first
        // executeBindings() fills all views.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this){
            dirtyFlags = mDfValuesBitsChanged;
            mDfValuesBitsChanged = 0;
        }
        OrderDetailsModel modelOrderDetails = this.orderDetails;
        int progressVisibility = 0;
        String orderIdText = null;
        String orderDetailsState = null;
        String orderDetailsOrderDate = null;
        String orderDetailsStatusLabel = null;

        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns this null Boolean into false, so progressVisibility ends up GONE
            // whenever this block runs.
            boolean progressShown = ViewDataBinding.safeUnbox((Boolean) null);
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= progressShown ? 0x10L : 0x8L;
            }
            progressVisibility = progressShown ? View.VISIBLE : View.GONE;
        }
        // 0x5 means a model change (0x1) or a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            String incrementId = null;
            if (modelOrderDetails != null) {
                orderDetailsState = modelOrderDetails.getState();
                orderDetailsOrderDate = modelOrderDetails.getOrderDate();
                orderDetailsStatusLabel = modelOrderDetails.getStatusLabel();
                incrementId = modelOrderDetails.getIncrementId();
            }
            // Formats the order_x string resource with the increment id as its argument. When the
            // model is null, that argument is null and the date and status texts are set to null.
            orderIdText = this.textOrderId.getResources().getString(R.string.order_x, incrementId);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOrderId, orderIdText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOrderDate, orderDetailsOrderDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOrderStatus, orderDetailsStatusLabel);
            // The status background is derived from getState(), while the visible status text
            // comes from getStatusLabel().
            BindingAdapterUtils.setOrderStatusBackground(this.textOrderStatus, orderDetailsState);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.progressRefunds.setVisibility(progressVisibility);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x5 and the 0x6 masks, so a full rebind refreshes
                // every bound view.
                mDfValuesBitsChanged = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while some change has not yet been applied by executeBindings().
            if (mDfValuesBitsChanged != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderDetails((OrderDetailsModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOrderDetails(OrderDetailsModel orderDetails, int fieldId) {
        // Only field id 0, a change to the whole model, is acted on; any other property id returns
        // false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDfValuesBitsChanged |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setOrderDetails(OrderDetailsModel OrderDetails) {
        // Registers slot 0 on the new model so its later whole-object changes reach
        // onChangeOrderDetails().
        updateRegistration(0, OrderDetails);
        this.orderDetails = OrderDetails;
        synchronized(this) {
                mDfValuesBitsChanged |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

}
