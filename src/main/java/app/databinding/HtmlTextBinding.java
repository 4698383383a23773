/*
 * Holds one HTML source string and pushes it into the text view whenever the string is set or the
 * binding is invalidated. The setter is named setHtmlText(), but it fills the htmlSource field,
 * while htmlText is the view. setHtmlText() sets bit 0x1, invalidateAll() sets 0x2, and
 * executeBindings() consumes both under the object lock.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;

/**
 * Renders an HTML string into one text view. Nothing is observed, so onFieldChange() always returns false.
 */
public class HtmlTextBinding extends HtmlTextBase {

    // dirty flags: 0x1 htmlSource, 0x2 invalidate all
    public long mDfValuesBitsChanged = -1L;
    // views
    public final LinearLayoutCompat htmlContainer;
    public final AppCompatTextView htmlText;

    public HtmlTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two bound views in slots 0 and 1, and no id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private HtmlTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching onFieldChange() never handling any slot.
        super(bindingComponent, root, 0);
        this.htmlContainer = (LinearLayoutCompat) bindings[0];
        this.htmlContainer.setTag(null);
        this.htmlText = (AppCompatTextView) bindings[1];
        this.htmlText.setTag(null);

        // Stored on the root so the binding can be recovered from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags together means a setHtmlText() call arriving from another
        // thread during the update sets the bit again instead of being lost.
        synchronized(this){
            dirtyFlags = mDfValuesBitsChanged;
            mDfValuesBitsChanged = 0;
        }
        String htmlSourceJavaLangString = this.htmlSource;

        // Either bit triggers the load, so the first pass after construction shows whatever
        // htmlSource holds, null included.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapterUtils.setLoadHtmlText(this.htmlText, htmlSourceJavaLangString);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDfValuesBitsChanged = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings() has not yet applied a change.
            if (mDfValuesBitsChanged != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHtmlText(String HtmlText) {
        this.htmlSource = HtmlText;
        synchronized(this) {
                mDfValuesBitsChanged |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

}
