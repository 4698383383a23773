/*
 * Holds one ZoomImageView reference, set once in the constructor and never changed.
 */
package app.search;

import com.lorvilia.mobikul.customviews.ZoomImageView;

public final class ZoomImageHolder2 {
    public final ZoomImageView zoomImage;

    public ZoomImageHolder2(ZoomImageView zoomImageView) {
        this.zoomImage = zoomImageView;
    }
}
