/*
 * Abstract data-binding base for a banner image with no handler variable. It keeps one BannerImage
 * variable and the image view with its container, and leaves setBanner to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.homepage.BannerImage;

public abstract class BannerImageBinding extends ViewDataBinding {
    // variables
    public BannerImage banner;
    // views
    @NonNull
    public final AppCompatImageView bannerImage;
    @NonNull
    public final RelativeLayout bannerContainer;

    /**
     * BannerActionBinding takes the same two views and adds a handler variable.
     */
    public BannerImageBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView bannerImage,
            RelativeLayout bannerContainer) {
        super(bindingComponent, root, localFieldCount);
        this.bannerImage = bannerImage;
        this.bannerContainer = bannerContainer;
    }

    public abstract void setBanner(@Nullable BannerImage banner);
}
