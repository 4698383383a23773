/*
 * Binds one additional-information entry to a table row: the label goes into a text view and the
 * value is loaded into a web view. setInformation stores the data and raises a dirty bit.
 * executeBindings later takes and clears the bits under the lock, then pushes both values into the
 * views when either the data bit or the full-rebind bit is set. The data object is not registered
 * for change tracking, so only calling setInformation again refreshes the row.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.models.product.AdditionalInformationData;

public class AdditionalInfoBinding extends AdditionalInfoBindingBase {
    public final TableRow rowLayout;
    public final AppCompatTextView labelText;
    /**
     * Bit 0x1 means new information and bit 0x2 means a full rebind; the constructor's call to
     * invalidateAll replaces the initial -1 with 0x2.
     */
    public long dirtyFlags = -1L;

    public AdditionalInfoBinding(androidx.databinding.DataBindingComponent component, View root) {
        // Three view slots are filled from the layout's binding tags, with no included layouts and
        // no id map.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }

    private AdditionalInfoBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (WebView) bindings[2]);
        rowLayout = (TableRow) bindings[0];
        rowLayout.setTag(null);
        labelText = (AppCompatTextView) bindings[1];
        labelText.setTag(null);
        webView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    public void setInformation(AdditionalInformationData information) {
        this.mInformation = information;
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

        String labelValue = null;
        String valueInformation = null;
        AdditionalInformationData information = this.mInformation;
        // Mask 0x3 covers both bits, so the first pass after construction binds even if no
        // information was set. A null object then gives the label null text and passes null to the
        // web view loader.
        long bindingInformationFlags = DirtyFlags & 0x3L;
        if (bindingInformationFlags != 0) {
            if (information != null) {
                labelValue = information.getLabel();
                valueInformation = information.getValue();
            }
        }

        if (bindingInformationFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                    labelText, labelValue);
            BindingAdapterUtils.setLoadData(webView, valueInformation);
        }
    }
}
