/*
 * Binds a list screen inside a card with an icon and a title. It sizes the container to the screen
 * height and lets a tap on the icon dismiss the fragment the handler holds. Styling and sizing run
 * only when the full-rebind bit 0x2 is set, which happens on construction and in invalidateAll.
 * The handler (bit 0x1) is read only when the icon is tapped.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.CheckoutFragmentHolder;
import app.ui.items.ItemClickListener;

import com.google.android.material.card.MaterialCardView;
import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.helpers.Utils;

public class WebsitesBinding extends ItemListBindingBase implements ItemClickListener.ItemClickCallback {
    /**
     * Only the list is looked up by id, into slot 4; the container, card, icon and title come from
     * binding tags in slots 0 to 3.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final View.OnClickListener clickListener;
    public final MaterialCardView cardView;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleText;
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.websites_rv, 4);
    }

    public WebsitesBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, viewIdMap));
    }

    private WebsitesBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (LinearLayoutCompat) bindings[0], (RecyclerView) bindings[4]);
        cardView = (MaterialCardView) bindings[1];
        cardView.setTag(null);
        iconView = (AppCompatImageView) bindings[2];
        iconView.setTag(null);
        titleText = (AppCompatTextView) bindings[3];
        titleText.setTag(null);
        container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 1 goes back to onItemClick, which ignores it; only the icon gets this listener.
        clickListener = new ItemClickListener(this, 1);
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
    public void setHandler(CheckoutFragmentHolder handler) {
        this.mHandler = handler;
        synchronized (this) {
            // executeBindings() only tests 0x2, so a new handler changes no view. onItemClick reads it when the icon
            // is tapped.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 17, the handler, is accepted. A value that is not a CheckoutFragmentHolder
        // throws ClassCastException.
        if (variableId != 17) return false;
        setHandler((CheckoutFragmentHolder) variable);
        return true;
    }

    @Override
    public void executeBindings() {
        long DirtyFlags;

        synchronized (this) {
            DirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }

        if ((DirtyFlags & 0x2L) != 0) {
            // The card, the icon and the title each pass their own theme code to
            // BindingAdapterUtils.setAppThem.
            BindingAdapterUtils.setAppThem(this.cardView, 6);
            BindingAdapterUtils.setAppThem(this.iconView, 4);
            iconView.setOnClickListener(clickListener);
            BindingAdapterUtils.setAppThem(this.titleText, 5);
            // The container takes the screen height read at bind time; a later size change shows
            // only after the next full rebind.
            BindingAdapterUtils.setLayoutHeight(this.container, Utils.getScreenHeight());
        }
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        CheckoutFragmentHolder handler = this.mHandler;
        // With no handler the tap does nothing. getFragment() is called only at tap time, so
        // whichever fragment the handler holds then is dismissed.
        if (handler != null) {
            handler.getFragment().dismiss();
        }
    }
}
