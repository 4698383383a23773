/*
 * Abstract data-binding base for a banner with an action handler. Its variables are a BannerImage
 * model and a CatalogNavigator3 handler, and it keeps the image view and its container. The
 * concrete subclass implements both setters.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.homepage.BannerImage;

import app.ui.handlers.CatalogNavigator3;

public abstract class BannerActionBinding extends ViewDataBinding {
    // variables
    public BannerImage banner;
    public CatalogNavigator3 bannerActions;
    // views
    @NonNull
    public final AppCompatImageView bannerImage;
    @NonNull
    public final RelativeLayout bannerContainer;

    /**
     * Stores the two views handed in; localFieldCount passes to ViewDataBinding unchanged.
     */
    public BannerActionBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView bannerImage,
            RelativeLayout bannerContainer) {
        super(bindingComponent, root, localFieldCount);
        this.bannerImage = bannerImage;
        this.bannerContainer = bannerContainer;
    }

    public abstract void setBanner(@Nullable BannerImage banner);

    public abstract void setBannerActions(@Nullable CatalogNavigator3 bannerActions);
}
