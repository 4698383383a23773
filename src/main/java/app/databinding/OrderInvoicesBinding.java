/*
 * Binds an order summary row: a title built from the increment id, the order date, and a status
 * label whose background is chosen from the order state, plus a loading bar. The order arrives
 * through setVariable with id 11 or through setOrder, which registers it in observer slot 0, so
 * whole-object change notices also mark it dirty. executeBindings snapshots and clears the dirty
 * bits. It updates the text views when the order bit or the full-rebind bit is set, and the
 * loading bar when a full rebind is pending.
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

public class OrderInvoicesBinding extends OrderDetailsBindingBase {
    /**
     * Only the invoices list is looked up by id, into slot 5; slots 0 to 4 come from binding tags.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final RelativeLayout orderContainer;
    public final AppCompatTextView dateText;
    public final AppCompatTextView incrementIdText;
    public final AppCompatTextView statusText;
    public final ProgressBar loadingBar;
    /**
     * Bit 0x1 means a new or changed order and 0x4 a full rebind. Bit 0x2 is in the loading mask,
     * but no setter in this class raises it.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.order_invoices_rv, 5);
    }

    public OrderInvoicesBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, viewIdMap));
    }

    private OrderInvoicesBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (RecyclerView) bindings[5]);
        orderContainer = (RelativeLayout) bindings[0];
        orderContainer.setTag(null);
        incrementIdText = (AppCompatTextView) bindings[1];
        incrementIdText.setTag(null);
        dateText = (AppCompatTextView) bindings[2];
        dateText.setTag(null);
        statusText = (AppCompatTextView) bindings[3];
        statusText.setTag(null);
        loadingBar = (ProgressBar) bindings[4];
        loadingBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOrder((OrderDetailsModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOrder(OrderDetailsModel model, int fieldId) {
        // Only the whole-object notice, field id 0, marks the order dirty; notices for single
        // properties return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 11 returns false and changes nothing; a value that is not an
        // OrderDetailsModel throws ClassCastException.
        if (11 == variableId) {
            setOrder((OrderDetailsModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOrder(OrderDetailsModel order) {
        updateRegistration(0, order);
        this.mOrder = order;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long DirtyFlags;
        synchronized (this) {
            DirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }

        OrderDetailsModel order = this.mOrder;
        String orderStatusLabel = null;
        int javaLangBooleanBooleanValueLoadingViewVISIBLEViewGONE = 0;
        String orderState = null;
        String orderOrderDate = null;
        String orderIncrementId = null;
        String orderTitle = null;

        long bindingOrderFlags = DirtyFlags & 0x6L;
        if (bindingOrderFlags != 0) {
            // loading is a local null, so safeUnbox yields false and the bar is set to GONE on
            // every pass that tests this mask.
            Boolean loading = null;
            boolean javaLangBooleanBooleanValueLoading = ViewDataBinding.safeUnbox(loading);
            if (bindingOrderFlags != 0) {
                DirtyFlags |= javaLangBooleanBooleanValueLoading ? 0x10L : 0x8L;
            }
            javaLangBooleanBooleanValueLoadingViewVISIBLEViewGONE = javaLangBooleanBooleanValueLoading ? View.VISIBLE : View.GONE;
        }

        // Mask 0x5 is the order bit plus the full-rebind bit, so all four text bindings refresh
        // together from one snapshot of the order.
        long bindingOrderFlag = DirtyFlags & 0x5L;
        if (bindingOrderFlag != 0) {
            if (order != null) {
                orderState = order.getState();
                orderOrderDate = order.getOrderDate();
                orderStatusLabel = order.getStatusLabel();
                orderIncrementId = order.getIncrementId();
            }
            // The title is formatted from the order_x string resource even when the order is null,
            // with a null increment id as the argument.
            orderTitle = incrementIdText.getResources().getString(
                    R.string.order_x, orderIncrementId);
        }

        if (bindingOrderFlag != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(incrementIdText, orderTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(dateText, orderOrderDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(statusText, orderStatusLabel);
            // The status view gets its text and its state-driven background in the same pass, so
            // both follow the same order snapshot.
            BindingAdapterUtils.setOrderStatusBackground(statusText, orderState);
        }

        if ((DirtyFlags & 0x6L) != 0) {
            loadingBar.setVisibility(javaLangBooleanBooleanValueLoadingViewVISIBLEViewGONE);
        }
    }
}
