/*
 * Shows a tracking entry by putting the title and number from a TrackingData into two text views.
 * setTracking, or setVariable with id 11, stores the data and sets bit 0x1, while invalidateAll
 * sets 0x2. executeBindings rewrites both texts whenever either bit is pending, and a null
 * tracking clears both.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.models.user.TrackingData;

import androidx.databinding.DataBindingComponent;

public class TrackingBinding2 extends TrackingBinding {

    // variables
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout layoutRoot;
    public final AppCompatTextView titleView;
    public final AppCompatTextView numberView;

    // binding handler initialization
    public TrackingBinding2(DataBindingComponent bindingComponent, View root) {
        // All three views are found by layout tag, so no id table is passed; slot 0 is the
        // LinearLayout root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // constructor
    private TrackingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With a localFieldCount of 0, the TrackingData is not observed, so edits inside it appear
        // only after setTracking or invalidateAll.
        super(bindingComponent, root, 0);

        // views binding
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.titleView = (AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        this.numberView = (AppCompatTextView) bindings[2];
        this.numberView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a setTracking call made during binding
        // gets a pass of its own.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String trackingNumber = null;
        TrackingData tracking = this.tracking;
        String trackingTitle = null;

        // field processing
        if ((dirtyFlags & 0x3L) != 0) {
            if (tracking != null) {
                // read tracking.getTitle()
                trackingTitle = tracking.getTitle();
                // read tracking.getNumber()
                trackingNumber = tracking.getNumber();
            }
        }

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, trackingTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberView, trackingNumber);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 11 is the only one accepted. Other ids return false, telling the caller the
        // variable was not set here.
        if (11 == variableId) {
            setTracking((TrackingData) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTracking(TrackingData tracking) {
        this.tracking = tracking;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Nothing is registered for observation, so no field change can require a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
