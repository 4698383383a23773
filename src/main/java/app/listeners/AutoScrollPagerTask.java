package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.lorvilia.mobikul.activities.SubCategoryActivity;

/**
 * Advances the pager by one page, going back to the first page after the last one
 */
public final class AutoScrollPagerTask implements Runnable {

    public final SubCategoryActivity.AutoScrollTask pagerHolder;

    public AutoScrollPagerTask(SubCategoryActivity.AutoScrollTask pagerHolder) {
        this.pagerHolder = pagerHolder;
    }

    @Override
    public final void run() {
        // The last-page check comes first, so skipNext is kept on the last page. With pageCount 3
        // the order is 0, 1, 2, 0.
        if (pagerHolder.viewPager.getCurrentItem() == pagerHolder.pageCount - 1) {
            pagerHolder.viewPager.setCurrentItem(0);
        } else if (pagerHolder.skipNext) {
            // stay on the current page once, then resume scrolling
            ViewPager viewPager = pagerHolder.viewPager;
            // Setting the current item again holds the page for one run.
            viewPager.setCurrentItem(viewPager.getCurrentItem());
            pagerHolder.skipNext = false;
        } else {
            ViewPager viewPager = pagerHolder.viewPager;
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }
}
