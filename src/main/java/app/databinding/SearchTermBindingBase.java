/*
 * Declares a search-term row's text view and its two variables, leaving their setters to
 * subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.extra.TermList;

import app.ui.handlers.SearchTermViewModel;

/**
 * Base of item_search_term's binding: the term's text, and the term and view model it shows.
 */
public abstract class SearchTermBindingBase extends ViewDataBinding {
    public final TextView searchText;

    /**
     * Both are public and never assigned here, so they stay null until a subclass or a caller sets
     * them.
     */
    public TermList termList;
    public SearchTermViewModel viewModel;

    public SearchTermBindingBase(Object bindingComponent, View root, int localFieldCount, TextView searchText) {
        super(bindingComponent, root, localFieldCount);
        this.searchText = searchText;
    }

    public abstract void setTermList(TermList termList);

    public abstract void setViewModel(SearchTermViewModel viewModel);
}
