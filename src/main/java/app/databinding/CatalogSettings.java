/*
 * Abstract base for the catalog screen that holds its twelve views and five nullable variables and
 * maps setVariable ids to their setters. The ids are 11 catalog model, 17 presenter, 24 filter
 * available, 29 view toggle visible and 31 loading, and any other id returns false. Each variable
 * has a getter that returns the stored field. Storing a value is left to the abstract setters, so
 * a getter sees a new value only if the subclass's setter writes the field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorvilia.mobikul.models.catalog.CatalogProductsResponseModel;

import app.ui.handlers.CatalogActivityHolder;

/**
 * Base binding of activity_catalog: the banner pager and its tabs, the search criteria, the sort,
 * filter and view-type options over the product list; the page of products, the loading state,
 * whether the view toggle and the filter mark show, and the screen's presenter.
 */
public abstract class CatalogSettings extends ViewDataBinding {
    /**
     * Final view references, set once by the constructor from views a subclass found in the
     * inflated layout.
     */
    public final AppBarLayout appBarLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final ViewPager viewPager;
    public final TabLayout tabs;
    public final RecyclerView criteriaRv;
    public final AppCompatTextView filterTv;
    public final RelativeLayout productListContainer;
    public final LinearLayoutCompat productsOptionsLayout;
    public final RecyclerView productsRv;
    public final AppCompatTextView sortTv;
    public final AppCompatTextView viewToggleText;
    public final Toolbar toolbar;

    /**
     * Protected and nullable. Subclasses write these fields, other code reads them through the
     * getters below, and each is null until written.
     */
    @Nullable
    protected CatalogProductsResponseModel catalogModel;
    @Nullable
    protected Boolean loading;
    @Nullable
    protected Boolean viewToggleVisible;
    @Nullable
    protected Boolean filterAvailable;
    @Nullable
    protected CatalogActivityHolder presenter;

    /**
     * The twelve views must be passed in exactly this order. Swapped arguments of the same type,
     * such as sortTv and viewToggleText, would still compile but bind the wrong views.
     */
    public CatalogSettings(Object bindingComponent, View root, int localFieldCount,
                           AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, ViewPager viewPager,
                           TabLayout tabs, RecyclerView criteriaRv, AppCompatTextView filterTv,
                           RelativeLayout productListContainer, LinearLayoutCompat productsOptionsLayout,
                           RecyclerView productsRv, AppCompatTextView sortTv, AppCompatTextView viewToggleText,
                           Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.viewPager = viewPager;
        this.tabs = tabs;
        this.criteriaRv = criteriaRv;
        this.filterTv = filterTv;
        this.productListContainer = productListContainer;
        this.productsOptionsLayout = productsOptionsLayout;
        this.productsRv = productsRv;
        this.sortTv = sortTv;
        this.viewToggleText = viewToggleText;
        this.toolbar = toolbar;
    }

    public abstract void setCatalogModel(@Nullable CatalogProductsResponseModel catalogModel);

    /**
     * Returns the last stored model, or null if none has been stored.
     */
    @Nullable
    public CatalogProductsResponseModel getCatalogModel() {
        return catalogModel;
    }

    public abstract void setLoading(@Nullable Boolean loading);

    /**
     * May return null rather than false when nothing was stored, so unboxing the result directly
     * can throw NullPointerException. The same holds for the other two Boolean getters.
     */
    @Nullable
    public Boolean getLoading() {
        return loading;
    }

    public abstract void setViewToggleVisible(@Nullable Boolean viewToggleVisible);

    @Nullable
    public Boolean getViewToggleVisible() {
        return viewToggleVisible;
    }

    public abstract void setFilterAvailable(@Nullable Boolean filterAvailable);

    @Nullable
    public Boolean getFilterAvailable() {
        return filterAvailable;
    }

    public abstract void setPresenter(@Nullable CatalogActivityHolder presenter);

    @Nullable
    public CatalogActivityHolder getPresenter() {
        // Returns the stored presenter, or null before one is stored.
        return presenter;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Example: setVariable(24, true) calls setFilterAvailable(true) and returns true, while
        // setVariable(5, x) returns false and changes nothing. A null value is passed to the
        // setter, and a value of the wrong type throws at the cast.
        switch (variableId) {
            case 11: setCatalogModel((CatalogProductsResponseModel) variable); return true;
            case 17: setPresenter((CatalogActivityHolder) variable); return true;
            case 24: setFilterAvailable((Boolean) variable); return true;
            case 29: setViewToggleVisible((Boolean) variable); return true;
            case 31: setLoading((Boolean) variable); return true;
            default: return false;
        }
    }
}
