/*
 * Gives typed access to the filter sheet's views and binds no variables, so every binding hook
 * does nothing. The containers and buttons are looked up once, when the binding is made. This
 * class adds no chips, filters or click handlers itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.kgpedidos.android.R;

/**
 * Binding of fragment_filter_bottom_sheet: the applied filters as chips with "clear all", the layered filters to choose from, and the apply button.
 */
public class FragmentFilterBottomSheetBinding extends ViewDataBinding {
    /**
     * Slots 1 to 5 are found by id. Slot 0, the root, is found through its binding tag, which is
     * why only filterRoot's tag is cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.applied_filters_layout, 1);
        sViewsWithIds.put(R.id.selected_filters_container, 2);
        sViewsWithIds.put(R.id.clear_all_button, 3);
        sViewsWithIds.put(R.id.filters_container, 4);
        sViewsWithIds.put(R.id.apply_filters_button, 5);
    }
    @NonNull
    public final LinearLayout filterRoot;
    @NonNull
    public final LinearLayout appliedFiltersLayout;
    @NonNull
    public final LinearLayout selectedFiltersContainer;
    @NonNull
    public final Button clearAllButton;
    @NonNull
    public final LinearLayout filtersContainer;
    @NonNull
    public final Button applyFiltersButton;

    public FragmentFilterBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentFilterBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.filterRoot = (LinearLayout) bindings[0];
        this.appliedFiltersLayout = (LinearLayout) bindings[1];
        this.selectedFiltersContainer = (LinearLayout) bindings[2];
        this.clearAllButton = (Button) bindings[3];
        this.filtersContainer = (LinearLayout) bindings[4];
        this.applyFiltersButton = (Button) bindings[5];
        this.filterRoot.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
    }

    /**
     * Nothing is bound, so there is no state to reset or rebind.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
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
