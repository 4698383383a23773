/*
 * Abstract view binding for an advanced-search screen. It keeps a nested scroll view, a linear
 * container and a material card from the inflated layout as final fields. It also holds three
 * layout variables: a loader flag, the search form model and a search state handler, with one
 * abstract setter for each for a subclass to implement.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.ui.handlers.AdvancedSearchState;

import com.google.android.material.card.MaterialCardView;
import com.lorvilia.mobikul.models.catalog.AdvancedSearchFormModel;

public abstract class AdvancedSearchBinding extends ViewDataBinding {
    public final LinearLayoutCompat searchContainer;
    public final NestedScrollView searchScrollView;
    public final MaterialCardView searchCard;
    /**
     * Layout variables, one for each abstract setter below; the loader flag is a boxed Boolean, so
     * it is null rather than false until set.
     */
    public Boolean mShowLoader;
    public AdvancedSearchFormModel mSearchFormData;
    public AdvancedSearchState mSearchHandler;

    public AdvancedSearchBinding(Object bindingComponent, View root, int localFieldCount,
                                    LinearLayoutCompat searchContainer, NestedScrollView searchScrollView,
                                    MaterialCardView searchCard) {
        super(bindingComponent, root, localFieldCount);
        this.searchContainer = searchContainer;
        this.searchScrollView = searchScrollView;
        this.searchCard = searchCard;
    }

    public abstract void setShowLoader(Boolean showLoader);

    public abstract void setSearchFormData(AdvancedSearchFormModel SearchFormData);

    public abstract void setSearchHandler(AdvancedSearchState SearchHandler);


}
