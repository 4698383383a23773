/*
 * Binds one checkout method to a radio button whose text joins the method's label and price.
 * setMethod stores the method and raises bit 0x1. executeBindings rebuilds the text whenever that
 * bit or the full-rebind bit 0x2 is set. The method is not registered for change tracking, so
 * edits made inside it show only after setMethod is called again.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.models.checkout.Method;

public class PaymentMethodBinding extends ShippingMethodBindingBase {
    public long dirtyFlags = -1L;

    public PaymentMethodBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    private PaymentMethodBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Both views come from binding tags in slots 0 and 1, and the base class keeps them.
        super(component, root, 0, (LinearLayoutCompat) bindings[0], (AppCompatRadioButton) bindings[1]);
        container.setTag(null);
        radioButton.setTag(null);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setMethod(Method method) {
        this.mMethod = method;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long DirtyFlags;
        synchronized (this) {
            DirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }

        Method method = this.mMethod;
        String methodLabel = null;
        String methodPrice = null;
        String javaLangObjectNotifyChangeLabelPrice = null;

        // Mask 0x3 makes the first pass after construction write the text even before any method
        // is set.
        long bindingMethodFlags = DirtyFlags & 0x3L;
        if (bindingMethodFlags != 0) {
            if (method != null) {
                methodLabel = method.getLabel();
                methodPrice = method.getPrice();
            }
            // This is plain string concatenation: label "Card" and price "$5.00" give "Card -
            // $5.00", and with no method both parts print as "null".
            javaLangObjectNotifyChangeLabelPrice = methodLabel + " - " + methodPrice;
        }

        if (bindingMethodFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(radioButton, javaLangObjectNotifyChangeLabelPrice);
        }
    }
}
