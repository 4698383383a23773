/*
 * Binds one invoice row. It shows the invoice increment id with a "#" prefix, themes the action
 * text and opens an invoice bottom sheet when the row is tapped. Each setter stores its value,
 * sets a dirty bit and requests a rebind. executeBindings() later reads those bits to choose which
 * views to refresh. The handler bit is never tested there, because the handler is read only at
 * click time, together with the invoice, to build the sheet's arguments.
 */
package app.databinding;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.models.user.InvoiceItem;

import app.ui.handlers.InvoiceDetailsFragment;
import app.ui.items.ItemClickListener;
import app.ui.listeners.InvoiceBottomSheetFragment;
import lib.support.BindingTextHelper;

/**
 * Binding handler for invoice item list
 */
public class InvoiceItemBinding3 extends InvoiceItemBinding2 implements ItemClickListener.ItemClickCallback {

    /**
     * Bits are 0x1 handler, 0x2 invoice and 0x4 full rebind. All bits start set, so a pass is
     * reported pending until invalidateAll() narrows the flags to 0x4.
     */
    public long dirtyFlags = -1L;
    public final LinearLayoutCompat rootLayout;
    public final AppCompatTextView incrementIdText;
    public final RelativeLayout itemLayout;
    public final AppCompatTextView actionText;
    public final View.OnClickListener itemClickListener;

    /**
     * @param bindingComponent binding component
     * @param root Root {@link View}
     */
    public InvoiceItemBinding3(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so all four views are found through their layout tags, with the
        // root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private InvoiceItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        rootLayout = (LinearLayoutCompat) bindings[0];
        rootLayout.setTag(null);
        incrementIdText = (AppCompatTextView) bindings[1];
        incrementIdText.setTag(null);
        itemLayout = (RelativeLayout) bindings[2];
        itemLayout.setTag(null);
        actionText = (AppCompatTextView) bindings[3];
        actionText.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // One listener serves the whole row, and onItemClick() ignores the id 1 it is built with.
        itemClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        // Fields are copied to locals so the null check and the later use see the same objects. If
        // either the handler or the invoice is unset, the tap does nothing.
        InvoiceDetailsFragment handler = this.handler;
        InvoiceItem invoice = this.invoice;
        if (handler != null && invoice != null) {
            String invoiceIncrementId = invoice.getIncrementId();
            String invoiceId = invoice.getId();
            // The order increment id comes from the handler fragment's own arguments.
            // requireArguments() throws IllegalStateException when that fragment has none.
            String incrementId = handler.fragment.requireArguments().getString("incrementId");
            // Open the invoice sheet with the order and invoice ids
            InvoiceBottomSheetFragment invoiceSheet = new InvoiceBottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putString("invoiceIncrementId", invoiceIncrementId);
            bundle.putString("incrementId", incrementId);
            bundle.putString("invoiceId", invoiceId);
            invoiceSheet.setArguments(bundle);
            invoiceSheet.show(handler.fragment.getChildFragmentManager(),
                    InvoiceBottomSheetFragment.class.getSimpleName());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so bits that a setter adds during
            // this pass are kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InvoiceItem invoice = this.invoice;
        String prefixedIncrementId = null;

        // 0x6 matches the invoice bit or a full rebind. For example, after setInvoice() alone the
        // flags are 0x2, so the id text is refreshed but the listener and theme are not reapplied.
        // After setHandler() alone the flags are 0x1, and nothing is refreshed.
        if ((dirtyFlags & 0x6L) != 0) {
            // read "#" + (invoice == null ? null : invoice.getIncrementId())
            if (invoice != null) {
                prefixedIncrementId = invoice.getIncrementId();
            }
            prefixedIncrementId = BindingTextHelper.prefixWith("#", prefixedIncrementId);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.incrementIdText, prefixedIncrementId);
        }
        // The listener and theme depend on no variable, so they are applied only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            itemLayout.setOnClickListener(itemClickListener);
            BindingAdapterUtils.setAppThem(this.actionText, 12);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 11 and 17 are the same ids the setters pass to notifyPropertyChanged(). Any other id
        // returns false, which tells the caller the variable was not taken.
        if (11 == variableId) {
            setInvoice((InvoiceItem) variable);
        } else if (17 == variableId) {
            setHandler((InvoiceDetailsFragment) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setInvoice(InvoiceItem invoice) {
        this.invoice = invoice;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void setHandler(InvoiceDetailsFragment handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(17);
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

}
