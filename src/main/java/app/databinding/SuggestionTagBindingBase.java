/*
 * Abstract binding base with no view fields and two bound variables, a SuggestionTagData and a
 * SearchViewHolder2 handler, whose abstract setters a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.extra.SuggestionTagData;

import app.ui.handlers.SearchViewHolder2;

public abstract class SuggestionTagBindingBase extends ViewDataBinding {

    // variables
    public SuggestionTagData mSuggestion;
    public SearchViewHolder2 mHandler;

    public SuggestionTagBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSuggestion(SuggestionTagData Suggestion);

    public abstract void setHandler(SearchViewHolder2 Handler);
}
