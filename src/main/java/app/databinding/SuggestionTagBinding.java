package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.search.MaterialSearchView;
import app.ui.handlers.SearchViewHolder2;
import app.ui.items.ItemClickListener;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.models.extra.SuggestionTagData;

/**
 * Binds a search suggestion showing a label and a count. Tapping it puts the label into the search
 * view. Dirty bits: 0x1 handler, 0x2 suggestion, 0x4 full rebind.
 */
public class SuggestionTagBinding extends SuggestionTagBindingBase implements ItemClickListener.ItemClickCallback {
    public final View.OnClickListener clickListener;
    public final LinearLayoutCompat rootLayout;
    public final AppCompatTextView labelText;
    public final AppCompatTextView countText;
    public long dirtyFlags = -1L;

    public SuggestionTagBinding(g.l.d_2 component, View root) {
        this(component, root, ViewDataBinding.n(component, root, 3, null, null));
    }

    private SuggestionTagBinding(g.l.d_2 component, View root, Object[] bindings) {
        super(component, root, 0);
        rootLayout = (LinearLayoutCompat) bindings[0];
        rootLayout.setTag(null);
        labelText = (AppCompatTextView) bindings[1];
        labelText.setTag(null);
        countText = (AppCompatTextView) bindings[2];
        countText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickListener = new ItemClickListener(this, 1);
        k();
    }

    @Override
    public void k() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        r();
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

    @Override
    public boolean o(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSuggestion(SuggestionTagData suggestion) {
        this.suggestion = suggestion;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        r();
    }

    @Override
    public void setHandler(SearchViewHolder2 handler) {
        this.handler = handler;
        synchronized (this) {
            // 0x1 is in no mask used by c(), so a new handler changes no view. onClick reads the
            // handler when tapped.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        r();
    }

    @Override
    public void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String suggestionLabel = null;
        String suggestionCount = null;
        SuggestionTagData suggestion = this.suggestion;
        // 0x6 covers both a new suggestion and a full rebind.
        long bindingSuggestionFlags = dirtyFlags & 0x6L;
        if (bindingSuggestionFlags != 0) {
            // A null suggestion clears both texts.
            if (suggestion != null) {
                suggestionCount = suggestion.getCount();
                suggestionLabel = suggestion.getLabel();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on a full rebind, since the click reads the current
            // suggestion itself.
            rootLayout.setOnClickListener(clickListener);
        }
        if (bindingSuggestionFlags != 0) {
            BindingAdapterUtils.setLoadHtmlText(this.labelText, suggestionLabel);
            g.i.b.g_2.k0(this.countText, suggestionCount);
        }
    }

    @Override
    public final void onClick(int viewId, View view) {
        SearchViewHolder2 handler = this.handler;
        SuggestionTagData suggestion = this.suggestion;
        // Tapping with no handler or no suggestion does nothing.
        if ((handler) != null && suggestion != null) {
            String suggestionTag = suggestion.getLabel();
            l.n.c.i_2.e(suggestionTag, "tag");
            MaterialSearchView.setQuery(handler.searchView, suggestionTag, false, 2);
        }
    }
}
