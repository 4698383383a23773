/*
 * Holds the sort sheet's root layout and its radio group; the binding has no variables, so every
 * binding hook is a no-op and this class fills in no options.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.kgpedidos.android.R;

/**
 * Binding of fragment_sort_bottom_sheet: the sort options of a catalog list, one radio button each.
 */
public class FragmentSortBottomSheetBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The radio group is located by its id into slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.sort_options_rg, 1);
    }
    @NonNull
    public final LinearLayout sortRoot;
    @NonNull
    public final RadioGroup sortOptionsRg;

    public FragmentSortBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentSortBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.sortRoot = (LinearLayout) bindings[0];
        this.sortOptionsRg = (RadioGroup) bindings[1];
        // Clears the root's layout tag, then setRootTag stores this binding on the root so it can
        // be looked up from the view.
        this.sortRoot.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Never pending, since no variable or observable exists to change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
