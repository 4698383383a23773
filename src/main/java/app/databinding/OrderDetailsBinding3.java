/*
 * Binds an order-details screen: an observable order model fills the title, date and status texts
 * and the status background, and a loading flag shows or hides the progress bar. The order is
 * registered as local field 0, so a change notification with field id 0 sets the same bit 0x1 as
 * setOrderDetails and triggers a rebind. executeBindings reads and clears the dirty bits under the
 * lock, then updates only the views whose bits are pending, with 0x4 marking the first full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.models.user.OrderDetailsModel;

public class OrderDetailsBinding3 extends OrderDetailsBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Only the shipments list is found by id, in slot 5; the other five slots are filled from
        // the layout's binding tags.
        viewIds.put(R.id.order_shipments_rv, 5);

    }

    public final AppCompatTextView orderDate;
    public final RelativeLayout root;
    public final AppCompatTextView orderTitle;
    public final AppCompatTextView orderStatus;
    public final ProgressBar progressBar;
    public long dirtyFlags = -1;

    public OrderDetailsBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private OrderDetailsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, here the order model at index 0.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[5]
        );
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.orderTitle = (AppCompatTextView) bindings[1];
        this.orderTitle.setTag(null);
        this.orderDate = (AppCompatTextView) bindings[2];
        this.orderDate.setTag(null);
        this.orderStatus = (AppCompatTextView) bindings[3];
        this.orderStatus.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeOrderDetails((OrderDetailsModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change; returning true makes the base class request a rebind,
     * while any other field id returns false and changes nothing.
     */
    private boolean onChangeOrderDetails(OrderDetailsModel OrderDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setOrderDetails(OrderDetailsModel OrderDetails) {
        // Registering first moves the observer from the previous model to this one, so
        // notifications from an old model stop reaching onFieldChange.
        updateRegistration(0, OrderDetails);
        this.mOrderDetails = OrderDetails;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean Loading) {
        // Only 0x2 is set, so a loading change updates the progress bar and leaves the order texts
        // untouched.
        this.mLoading = Loading;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String orderDetailsGetStatusLabel = null;
        String orderDetailsGetIncrementId = null;
        String templateFormat = null;
        Boolean loading = mLoading;
        OrderDetailsModel orderDetails = mOrderDetails;
        String orderDetailsGetState = null;
        String orderDetailsGetOrderDate = null;

        boolean that = false;
        int loadingViewVISIBLEViewGONE = 0;

        // 0x6 covers a loading change or the first pass; safeUnbox turns a null flag into false,
        // which hides the bar.
        if ((dirtyFlags & 0x6L) != 0) {

            that = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0x6L) != 0) {
                if (that) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            loadingViewVISIBLEViewGONE = ((that) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x5 covers an order change or the first pass; with a null order all four values stay
        // null and the title is formatted with a null id.
        if ((dirtyFlags & 0x5L) != 0) {
            if (orderDetails != null) {
                orderDetailsGetState = orderDetails.getState();
                orderDetailsGetOrderDate = orderDetails.getOrderDate();
                orderDetailsGetStatusLabel = orderDetails.getStatusLabel();
                orderDetailsGetIncrementId = orderDetails.getIncrementId();
            }

            // The increment id is the format argument of order_x, and the resources are taken from
            // the title view.
            templateFormat = orderTitle.getResources().getString(R.string.order_x, orderDetailsGetIncrementId);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTitle, templateFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDate, orderDetailsGetOrderDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderStatus, orderDetailsGetStatusLabel);
            // The background is chosen from the raw state, while the shown text is the status
            // label.
            BindingAdapterUtils.setOrderStatusBackground(this.orderStatus, orderDetailsGetState);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.progressBar.setVisibility(loadingViewVISIBLEViewGONE);
        }
    }

}
