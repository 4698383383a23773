/*
 * Binds a refund details screen. It shows a title built from the refund increment id, an item
 * count taken from the model and a progress bar driven by a loading flag. Themes, click listeners
 * and a screen-height layout are applied once, on a full rebind. Setters store a value, set its
 * dirty bit and request a rebind, and executeBindings() takes and clears the bits, then refreshes
 * only the views whose mask matches. The model is observed in slot 0, so a whole-object change on
 * it sets the model bit again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.helpers.Utils;
import com.lorvilia.mobikul.models.user.RefundDetailsData;

import app.ui.items.ItemClickListener;

/**
 * Binding for Refund detail table
 */
public class RefundDetailsBinding extends RefundDetailsBindingBase implements ItemClickListener.ItemClickCallback {

    /**
     * These views are found by id instead of by layout tag, and their values 8 and 9 are their
     * slots in the bindings array.
     */
    public static final SparseIntArray ID_INDEX_MAP = new SparseIntArray();
    /**
     * Starts with all bits set, so hasPendingBindings() is true until the first pass. invalidateAll() in the constructor
     * then narrows it to 0x10.
     */
    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;
    public final MaterialCardView refundCard;
    public final AppCompatImageView refundIcon;
    public final AppCompatTextView refundAmountText;
    public final AppCompatTextView itemsCountText;
    public final MaterialCardView totalsCard;
    public final ProgressBar loadingBar;
    public final View.OnClickListener totalsClickListener;
    public final View.OnClickListener iconClickListener;

    /**
     * @param bindingComponent binding component
     * @param root Root {@link View}
     */
    public RefundDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are ten slots: 0 is the root, 1 to 7 are tagged views, and 8 and 9 are the two
        // recycler views from ID_INDEX_MAP.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, ID_INDEX_MAP));
    }

    private RefundDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayoutCompat) bindings[1], (RecyclerView) bindings[8],
                (RecyclerView) bindings[9]);

        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        refundCard = (MaterialCardView) bindings[2];
        refundCard.setTag(null);
        refundIcon = (AppCompatImageView) bindings[3];
        refundIcon.setTag(null);
        refundAmountText = (AppCompatTextView) bindings[4];
        refundAmountText.setTag(null);
        itemsCountText = (AppCompatTextView) bindings[5];
        itemsCountText.setTag(null);
        totalsCard = (MaterialCardView) bindings[6];
        totalsCard.setTag(null);
        loadingBar = (ProgressBar) bindings[7];
        loadingBar.setTag(null);
        itemsLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // The ids 2 and 1 tell the totals card and the refund icon apart in onItemClick().
        totalsClickListener = new ItemClickListener(this, 2);
        iconClickListener = new ItemClickListener(this, 1);

        invalidateAll();
    }

    static {
        ID_INDEX_MAP.put(R.id.order_items_rv, 8);
        ID_INDEX_MAP.put(R.id.order_totals_rv, 9);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bits are 0x1 model, 0x2 loading, 0x4 increment id and 0x10 full rebind, so 0x12 matches
        // the loading bit or a full rebind.
        long loadingDirty = dirtyFlags & 0x12L;
        String itemsCount = null;
        int loadingVisibility;

        if (loadingDirty != 0L) {
            boolean isLoading = ViewDataBinding.safeUnbox(this.loading);
            if (loadingDirty != 0L) {
                dirtyFlags |= isLoading ? 0x40L : 0x20L;
            }
            // A null loading unboxes to false, which hides the bar.
            if (!isLoading) {
                loadingVisibility = View.GONE;
            } else {
                loadingVisibility = View.VISIBLE;
            }
        } else {
            // This value is only a placeholder. The bar is updated under the same 0x12 test, so it
            // is never applied.
            loadingVisibility = 0;
        }
        // 0x14 is the increment id bit or full rebind.
        long refundDirty = 0x14L & dirtyFlags;
        // read R.string.refund_x
        String refundAmount = refundDirty != 0L
                ? refundAmountText.getResources().getString(R.string.refund_x, this.incrementId) : null;
        // 0x11 is the model bit or full rebind. No model counts 0 items.
        long itemsDirty = 0x11L & dirtyFlags;
        // After setModel() alone the flags are 0x1, so only the count text is rebuilt, and the
        // refund title and loading bar keep their current values.
        if (itemsDirty != 0L) {
            // read R.string.x_items
            itemsCount = itemsCountText.getResources().getString(R.string.x_items, this.model == null ? 0 : this.model.getItems().size());
        }

        // Themes, listeners and the items layout height depend on no variable, so they are applied
        // only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdapterUtils.setAppThem(this.refundCard, 6);
            BindingAdapterUtils.setAppThem(this.refundIcon, 4);
            this.refundIcon.setOnClickListener(iconClickListener);
            BindingAdapterUtils.setAppThem(this.refundAmountText, 5);
            this.totalsCard.setOnClickListener(totalsClickListener);
            BindingAdapterUtils.setLayoutHeight(this.itemsLayout, Utils.getScreenHeight());
        }
        if (refundDirty != 0L) {
            // The title changes only when the increment id bit is set or on a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundAmountText, refundAmount);
        }
        if (itemsDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemsCountText, itemsCount);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.loadingBar.setVisibility(loadingVisibility);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((RefundDetailsData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(RefundDetailsData model, int fieldId) {
        // Only a whole-object change, field id 0, marks the model dirty. Changes to a single
        // property are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
    public void setModel(RefundDetailsData model) {
        // Moves the observer to the new model, so changes on an old model no longer mark this
        // binding dirty. Slot 0 must match case 0 in onFieldChange().
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public void setIncrementId(String incrementId) {
        // Unlike the other setters, this one sends no property change notification. It only sets
        // bit 0x4 and requests the rebind.
        this.incrementId = incrementId;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    // No handler is bound to either click callback
    @Override
    public final void onItemClick(int viewId, View view) {
    }

}
