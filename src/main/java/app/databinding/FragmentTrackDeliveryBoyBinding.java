/*
 * Holds the map view and the text container of the delivery tracking layout; the binding has no
 * variables, so executeBindings applies nothing and the binding sets nothing on the map.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.kgpedidos.android.R;

/**
 * Binds fragment_track_delivery_boy: the map and the text shown until the route is drawn. It has no
 * variables.
 */
public class FragmentTrackDeliveryBoyBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The map and the container have ids and are placed in slots 1 and 2; slot 0 is the root
        // frame.
        sViewsWithIds.put(R.id.map_view, 1);
        sViewsWithIds.put(R.id.tv_container, 2);
    }

    public final FrameLayout mboundView0;
    public final MapView mapView;
    public final LinearLayout tvContainer;

    public FragmentTrackDeliveryBoyBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentTrackDeliveryBoyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mapView = (MapView) bindings[1];
        this.tvContainer = (LinearLayout) bindings[2];
        // Stores the binding on the root under the data binding tag, so it can be found again from
        // the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only schedules a pass; no state is marked.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays false even after invalidateAll, since a rebind would have nothing to update.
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
