/*
 * Base binding for a searchable list screen: a recycler view, progress bar, action button and
 * search field, plus a loading flag, a title and a view model that subclasses set.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.DeliveryChatHolder;

public abstract class SearchListBinding extends ViewDataBinding {

    public SearchListBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView, ProgressBar progressBar, ImageButton actionButton,
                             LinearLayout searchBar, CardView cardView, EditText searchField) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
        this.searchField = searchField;
    }

    public final ProgressBar progressBar;
    public final EditText searchField;
    public final RecyclerView recyclerView;
    public final ImageButton actionButton;
    /**
     * loading is a boxed Boolean, so null is a possible third state besides true and false.
     */
    public Boolean loading;
    /**
     * Protected, so outside code reads it only through getViewModel; it holds whatever the
     * subclass's setViewModel stores.
     */
    protected DeliveryChatHolder viewModel;
    public String title;

    public abstract void setViewModel(DeliveryChatHolder viewModel);
    public abstract void setLoading(Boolean loading);

    public DeliveryChatHolder getViewModel() {
        return viewModel;
    }
}
