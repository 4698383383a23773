/*
 * Binds a search suggestion chip: its label is rendered as HTML and its count as plain text, and a
 * tap writes the label into the search view as the query. The suggestion (bit 0x2) and the handler
 * (bit 0x1) are plain setter values that are not observed, so only calling a setter refreshes
 * them; bit 0x4 marks a full rebind. executeBindings updates the two texts when the suggestion bit
 * or the full-rebind bit is set, and attaches the root click listener only on a full rebind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.handlers.SearchViewHolder2;
import app.ui.items.ItemClickListener;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.models.extra.SuggestionTagData;

import kotlin.jvm.internal.Intrinsics;

public class SuggestionTagBinding extends SuggestionTagBindingBase implements ItemClickListener.ItemClickCallback {
    public final View.OnClickListener clickListener;
    public final LinearLayoutCompat rootLayout;
    public final AppCompatTextView labelText;
    public final AppCompatTextView countText;
    public long dirtyFlags = -1L;

    public SuggestionTagBinding(DataBindingComponent component, View root) {
        // All three views are found by binding tags; there is no id map, and the base class
        // receives no views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }

    private SuggestionTagBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        rootLayout = (LinearLayoutCompat) bindings[0];
        rootLayout.setTag(null);
        labelText = (AppCompatTextView) bindings[1];
        labelText.setTag(null);
        countText = (AppCompatTextView) bindings[2];
        countText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listener calls back into onItemClick with id 1, and executeBindings attaches it to
        // the root layout.
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
    public void setSuggestion(SuggestionTagData suggestion) {
        this.mSuggestion = suggestion;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void setHandler(SearchViewHolder2 handler) {
        this.mHandler = handler;
        synchronized (this) {
            // 0x1 is in no mask used by executeBindings(), so a new handler changes no view. onClick reads the
            // handler when tapped.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 11 takes the suggestion and id 17 the handler. Any other id returns false, and a
        // value of the wrong type throws ClassCastException.
        if (11 == variableId) {
            setSuggestion((SuggestionTagData) variable);
        } else if (17 == variableId) {
            setHandler((SearchViewHolder2) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String suggestionLabel = null;
        String suggestionCount = null;
        SuggestionTagData suggestion = this.mSuggestion;
        // Mask 0x6 covers the suggestion bit and the full-rebind bit; a null suggestion passes
        // null for both texts.
        long bindingSuggestionFlags = dirtyFlags & 0x6L;
        if (bindingSuggestionFlags != 0) {
            if (suggestion != null) {
                suggestionCount = suggestion.getCount();
                suggestionLabel = suggestion.getLabel();
            }
        }
        // Only the full-rebind bit sets the click listener, so a new suggestion keeps the listener
        // already on the root.
        if ((dirtyFlags & 0x4L) != 0) {
            rootLayout.setOnClickListener(clickListener);
        }
        if (bindingSuggestionFlags != 0) {
            BindingAdapterUtils.setLoadHtmlText(this.labelText, suggestionLabel);
            TextViewBindingAdapter.setText(this.countText, suggestionCount);
        }
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        SearchViewHolder2 handler = this.mHandler;
        SuggestionTagData suggestion = this.mSuggestion;
        // Taps before both handler and suggestion are set do nothing.
        if ((handler) != null && suggestion != null) {
            String suggestionTag = suggestion.getLabel();
            // This throws if the suggestion's label is null, before the search view is touched.
            Intrinsics.checkNotNullParameter(suggestionTag, "tag");
            handler.getMMaterialSearchView().setQuery(suggestionTag);
        }
    }
}
