package app.search;

import android.view.KeyEvent;
import android.widget.TextView;

public final class SearchEditorListener implements TextView.OnEditorActionListener {

    public final SearchFragment fragment;

    public SearchEditorListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    /**
     * Every editor action runs a search, whatever its action id or key event, and returning true
     * consumes it.
     */
    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent event) {
        SearchFragment searchFragment = this.fragment;
        searchFragment.performSearch();
        return true;
    }
}
