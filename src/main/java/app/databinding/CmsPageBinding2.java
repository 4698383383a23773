/*
 * Binds the CMS page screen by loading the page's content into the web view. Setting the page,
 * directly or through setVariable id 11, sets a dirty bit, notifies listeners of property 11 and
 * requests a rebind. executeBindings then takes and clears the dirty bits under the lock and loads
 * the content. The constructor clears both views' tags and marks everything dirty so the first
 * pass runs.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.models.extra.CMSPageDataModel;

/**
 * Binds activity_cms_page: the page's HTML content goes into the web view. Dirty bits are 0x1
 * cmsPage and 0x2 everything.
 */
public class CmsPageBinding2 extends CmsPageBinding {

    /**
     * Starts as -1, with every bit set, so the binding reads as pending even before invalidateAll
     * narrows it to the full-rebind bit.
     */
    public long mDirtyFlags = -1L;

    public final RelativeLayout mboundView0;

    public CmsPageBinding2(@Nullable DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0, the web view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private CmsPageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (WebView) bindings[1]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the plain tags that mapping used. The binding itself is stored on the root under
        // its own key just below.
        this.mboundView0.setTag(null);
        this.webView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than adds bits, so any single-variable bit is folded into the full
            // rebind.
            mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 11) {
            setCmsPage((CMSPageDataModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCmsPage(@Nullable CMSPageDataModel cmsPage) {
        this.mCmsPage = cmsPage;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CMSPageDataModel cmsPage = mCmsPage;
        // Nothing is loaded until a page is bound.
        if ((dirtyFlags & 0x3L) != 0 && cmsPage != null) {
            // The mask 0x3 covers both the page bit and the full-rebind bit, so either one
            // triggers a load. With a null page, the web view keeps whatever it already shows.
            BindingAdapterUtils.setLoadData(this.webView, cmsPage.getContent());
        }
    }
}
