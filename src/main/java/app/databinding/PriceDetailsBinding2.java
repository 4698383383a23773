/*
 * Shows a PriceDetailsItem as a title and value pair, and hides the whole container when the title
 * is empty. All three views are found by tag, so no id table is needed, and they fill slots 0 to
 * 2. setPriceDetails stores the item, sets dirty bit 0x1 and requests a rebind. executeBindings
 * takes and clears the flags, reads title and value once, then sets visibility and both texts
 * together.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.models.catalog.PriceDetailsItem;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class PriceDetailsBinding2 extends PriceDetailsBinding {

    /**
     * Bits: 0x1 item replaced, 0x2 full refresh. 0x4 and 0x8 are set only on the local copy in
     * executeBindings.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayoutCompat container;
    public final AppCompatTextView titleText;
    public final AppCompatTextView valueText;

    public PriceDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private PriceDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so edits inside the item appear only after setPriceDetails
        // or invalidateAll runs again.
        super(bindingComponent, root, 0
        );
        this.container = (LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.valueText = (AppCompatTextView) bindings[2];
        this.valueText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls within the 0x3 mask, so the first pass sets texts and visibility even
                // before an item is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 11 is handled; other ids return false.
        if (11 == variableId) {
            setPriceDetails((PriceDetailsItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPriceDetails(PriceDetailsItem PriceDetails) {
        this.priceDetails = PriceDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PriceDetailsItem priceDetails = this.priceDetails;
        String priceDetailsValue = null;
        String priceDetailsTitle = null;
        boolean priceDetailsTitleIsEmpty = false;
        int containerAndroidVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves title and value null, so both text views get null text and
                // the container stays visible.
                if (priceDetails != null) {
                    // read priceDetails.title
                    priceDetailsTitle = priceDetails.getTitle();
                    // read priceDetails.value
                    priceDetailsValue = priceDetails.getValue();
                }


                // read priceDetails.title.isEmpty()
                priceDetailsTitleIsEmpty = (priceDetailsTitle) != null ? (priceDetailsTitle).isEmpty() : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(priceDetailsTitleIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read priceDetails.title.isEmpty() ? View.GONE : View.VISIBLE
                containerAndroidVisibility = ((priceDetailsTitleIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Visibility and both texts share one mask, so they always update together.
        if ((dirtyFlags & 0x3L) != 0) {

            this.container.setVisibility(containerAndroidVisibility);
            TextViewBindingAdapter.setText(this.titleText, priceDetailsTitle);
            TextViewBindingAdapter.setText(this.valueText, priceDetailsValue);
        }
    }
}
