/*
 * Runnable that moves the carousel's ViewPager forward one page per run and wraps from the last
 * page back to page 0. When the slider's skipNextScroll flag is set, one run keeps the current
 * page and clears the flag, so the next run advances again.
 */
package app.ui.adapter;

import androidx.viewpager.widget.ViewPager;

public final class CarouselAutoScroller implements Runnable {
    /**
     * Constructor.
     */
    public CarouselAutoScroller(final CarouselAdapter.CarouselPagerSlider $carouselPagerSlider) {
        super();
        this.$carouselPagerSlider = $carouselPagerSlider;
    }

    public final CarouselAdapter.CarouselPagerSlider $carouselPagerSlider;

    @Override
    public final void run() {
        CarouselAdapter.CarouselPagerSlider $carouselPagerSlider = CarouselAutoScroller.this.$carouselPagerSlider;
        ViewPager $vp;
        // With pageCount 4, page 3 wraps to 0; this check comes before the flag, so a pending skip
        // is not consumed on the last page.
        if ($carouselPagerSlider.viewPager.getCurrentItem() == $carouselPagerSlider.pageCount - 1) {
            // wrap around to the first page
            $carouselPagerSlider.viewPager.setCurrentItem(0);
        } else {
            if (!$carouselPagerSlider.skipNextScroll) {
                $vp = $carouselPagerSlider.viewPager;
                $vp.setCurrentItem($vp.getCurrentItem() + 1);
            } else {
                // stay on the current page once, then resume advancing
                $vp = $carouselPagerSlider.viewPager;
                // Setting the same index leaves the pager where it is.
                $vp.setCurrentItem($vp.getCurrentItem());
                $carouselPagerSlider.skipNextScroll = false;
            }
        }
    }
}
