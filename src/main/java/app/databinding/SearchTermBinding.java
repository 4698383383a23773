/*
 * Shows one search term in a text view, sized in pixels from the term list, and opens a catalog
 * search when the container is tapped. termList sets bit 0x2, viewModel sets bit 0x1 and
 * invalidateAll sets bit 0x4. executeBindings writes the text and size for 0x2 or 0x4, and
 * installs the click listener only for 0x4. The click listener is built with this binding as its
 * callback, and onItemClick needs both variables set before it starts CatalogActivity with the
 * term.
 */
package app.databinding;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.activities.CatalogActivity;
import com.lorvilia.mobikul.models.extra.TermList;

import app.ui.handlers.SearchTermViewModel;
import app.ui.items.ItemClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SearchTermBinding extends SearchTermBindingBase implements ItemClickListener.ItemClickCallback {

    /**
     * Final and built once in the constructor, so every full refresh reattaches the same instance.
     */
    public final View.OnClickListener searchClickListener;
    // views
    public final LinearLayoutCompat container;
    // variables
    public long dirtyFlags = -1L;

    public SearchTermBinding(DataBindingComponent bindingComponent,
                             View root) {
        // Two slots are used: 0 is the container root and 1 is the search text passed to the base
        // class.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // the views are mapped once and handed to both the base class and this class
    private SearchTermBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.container = (LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        this.searchText.setTag(null);
        setRootTag(root);
        // listeners
        searchClickListener = new ItemClickListener(this, 1);
        // Called after the listener is created, so the pass it schedules has a listener to attach
        // to the container.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both masks, so the first pass sets the listener, the text and the size.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 11 and 17 route to the setters; any other id returns false.
        if (11 == variableId) {
            setTermList((TermList) variable);
        } else if (17 == variableId) {
            setViewModel((SearchTermViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTermList(TermList termList) {
        this.termList = termList;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SearchTermViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 matches neither view mask, so a new view model changes no view; it is read
            // only on click.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // gather variables
        TermList termListValue = termList;
        String termListTermValue = null;
        float termListTextSizeValue = 0.0f;
        boolean hasTermList;
        hasTermList = termListValue != null;
        // gather initial data for variables.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null term list the text stays null and the size stays 0.0f, and those values
            // are written to searchText.
            if (hasTermList) {
                // read
                termListTermValue = termListValue.getTerm();
                termListTextSizeValue = termListValue.getTextSize();
            }
        }
        // set to views
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(searchClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.searchText, termListTermValue);
            // COMPLEX_UNIT_PX treats the stored size as raw pixels, so 42.0f gives 42 pixels
            // whatever the screen density.
            this.searchText.setTextSize(TypedValue.COMPLEX_UNIT_PX, termListTextSizeValue);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        SearchTermViewModel vm = viewModel;
        TermList dvm = termList;
        // Nothing happens until both the view model and a term list are set.
        if ((vm != null) && (dvm != null)) {
            String term = dvm.getTerm();
            // open the catalog as a search for the clicked term
            Intent intent = new Intent(view.getContext(), CatalogActivity.class);
            // The term serves as both the title and the id of the search catalog.
            intent.putExtra("catalogType", "search");
            intent.putExtra("catalogTitle", term);
            intent.putExtra("catalogId", term);
            view.getContext().startActivity(intent);
        }
    }

}
