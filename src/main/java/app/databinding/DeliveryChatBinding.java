/*
 * Binds the delivery chat screen on top of SearchListBinding, which holds the view fields and the
 * viewModel and loading values. Setters record a dirty bit and call requestRebind. executeBindings
 * then takes and clears the bits under the lock and touches only the views they cover: the
 * progress bar for loading, and the send button's listener on a full rebind. The view model is
 * read at click time in onItemClick, not while binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.kgpedidos.android.R;

import app.ui.handlers.DeliveryChatHolder;
import app.ui.items.ItemClickListener;

/**
 * Binds activity_delivery_chat: the message list, the progress bar shown while loading, and the
 * send button, which asks the view model to send the typed message. Dirty bits: 0x1 viewModel,
 * 0x2 loading, 0x4 everything.
 */
public class DeliveryChatBinding extends SearchListBinding implements ItemClickListener.ItemClickCallback {

    /**
     * The list and search views carry no binding tag, so mapBindings finds them by id and places
     * them in slots 3 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.search_bar, 4);
        sViewsWithIds.put(R.id.card_view, 5);
        sViewsWithIds.put(R.id.search_field, 6);
    }

    private long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    private final View.OnClickListener sendClickListener;

    public DeliveryChatBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DeliveryChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is fixed by mapBindings: 1 is the progress bar, 2 the send button, 3 the
        // list, and 4 to 6 the search views. Retagging the layout or editing the id table shifts
        // these casts.
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (ProgressBar) bindings[1], (ImageButton) bindings[2],
                (LinearLayout) bindings[4], (CardView) bindings[5], (EditText) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.actionButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built once and reused, so every full rebind attaches the same listener object.
        sendClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    /** The send button: the view model at click time sends the message; with none, nothing happens. */
    @Override
    public final void onItemClick(int position, View view) {
        DeliveryChatHolder holder = viewModel;
        if (holder != null) {
            holder.sendMessage();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 17) setViewModel((DeliveryChatHolder) variable);
        else if (variableId == 31) setLoading((Boolean) variable);
        else return false;
        return true;
    }

    @Override
    public void setViewModel(@Nullable DeliveryChatHolder viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Marks bit 0x1 only. executeBindings has no view to update from the view model,
            // because onItemClick fetches it on each click.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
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
        // Mask 0x6 covers a loading change or a full rebind, and Boolean.TRUE.equals treats null
        // as hidden. Example: setLoading(true) after the first bind leaves the flags at 0x2, so
        // the bar shows; 0x2 & 0x4 is zero, so the listener is not set again.
        if ((dirtyFlags & 0x6L) != 0) {
            progressBar.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            actionButton.setOnClickListener(sendClickListener);
        }
    }
}
