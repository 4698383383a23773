/*
 * Shows one top banner: the image view is loaded from the banner's URL and dominant color, and a
 * tap on the image sends the banner's type, name, id and color to the navigator. Each setter
 * stores its value, sets its dirty bit under the object's lock, notifies its property id and
 * requests a rebind. executeBindings then takes and clears the bits and rewrites only the views
 * whose inputs changed. The click path reads the current fields when tapped, so a new handler
 * needs no view update.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.handlers.CatalogNavigator3;
import app.ui.items.ItemClickListener;
import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.models.homepage.BannerImage;

/**
 * Binding of item_home_top_banner_view_pager: one top banner; a tap opens its target. Dirty bits:
 * 0x1 bannerData, 0x2 bannerHandler, 0x4 full rebind.
 */
public class ItemHomeTopBannerViewPagerBinding extends BannerImageBinding2 implements ItemClickListener.ItemClickCallback {

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x4; every later read and
     * write takes the object's lock.
     */
    public long mDirtyFlags = -1L;
    /**
     * Made once in the constructor with source id 1 and attached to the image on a full rebind;
     * its taps arrive in onItemClick.
     */
    @NonNull
    public final View.OnClickListener mCallback1;

    public ItemHomeTopBannerViewPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the banner's RelativeLayout, 1 its image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemHomeTopBannerViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (RelativeLayout) bindings[0]
        );
        // Clears the tags the layout used for lookup, then tags the root with this binding so the
        // binding can be found again from the view.
        this.bannerImageView.setTag(null);
        this.bannerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public void setBannerData(@Nullable BannerImage BannerData) {
        this.mBannerData = BannerData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Nullable
    public BannerImage getBannerData() {
        return mBannerData;
    }

    @Override
    public void setBannerHandler(@Nullable CatalogNavigator3 BannerHandler) {
        this.mBannerHandler = BannerHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    public CatalogNavigator3 getBannerHandler() {
        return mBannerHandler;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setBannerData((BannerImage) variable);
        }
        else if (17 == variableId) {
            setBannerHandler((CatalogNavigator3) variable);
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
        // Copies and zeroes the flags in one locked step, so a setter that runs during binding
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BannerImage bannerData = mBannerData;
        String bannerDataUrl = null;
        String bannerDataDominantColor = null;

        // 0x5 is new bannerData (0x1) plus full rebind (0x4). Example: after only setBannerHandler
        // the flags are 0x2, and 0x2 & 0x5 is 0, so the image is not reloaded. A null bannerData
        // passes null url and color to the helper.
        if ((dirtyFlags & 0x5L) != 0) {
                if (bannerData != null) {
                    // read bannerData.url
                    bannerDataUrl = bannerData.getUrl();
                    // read bannerData.dominantColor
                    bannerDataDominantColor = bannerData.getDominantColor();
                }
        }
        // The callback never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.bannerImageView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapterUtils.setImageUrl(this.bannerImageView, bannerDataUrl, bannerDataDominantColor);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // bannerHandler.openTarget(bannerData.bannerType, bannerData.name, bannerData.id, bannerData.dominantColor)
        CatalogNavigator3 bannerHandler = mBannerHandler;
        BannerImage bannerData = mBannerData;
        // A tap does nothing until both handler and data are set.
        if (bannerHandler != null && bannerData != null) {
            bannerHandler.openTarget(bannerData.getBannerType(), bannerData.getName(), bannerData.getId(), bannerData.getDominantColor());
        }
    }
}
