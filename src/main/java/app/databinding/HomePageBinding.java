/*
 * Abstract view binding for the home screen, built around a drawer layout with a toolbar, a
 * swipe-refresh layout, a nested scroll view and a recycler view for page content. The constructor
 * stores the banner image, content container, drawer, scroll view, root layout, recycler view,
 * refresh layout and toolbar as final fields. Three variables, a loader flag, a handler and the
 * home page data model, have fields. Four abstract setters, including one for the refresh state,
 * are left for a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class HomePageBinding extends ViewDataBinding {
    public final ImageView bannerImage;
    public final LinearLayout contentContainer;
    public final DrawerLayout drawerLayout;
    public final NestedScrollView scrollView;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final Toolbar toolbar;
    public Boolean mShowLoader;
    public app.ui.handlers.HomeActivityHolder mHomePageHandler;
    public com.lorvilia.mobikul.models.homepage.HomePageDataModel mHomePageData;

    /**
     * Views are matched by position, and several share a type: three LinearLayouts and two
     * ImageViews. Reordering the arguments would compile but bind the wrong views.
     */
    public HomePageBinding(Object bindingComponent, View root, int localFieldCount,
                              ImageView bannerImage, LinearLayout contentContainer, DrawerLayout drawerLayout,
                              LinearLayout drawerContent, NestedScrollView scrollView,
                              NavigationView navigationView, FrameLayout contentFrame,
                              ConstraintLayout rootLayout, LinearLayout shimmerLayout,
                              ImageView searchIcon, RecyclerView recyclerView,
                              SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.bannerImage = bannerImage;
        this.contentContainer = contentContainer;
        this.drawerLayout = drawerLayout;
        this.scrollView = scrollView;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    public abstract void setShowLoader(Boolean showLoader);

    /**
     * setRefreshing has no backing field in this class, unlike the other three setters.
     */
    public abstract void setRefreshing(Boolean refreshing);

    public abstract void setHomePageHandler(app.ui.handlers.HomeActivityHolder HomePageHandler);

    public abstract void setHomePageData(com.lorvilia.mobikul.models.homepage.HomePageDataModel HomePageData);


}
