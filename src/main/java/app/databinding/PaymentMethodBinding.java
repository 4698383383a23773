package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.models.checkout.Method;

/**
 * Shows one method as a radio button labelled with its name and price. Dirty bits: 0x1 method, 0x2
 * full rebind.
 */
public class PaymentMethodBinding extends ShippingMethodBindingBase {
    public long dirtyFlags = -1L;

    public PaymentMethodBinding(g.l.d_2 component, View root) {
        this(component, root, ViewDataBinding.n(component, root, 2, null, null));
    }

    private PaymentMethodBinding(g.l.d_2 component, View root, Object[] bindings) {
        super(component, root, 0, (LinearLayoutCompat) bindings[0], (AppCompatRadioButton) bindings[1]);
        container.setTag(null);
        radioButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        k();
    }

    @Override
    public void k() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        r();
    }

    @Override
    public boolean j() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean o(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so edits inside a Method show only after setMethod is called again.
        return false;
    }

    @Override
    public void setMethod(Method method) {
        this.method = method;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        r();
    }

    @Override
    public void c() {
        long DirtyFlags;
        synchronized (this) {
            DirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }

        Method method = this.method;
        String methodLabel = null;
        String methodPrice = null;
        String javaLangObjectNotifyChangeLabelPrice = null;

        long bindingMethodFlags = DirtyFlags & 0x3L;
        if (bindingMethodFlags != 0) {
            if (method != null) {
                methodLabel = method.getLabel();
                methodPrice = method.getPrice();
            }
            // Label "Cash" and price "5.00" give "Cash - 5.00". A null method or a null field
            // appears as the text "null".
            javaLangObjectNotifyChangeLabelPrice = methodLabel + " - " + methodPrice;
        }

        if (bindingMethodFlags != 0) {
            g.i.b.g_2.k0(radioButton, javaLangObjectNotifyChangeLabelPrice);
        }
    }
}
