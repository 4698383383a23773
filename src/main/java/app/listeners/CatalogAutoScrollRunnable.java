/*
 * Advances the catalog banner pager by one page each time it runs and wraps from the last page
 * back to the first. The owning task can hold the pager in place for a single run by setting its
 * skipAdvance flag.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.lorvilia.mobikul.activities.CatalogActivity.AutoScrollTask;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogAutoScrollRunnable implements Runnable {

    public final AutoScrollTask task;

    @Override
    public final void run() {
        AutoScrollTask autoScrollTask = this.task;
        Intrinsics.checkNotNullParameter(this.task, "this$0");
        // With pageCount 4, item 3 wraps to 0 and item 1 moves to 2. This test comes first, so on
        // the last page a set skip flag stays set until a later run.
        if (autoScrollTask.viewPager.getCurrentItem() == autoScrollTask.pageCount - 1) {
            autoScrollTask.viewPager.setCurrentItem(0);
        } else if (autoScrollTask.skipAdvance) {
            ViewPager pager = autoScrollTask.viewPager;
            pager.setCurrentItem(pager.getCurrentItem());
            // Cleared here, so only one run is skipped.
            autoScrollTask.skipAdvance = false;
        } else {
            ViewPager nextPager = autoScrollTask.viewPager;
            nextPager.setCurrentItem(nextPager.getCurrentItem() + 1);
        }
    }

    public CatalogAutoScrollRunnable(AutoScrollTask autoScrollTask) {
        this.task = autoScrollTask;
    }
}
