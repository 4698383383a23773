/*
 * Advances a home screen banner slider by one page on each run, wrapping to the first page after
 * the last and holding one run in place after a pause.
 */
package app.listeners;

import com.lorvilia.mobikul.activities.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAutoScrollTask implements Runnable {

    public final HomeActivity.BannerSlider sliderTask;

    public BannerAutoScrollTask(HomeActivity.BannerSlider sliderTask) {
        this.sliderTask = sliderTask;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(sliderTask, "this$0");
        // Wrap around to the first page after the last one
        if (sliderTask.viewPager.getCurrentItem() == sliderTask.count - 1) {
            // With count 3, item 2 returns to 0 while item 1 moves on to 2; the pause flag is not
            // cleared on this branch.
            sliderTask.viewPager.setCurrentItem(0);
        } else if (sliderTask.paused) {
            // Re-selects the current page and clears the pause, so the next run advances again.
            sliderTask.viewPager.setCurrentItem(sliderTask.viewPager.getCurrentItem());
            sliderTask.paused = false;
        } else {
            sliderTask.viewPager.setCurrentItem(sliderTask.viewPager.getCurrentItem() + 1);
        }
    }

}
