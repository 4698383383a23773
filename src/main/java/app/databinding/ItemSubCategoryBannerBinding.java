/*
 * Binds one banner page: it loads the banner's image with its dominant colour and, on a tap,
 * passes the banner's type, name, id and colour to bannerActions.openTarget. Each setter stores
 * its value, sets a dirty bit under the lock and requests a rebind. executeBindings then takes and
 * clears the bits and redraws only what they select. The click listener is built once and attached
 * on a full rebind. It reads both variables at tap time, so later setter calls need no new
 * listener.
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
 * Binding of item_sub_category_banner and item_category_banner_view_pager: one banner page of a
 * category's banner pager; a tap opens its target. Dirty bits: 0x1 banner, 0x2 bannerActions,
 * 0x4 full rebind.
 */
public class ItemSubCategoryBannerBinding extends BannerActionBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4, the
     * full-rebind bit.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final View.OnClickListener mCallback1;

    public ItemSubCategoryBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemSubCategoryBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (RelativeLayout) bindings[0]);
        this.bannerImage.setTag(null);
        this.bannerContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built once with this binding as its callback and source id 1; executeBindings only
        // attaches it.
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setBanner(@Nullable BannerImage banner) {
        this.banner = banner;
        // The lock pairs with the snapshot-and-clear in executeBindings, so a bit set while a bind
        // runs survives for the next bind.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setBannerActions(@Nullable CatalogNavigator3 bannerActions) {
        this.bannerActions = bannerActions;
        synchronized (this) {
            // executeBindings never reads bannerActions; onItemClick reads it at tap time, so this
            // bit on its own redraws nothing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (11 == variableId) {
            setBanner((BannerImage) variable);
        } else if (17 == variableId) {
            setBannerActions((CatalogNavigator3) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BannerImage banner = this.banner;
        if ((dirtyFlags & 0x4L) != 0) {
            this.bannerImage.setOnClickListener(mCallback1);
        }
        // 0x5 means banner or full rebind. After setBanner alone the flags are 0x1, and 0x1 & 0x5
        // = 0x1, so the image reloads but the listener is left alone. After invalidateAll, 0x4 &
        // 0x5 = 0x4, so both steps run. A null banner passes a null url and colour.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapterUtils.setImageUrl(this.bannerImage, banner != null ? banner.getUrl() : null,
                    banner != null ? banner.getDominantColor() : null);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        CatalogNavigator3 bannerActions = this.bannerActions;
        BannerImage banner = this.banner;
        // Until both variables are set, a tap does nothing.
        if (bannerActions != null && banner != null) {
            bannerActions.openTarget(banner.getBannerType(), banner.getName(), banner.getId(), banner.getDominantColor());
        }
    }
}
