/*
 * Declares the main screen binding: a coordinator layout with a collapsing app bar, a toolbar,
 * title and subtitle texts, three image buttons, and tabs above a view pager. Its layout variables
 * are the dashboard data and two boxed flags for empty and loading states. Each is nullable and
 * set through an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.ui.handlers.DashboardViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class MainBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AppCompatImageView cartButton;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageView shareButton;


    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager viewPager;

    @Nullable
    public DashboardViewModel homeData;

    /**
     * Boxed Booleans, so each flag may be null as well as true or false.
     */
    @Nullable
    public Boolean isEmpty;

    @Nullable
    public Boolean isLoading;

    /**
     * backgroundPattern is taken but not kept. Three views are stored under other names:
     * productCount as subtitleText, titleLogo as titleText and searchIcon as backButton. The three
     * image buttons share one type, so a shifted argument still compiles and fills the wrong
     * button.
     */
    public MainBinding(Object bindingComponent, View root, int localFieldCount,
                          CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, ImageView backgroundPattern,
                          CollapsingToolbarLayout collapsingToolbarLayout, AppCompatTextView productCount, AppCompatTextView titleLogo,
                          AppCompatImageView searchIcon, AppCompatImageView shareButton, AppCompatImageView cartButton,
                          TabLayout tabLayout, Toolbar toolbar, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.subtitleText = productCount;
        this.titleText = titleLogo;
        this.backButton = searchIcon;
        this.shareButton = shareButton;
        this.cartButton = cartButton;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public abstract void setHomeData(@Nullable DashboardViewModel homeData);

    public abstract void setIsEmpty(@Nullable Boolean isEmpty);

    public abstract void setIsLoading(@Nullable Boolean isLoading);
}
