/*
 * Hides the soft keyboard whenever the nested scroll view it is attached to scrolls, through one
 * shared instance that keeps no state.
 */
package app.search;

import androidx.core.widget.NestedScrollView;

import com.lorvilia.mobikul.helpers.Utils;

public final class ScrollKeyboardHider implements NestedScrollView.OnScrollChangeListener {
        public static final ScrollKeyboardHider instance = new ScrollKeyboardHider();

        @Override
        public final void onScrollChange(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
            Utils.Companion companion = Utils.Companion;
            companion.hideKeyboard(nestedScrollView);
        }
    }
