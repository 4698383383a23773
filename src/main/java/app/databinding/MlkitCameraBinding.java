/*
 * Binding that only looks up the views of a camera preview layout and binds no data. The public
 * constructor has mapBindings fill eight slots: slot 0 is the tagged RelativeLayout root, and
 * slots 1 to 7 come from the id table and are handed to the superclass as the preview, overlay,
 * result list, control bar, two toggle buttons and a message text. With no variables and no
 * observed fields, setVariable and onFieldChange always return false, and executeBindings only
 * clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.kgpedidos.android.R;
import com.lorvilia.mlkit.customviews.CameraSourcePreview;
import com.lorvilia.mlkit.customviews.GraphicOverlay;

import androidx.databinding.DataBindingComponent;

public class MlkitCameraBinding extends CameraPreviewBinding {

    /**
     * Slot numbers here must match the casts in the private constructor; a mismatch fails with
     * ClassCastException during construction.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview_view, 1);
        sViewsWithIds.put(R.id.graphic_overlay, 2);
        sViewsWithIds.put(R.id.result_rv, 3);
        sViewsWithIds.put(R.id.control, 4);
        sViewsWithIds.put(R.id.facing_switch, 5);
        sViewsWithIds.put(R.id.resultsMessageTv, 6);
        sViewsWithIds.put(R.id.flash_switch, 7);
    }

    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;

    public MlkitCameraBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private MlkitCameraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because this binding observes nothing.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (ToggleButton) bindings[5]
                , (ToggleButton) bindings[7]
                , (GraphicOverlay) bindings[2]
                , (CameraSourcePreview) bindings[1]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[6]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it just keeps hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
