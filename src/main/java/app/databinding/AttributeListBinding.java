package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kgpedidos.android.R;

/**
 * Binds no variables. c() only clears the flags and touches no view.
 */
public class AttributeListBinding extends AttributeListBindingBase  {

    public static final SparseIntArray ID_INDEX_MAP = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public AttributeListBinding(g.l.d_2 bindingComponent, View root) {
        // 3 slots, for indices 0 to 2.
        this(bindingComponent, root, ViewDataBinding.n(bindingComponent, root, 3, null, ID_INDEX_MAP));
    }

    private AttributeListBinding(g.l.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (RecyclerView) bindings[1]);

        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        k();
    }

    static {
        ID_INDEX_MAP.put(R.id.attribute_rv, 1);
        ID_INDEX_MAP.put(R.id.attribute_name, 2);
    }

    @Override
    public void k() {
        synchronized (this) {
            // Bit 0x1 keeps j() true until c() runs and clears it.
            dirtyFlags = 0x1;
        }
        r();
    }

    @Override
    public void c() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean o(int localFieldId, Object object, int fieldId) {
        return false;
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

}
