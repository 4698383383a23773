/*
 * Runs the search on the held search view whenever its text field reports an editor action.
 */
package app.search;

import android.view.KeyEvent;
import android.widget.TextView;

public final class SearchEditorListener implements TextView.OnEditorActionListener {

    public final MaterialSearchView fragment;

    public SearchEditorListener(MaterialSearchView searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent event) {
        MaterialSearchView searchFragment = this.fragment;
        searchFragment.performSearch();
        // True for every action id, so the action counts as handled and the default behaviour is
        // skipped. The event may be null and is not read.
        return true;
    }
}
