/*
 * Abstract binding base that keeps a ViewPager, a TabLayout, a NestedScrollView and two
 * RecyclerViews, plus three bound variables: a sub-category response, a boxed loading flag and a
 * CatalogNavigator handler. The three setters are abstract, so a concrete subclass decides how
 * each value reaches the views and when it triggers a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorvilia.mobikul.models.catalog.SubCategoryResponseModel;

import app.ui.handlers.CatalogNavigator;

public abstract class CategoryTabsBindingBase extends ViewDataBinding {

    // views
    public final ViewPager pager;
    public final TabLayout tabs;
    public final NestedScrollView scrollView;
    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;
    // variables
    public SubCategoryResponseModel mSubCategories;
    /**
     * Boxed, so it may be null; how null is treated is up to the subclass's binding code.
     */
    public Boolean mLoading;
    public CatalogNavigator mHandler;

    public CategoryTabsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , ViewPager pager
        , TabLayout tabs
        , RecyclerView primaryListExtra
        , NestedScrollView scrollView
        , LinearLayout secondaryListContainer
        , RecyclerView primaryList
        , RecyclerView secondaryList) {
        // Java requires the superclass constructor to run before any field assignment; it records
        // the root and the count of observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.tabs = tabs;
        this.scrollView = scrollView;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
    }

    public abstract void setLoading(Boolean Loading);

    public abstract void setSubCategories(SubCategoryResponseModel SubCategories);

    public abstract void setHandler(CatalogNavigator Handler);
}
