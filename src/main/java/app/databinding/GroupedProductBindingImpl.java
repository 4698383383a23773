/*
 * Concrete binding for the grouped-product row. The constructor maps twelve slots from the layout,
 * hands eleven views to the base class and keeps slot 0 as the root. There are no variables, so
 * the only bind work is styling the name and price texts, done whenever invalidateAll has set
 * dirty bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;

import androidx.databinding.DataBindingComponent;

public class GroupedProductBindingImpl extends GroupedProductBinding {

    public long mDirtyFlags = -1L;

    public final LinearLayoutCompat rootLayout;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 to 11 are found by id; slots 1 and 2 (price and name texts) and slot 0 (root)
        // have no id entry here.
        sViewsWithIds.put(R.id.grouped_product_image, 3);
        sViewsWithIds.put(R.id.nameOfGroupedData, 4);
        sViewsWithIds.put(R.id.linear_price, 5);
        sViewsWithIds.put(R.id.priceOfGroupedProduct, 6);
        sViewsWithIds.put(R.id.specialpriceOfGroupedProduct, 7);
        sViewsWithIds.put(R.id.button_login_price, 8);
        sViewsWithIds.put(R.id.quantity_container, 9);
        sViewsWithIds.put(R.id.qty, 10);
        sViewsWithIds.put(R.id.outofstock, 11 );
    }
    public GroupedProductBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private GroupedProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 8 is the login button passed first, slot 1
        // is the price text and slot 2 is the name text.
        super(bindingComponent, root,0,
                (Button) bindings[8],
                (AppCompatTextView) bindings[1],
                (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[2],
                (LinearLayoutCompat) bindings[5],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[10],
                (LinearLayoutCompat) bindings[9],
                (AppCompatTextView) bindings[7]
        );
        // Only the price text, name text and root have their tags cleared; the id-mapped views
        // keep theirs.
        this.priceText.setTag(null);

        this.nameText.setTag(null);

        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The constant 9 is passed unchanged to both calls and does not depend on any bound
            // data.
            BindingAdapterUtils.setAppThem(this.priceText, 9);
            BindingAdapterUtils.setAppThem(this.nameText,9);
        }
    }
}
