/*
 * Base binding for an onboarding screen with a title, subtitle and footer, plus a ViewPager and a
 * TabLayout inside a tab container. It declares four bound variables: a show-tabs flag, an
 * OnBoardResponseModel, an OnBoardingPresenter and a loading flag. Their setters are abstract and
 * are supplied by a subclass, and only the loading flag also has a getter here.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorvilia.mobikul.models.homepage.OnBoardResponseModel;

import app.ui.handlers.OnBoardingPresenter;

public abstract class OnBoardBinding extends ViewDataBinding {

    // variables
    public Boolean mShowTabs;
    public OnBoardResponseModel mOnBoardResponse;
    public OnBoardingPresenter mPresenter;
    public Boolean mLoading;
    // views
    public final LinearLayoutCompat tabContainer;
    public final AppCompatTextView titleView;
    public final ViewPager viewPager;
    public final AppCompatTextView footerView;
    public final AppCompatTextView subtitleView;
    public final TabLayout tabLayout;

    public OnBoardBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayoutCompat tabContainer
            , AppCompatTextView titleView
            , ViewPager viewPager
            , AppCompatTextView footerView
            , AppCompatTextView subtitleView
            , TabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);

        this.tabContainer = tabContainer;
        this.titleView = titleView;
        this.viewPager = viewPager;
        this.footerView = footerView;
        this.subtitleView = subtitleView;
        this.tabLayout = tabLayout;
    }

    public abstract void setShowTabs(Boolean showTabs);

    public abstract void setOnBoardResponse(OnBoardResponseModel onBoardResponse);

    public abstract void setPresenter(OnBoardingPresenter presenter);

    /**
     * Returns mLoading as it is held. Because it is a Boolean, it stays null until something
     * assigns it, so a caller that unboxes it must check for null first.
     */
    public Boolean getLoading() {
        return mLoading;
    }

    public abstract void setLoading(Boolean loading);
}
