/*
 * Shows the soft keyboard for the search view's text field when the watched view gains focus;
 * losing focus does nothing.
 */
package app.search;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.lorvilia.mobikul.helpers.Utils;

public final class SearchFocusListener implements View.OnFocusChangeListener {

        public final MaterialSearchView fragment;

        public SearchFocusListener(MaterialSearchView searchFragment) {
            this.fragment = searchFragment;
        }

        @Override
        public final void onFocusChange(View view, boolean b) {
            MaterialSearchView searchFragment = this.fragment;
            if (b) {
                Utils.Companion companion = Utils.Companion;
                // getMBinding must already return a binding when focus arrives, since etSearch is
                // read from it without a null check.
                AppCompatEditText appCompatEditText = searchFragment.getMBinding().etSearch;
                companion.showKeyboard(appCompatEditText);
            }
        }
    }
