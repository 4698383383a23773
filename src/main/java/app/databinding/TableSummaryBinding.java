/*
 * Binds an order summary made of four text views and a table. The constructor maps six views,
 * passes the table to the superclass and schedules a full rebind. Whenever bit 1 or 2 is set,
 * executeBindings clears the four texts and sets the table's visibility. Within this class,
 * invalidateAll is the only method that sets those bits.
 */
package app.databinding;

import android.view.View;
import android.widget.TableLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.kgpedidos.android.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TableSummaryBinding extends TableBinding {
    /**
     * Starts at -1 and is set to 2 by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final LinearLayoutCompat rootLayout;
    public final AppCompatTextView subtotalText;
    public final AppCompatTextView taxText;
    public final AppCompatTextView shippingText;
    public final AppCompatTextView totalText;

    public TableSummaryBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 6, null, null));
    }

    private TableSummaryBinding(DataBindingComponent component, View root, Object[] objArr) {
        // Zero observed local fields; slot 2 of the mapped views is the table.
        super(component, root, 0, (TableLayout) objArr[2]);
        this.rootLayout = (LinearLayoutCompat) objArr[0];
        this.rootLayout.setTag(null);
        this.subtotalText = (AppCompatTextView) objArr[1];
        this.subtotalText.setTag(null);
        this.taxText = (AppCompatTextView) objArr[3];
        this.taxText.setTag(null);
        this.shippingText = (AppCompatTextView) objArr[4];
        this.shippingText.setTag(null);
        this.totalText = (AppCompatTextView) objArr[5];
        this.totalText.setTag(null);
        this.table.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        boolean currencySetVisible;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // When bit 1 or 2 is set, orderExist becomes true, which forces currencySetVisible to true
        // below. Worked example: after invalidateAll the flags are 2, so 2 & 3 = 2, and
        // orderVisibility ends up as 8, which is View.GONE.
        long orderVisible = dirtyFlags & 3;
        boolean orderExist = false;
        if (orderVisible != 0) {
            if (orderVisible != 0) {
                dirtyFlags |= 8;
            }
            orderExist = true;
        }
        // Bit 4 matters only when bits 1 and 2 are clear, and in that case the block below is
        // skipped.
        if ((dirtyFlags & 4) != 0) {
            currencySetVisible = true;
        } else {
            currencySetVisible = false;
        }
        orderVisible = dirtyFlags & 3;
        int orderVisibility = 0;
        if (orderVisible != 0) {
            if (orderExist) {
                currencySetVisible = true;
            }
            if (orderVisible != 0) {
                if (currencySetVisible) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if (currencySetVisible) {
                orderVisibility = 8;
            }
        }
        // Runs only when bit 1 or 2 is set: the texts are cleared and the table gets the
        // visibility computed above. Otherwise no view is touched.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.subtotalText, null);
            TextViewBindingAdapter.setText(this.taxText, null);
            TextViewBindingAdapter.setText(this.shippingText, null);
            TextViewBindingAdapter.setText(this.totalText, null);
            this.table.setVisibility(orderVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind is bit 2 on its own.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
