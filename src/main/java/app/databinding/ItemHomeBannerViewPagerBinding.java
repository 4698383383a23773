/*
 * Binds one banner page. The base holds the image, its container and the banner. setBanner stores
 * the banner, sets bit 0x1, notifies observers of property 11 and requests a rebind.
 * executeBindings takes and clears the flags under the lock. On either bit, it passes the banner's
 * URL and dominant color to the image loader.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.models.homepage.BannerImage;

/**
 * Binding of item_home_banner_view_pager: one page of an image carousel. Dirty bits: 0x1 banner,
 * 0x2 full rebind.
 */
public class ItemHomeBannerViewPagerBinding extends BannerImageBinding {

    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemHomeBannerViewPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemHomeBannerViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the image at index 1 and the container, which is the root, at index 0.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (RelativeLayout) bindings[0]
        );
        this.bannerImage.setTag(null);
        this.bannerContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBanner(@Nullable BannerImage Banner) {
        this.banner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Nullable
    public BannerImage getBanner() {
        return banner;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 11 is accepted; a value of the wrong type throws ClassCastException at the cast.
        if (11 == variableId) {
            setBanner((BannerImage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BannerImage banner = this.banner;
        String bannerUrl = null;
        String bannerDominantColor = null;

        // Mask 0x3 covers both bits, so any pending change reloads the image.
        if ((dirtyFlags & 0x3L) != 0) {
                if (banner != null) {
                    // read banner.url
                    bannerUrl = banner.getUrl();
                    // read banner.dominantColor
                    bannerDominantColor = banner.getDominantColor();
                }
            // With a null banner the loader is still called, with a null URL and a null color.
            BindingAdapterUtils.setImageUrl(this.bannerImage, bannerUrl, bannerDominantColor);
        }
    }
}
