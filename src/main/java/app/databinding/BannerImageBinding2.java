/*
 * Abstract view binding for one banner entry. It keeps the banner's image view and its enclosing
 * relative layout as final fields, and declares setters for the banner data and a navigation
 * handler for a subclass to implement. The constructor passes only the component, root and
 * observed-field count to the base class before storing the two views.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BannerImageBinding2 extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView bannerImageView;
    public final RelativeLayout bannerLayout;
    public com.lorvilia.mobikul.models.homepage.BannerImage mBannerData;
    public app.ui.handlers.CatalogNavigator3 mBannerHandler;

    public BannerImageBinding2(Object bindingComponent, View root, int localFieldCount,
                                  androidx.appcompat.widget.AppCompatImageView bannerImageView, RelativeLayout bannerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.bannerImageView = bannerImageView;
        this.bannerLayout = bannerLayout;
    }

    public abstract void setBannerData(com.lorvilia.mobikul.models.homepage.BannerImage BannerData);

    public abstract void setBannerHandler(app.ui.handlers.CatalogNavigator3 BannerHandler);


}
