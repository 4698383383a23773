/*
 * Binds the recent orders tab together with an included empty-state layout, which it owns as a
 * child binding. The setters for loading and data mark bits 0x1 and 0x2, notify observers and
 * request a rebind. executeBindings toggles the progress bar, chooses between the list and the
 * empty state, and then runs the child's own pending bindings. invalidateAll and
 * hasPendingBindings also reach into the child, which keeps the two bindings in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.models.user.OrderListResponseModel;

/**
 * The dashboard's recent orders tab (fragment_dashboard_recent_orders): the orders in recyclerView,
 * the loader, and errorLayout (fragment_empty) with the server's message when the orders could not
 * be had or there are none. Variables: loading (31), data (11).
 */
public class FragmentDashboardRecentOrdersBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots. The include sits under slot 0, the root container, and its binding lands in
        // slot 3, built from the fragment_empty layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"fragment_empty"}, new int[]{3}, new int[]{R.layout.fragment_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recent_orders_rv, 1);
    }

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AnimatedTitleBinding errorLayout;

    @Nullable
    public Boolean loading;
    @Nullable
    public OrderListResponseModel data;

    private long mDirtyFlags = 0x4L;

    public FragmentDashboardRecentOrdersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentDashboardRecentOrdersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.errorLayout = (AnimatedTitleBinding) bindings[3];
        // Registers the included binding as a child, so the child's rebind requests are routed
        // through this binding.
        setContainedBinding(this.errorLayout);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full rebind of the tab also redraws the empty state.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending child bindings count as pending here, because executeBindings is what runs them.
        return errorLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 31) {
            setLoading((Boolean) variable);
        } else if (variableId == 11) {
            setData((OrderListResponseModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Nullable
    public OrderListResponseModel getData() {
        return data;
    }

    public void setData(@Nullable OrderListResponseModel data) {
        this.data = data;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null loading value into false, which hides the loader.
            progressBar.setVisibility(safeUnbox(loading) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Shown for an answer without orders: the server's message, or that there are none yet.
            boolean empty = data != null && (!data.getSuccess() || data.getOrderList().isEmpty());
            // When data is null, empty is false, so before the first answer the list shows and the
            // empty state stays hidden.
            errorLayout.getRoot().setVisibility(empty ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
            if (empty) {
                // Example: success true with no orders shows no_orders_yet, and success false with
                // a non-empty message shows that message. Success false with an empty message
                // falls back to no_orders_yet. data cannot be null here, because empty is true
                // only when data is set.
                errorLayout.setTitle(data.getSuccess() || data.getMessage().isEmpty()
                        ? getRoot().getResources().getString(R.string.no_orders_yet) : data.getMessage());
            }
        }
        // Runs the child's pending bindings within this same pass, after the title has been handed
        // to it above.
        executeBindingsOn(errorLayout);
    }
}
