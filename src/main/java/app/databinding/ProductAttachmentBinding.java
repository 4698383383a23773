/*
 * Shows a product attachment's item name and bracketed size plus a separate title string, and
 * writes edits made in the two input fields back. Each setter records which input changed as a bit
 * in dirtyFlags (title 0x1, attachment 0x2, full refresh 0x4) and requests a rebind.
 * executeBindings snapshots and clears the bits and updates only the views whose masks match. The
 * two InverseBindingListeners, attached on a full refresh, carry text typed into the inputs back
 * into title and into the attachment's item name.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.models.product.ProductAttachment;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProductAttachmentBinding extends AttachmentBindingBase  {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    /**
     * Reads the title input's current text and stores it through setTitle, which marks bit 0x1, so
     * the next pass writes the title back into the same field.
     */
    public InverseBindingListener titleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputValue = TextViewBindingAdapter.getTextString(titleInput);
            String dataValue = title;
            if (ProductAttachmentBinding.this != null) {
                setTitle(inputValue);
            }
        }

    };
    /**
     * Copies the item-name input's text into the current attachment. Nothing is stored when no
     * attachment is set, and no dirty bit is raised, so this edit alone does not rebind the views.
     */
    public InverseBindingListener itemNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputValue = TextViewBindingAdapter.getTextString(itemNameInput);
            ProductAttachment dvm = attachment;
            if (dvm != null) {
                dvm.setItemName(inputValue);
            }
        }
    };
    // views
    public final LinearLayoutCompat container;
    public final AppCompatTextView sizeText;
    // variables
    public long dirtyFlags = -1L;

    static {
        // Only details_btn is looked up by id, landing in slot 4; slots 0 to 3 come from
        // mapBindings without an entry in this map.
        VIEW_ID_MAP.put(R.id.details_btn, 4);
    }

    public ProductAttachmentBinding(
            DataBindingComponent component,
            View root) {
        // Five slots cover indexes 0 through 4.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, VIEW_ID_MAP));
    }

    // the views are mapped once and handed to both the base class and this class
    private ProductAttachmentBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[2]);
        // titleInput and itemNameInput are base-class fields set by the super call above, so their
        // tags can only be cleared after that call returns.
        this.titleInput.setTag(null);
        this.container = (LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        this.sizeText = (AppCompatTextView) bindings[3];
        this.sizeText.setTag(null);
        this.itemNameInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 matches both masks 0x5 and 0x6, so the first pass writes the title, name and
                // size and also attaches both text watchers.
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
    public boolean setVariable(int variableId, Object attachment) {
        boolean variableSet = true;
        // Ids 11 and 30 route to setAttachment and setTitle. Any other id leaves variableSet
        // false, telling the caller the variable is not part of this layout.
        if (11 == variableId) {
                setAttachment((ProductAttachment) attachment);
        }
        else if (30 == variableId) {
                setTitle((String) attachment);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAttachment(ProductAttachment attachment) {
        this.attachment = attachment;
        synchronized(this) {
            // Bit 0x2 falls only in mask 0x6, so a new attachment rewrites the name and size views
            // but not the title.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            // Bit 0x1 falls only in mask 0x5, so a new title rewrites titleInput and nothing else.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps any bits a setter sets while this pass
        // runs, so they are handled on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleValue = title;
        ProductAttachment attachmentValue = attachment;
        String itemNameValue = null;
        String attachmentItemSizeValue = null;
        // gather initial data for variables.
        if ((dirtyFlags & 0x6L) != 0) {

            // Name and size are read only when bit 0x2 or 0x4 is set, and with a null attachment
            // both stay null. The size is then wrapped in brackets, so a size of M is shown as
            // (M).
            if (attachmentValue != null) {
                // read
                itemNameValue = attachmentValue.getItemName();
                attachmentItemSizeValue = attachmentValue.getItemSize();
            }
            // read
            attachmentItemSizeValue = "(" + attachmentItemSizeValue + ")";
        }
        // set to views
        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 0x5 means the title changed or a full refresh is due.
            TextViewBindingAdapter.setText(this.titleInput, titleValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watchers are attached only on a full refresh (bit 0x4), not on every title or
            // attachment change.
            TextViewBindingAdapter.setTextWatcher(this.titleInput, null, null,
                    null, this.titleListener);
            TextViewBindingAdapter.setTextWatcher(this.itemNameInput, null, null,
                    null, this.itemNameListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6 means the attachment changed or a full refresh is due.
            TextViewBindingAdapter.setText(this.sizeText, attachmentItemSizeValue);
            TextViewBindingAdapter.setText(this.itemNameInput, itemNameValue);
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field change notifications never cause a rebind.
        return false;
    }
}
