/*
 * Loads an HTML string into the label of a form field row; the other views passed to the base
 * class are never changed here. setHtmlText() sets bit 0x1 and requests a rebind.
 * executeBindings() loads the text when either that bit or the full-rebind bit 0x2 is set. No
 * object is observed, so onFieldChange() returns false for every slot.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;

public class FormFieldBinding2 extends FormFieldBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expressions get fixed slots 2 to 4 in the array that
        // mapBindings fills; slots 0 and 1 hold the bound views.
        sViewsWithIds.put(R.id.label, 2);
        sViewsWithIds.put(R.id.tv_value, 3);
        sViewsWithIds.put(R.id.tv_error, 4);
    }
    // dirty flags: 0x1 htmlText, 0x2 invalidate all
    public long mDfValuesBitsChanged = -1L;

    public FormFieldBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FormFieldBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the slots in its own parameter order, so the array indices here are
        // not in sequence; changing either order means changing the other to match.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2],
                (LinearLayoutCompat) bindings[0], (AppCompatTextView) bindings[4], (AppCompatEditText) bindings[3]);
        // Only the two views that carry binding expressions have their tags cleared.
        this.labelText.setTag(null);
        this.rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this){
            dirtyFlags = mDfValuesBitsChanged;
            mDfValuesBitsChanged = 0;
        }
        String htmlTextJavaLangString = this.htmlText;

        // 0x3 means new text (0x1) or a full rebind (0x2). A null string is handed to the helper
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapterUtils.setLoadHtmlText(this.labelText, htmlTextJavaLangString);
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
            if (mDfValuesBitsChanged != 0) {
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
    public void setHtmlText(String HtmlText) {
        // Marks only the text bit and schedules a rebind; the view is not touched until
        // executeBindings() runs.
        this.htmlText = HtmlText;
        synchronized(this) {
                mDfValuesBitsChanged |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

}
