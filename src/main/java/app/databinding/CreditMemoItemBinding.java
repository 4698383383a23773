/*
 * Concrete binding for one credit-memo row. It shows the memo's increment id prefixed with "#" and
 * opens a refund details bottom sheet when the details area is tapped. Each setter stores its
 * variable, sets a dirty bit and requests a rebind. executeBindings takes and clears those bits
 * under the lock and updates only the views they cover. The tap path reads viewModel and
 * creditMemo at click time, so the viewModel bit never causes view work.
 */
package app.databinding;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.models.user.CreditMemoList;

import app.ui.handlers.CreditMemoActions;
import app.ui.items.ItemClickListener;
import app.ui.listeners.RefundDetailsBottomSheetFragment;

public class CreditMemoItemBinding extends CreditMemoBinding implements ItemClickListener.ItemClickCallback {
    // dirty flags: 0x1 viewModel, 0x2 creditMemo, 0x4 full rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final AppCompatTextView incrementIdText;
    @NonNull
    public final RelativeLayout detailsLayout;
    /**
     * Built once in the constructor and attached to detailsLayout only on a full rebind (bit 0x4);
     * onItemClick ignores the source id 1.
     */
    public final View.OnClickListener clickListener;

    public CreditMemoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the row's three tagged views, which the private constructor casts in
        // the order rootLayout, incrementIdText, detailsLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private CreditMemoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no variable here is observed for changes, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.incrementIdText = (AppCompatTextView) bindings[1];
        this.incrementIdText.setTag(null);
        this.detailsLayout = (RelativeLayout) bindings[2];
        this.detailsLayout.setTag(null);
        // Registers this binding on the root under R.id.dataBinding so the data-binding library
        // can find it again from the view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        // Replaces the all-ones start value with only the full-rebind bit, so the first pass sets
        // the text and attaches the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CreditMemoActions viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setCreditMemo(@Nullable CreditMemoList creditMemo) {
        this.creditMemo = creditMemo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step means a setter that runs during
            // binding keeps its bit for the next pass instead of losing it.
            mDirtyFlags = 0L;
        }
        CreditMemoList creditMemo = this.creditMemo;
        // 0x6 covers a creditMemo change (0x2) or a full rebind (0x4). For example, flags of 0x1
        // alone give 0 here, and the text is left untouched.
        long memoFlags = 0x6L & dirtyFlags;
        String hashIncrementId = null;

        if (memoFlags != 0L) {
            if (creditMemo != null) {
                hashIncrementId = creditMemo.getIncrementId();
            }
            // An increment id of 42 becomes "#42".
            hashIncrementId = "#" + hashIncrementId;
        }
        if (memoFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.incrementIdText, hashIncrementId);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            this.detailsLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        CreditMemoActions viewModel = this.viewModel;
        CreditMemoList creditMemo = this.creditMemo;
        // Both variables must be bound; a tap that comes earlier does nothing.
        if (viewModel != null && creditMemo != null) {
            String incrementId = creditMemo.getIncrementId();
            String id = creditMemo.getId();
            // Open the refund sheet with the order and refund ids
            RefundDetailsBottomSheetFragment refundSheet = new RefundDetailsBottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putString("refundIncrementId", incrementId);
            // The order's increment id comes from the hosting fragment's arguments;
            // requireArguments throws IllegalStateException if that fragment has none.
            bundle.putString("incrementId", viewModel.fragment.requireArguments().getString("incrementId"));
            bundle.putString("creditMemoId", id);
            refundSheet.setArguments(bundle);
            refundSheet.show(viewModel.fragment.getChildFragmentManager(), RefundDetailsBottomSheetFragment.class.getSimpleName());
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 17 and 11 match what the setters pass to notifyPropertyChanged. Any other id returns
        // false, telling the caller the variable is not in this layout.
        if (variableId == 17) {
            setViewModel((CreditMemoActions) variable);
            return true;
        }
        if (variableId == 11) {
            setCreditMemo((CreditMemoList) variable);
            return true;
        }
        return false;
    }
}
