/*
 * Drives a category page made of a banner pager with tabs, product and sub category lists, an
 * explore button and a loading bar. Three inputs feed it: the sub category model (bit 0x1, also
 * observed in slot 0), the loading flag (bit 0x2) and the click handler (bit 0x4); bit 0x8 marks a
 * full rebind. executeBindings snapshots the bits, derives the visibilities from list sizes and
 * the loading flag, and applies each group only when its mask is set. Taps on the explore button
 * come back through onItemClick, which opens the current category through the handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ui.handlers.CatalogNavigator;
import app.ui.items.ItemClickListener;

import com.google.android.material.tabs.TabLayout;
import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.helpers.Utils;
import com.lorvilia.mobikul.models.catalog.SubCategoryResponseModel;
import com.lorvilia.mobikul.models.homepage.BannerImage;
import com.lorvilia.mobikul.models.homepage.Category;
import com.lorvilia.mobikul.models.product.ProductTileData;

import java.util.ArrayList;

public class SubCategoryBinding2 extends CategoryTabsBindingBase implements ItemClickListener.ItemClickCallback {
    /**
     * Slots 10 to 14, the two headings and three lists, are looked up by id; slots 0 to 9 are
     * found by binding tags.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final View.OnClickListener clickListener;
    public final RelativeLayout pageLayout;
    public final RelativeLayout bannerLayout;
    public final RelativeLayout productsLayout;
    public final Button exploreButton;
    public final LinearLayoutCompat subCategoriesLayout;
    public final TextView exploreText;
    public final ProgressBar loadingBar;
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.carousel_heading, 10);
        viewIdMap.put(R.id.hot_sellers_carousel_rv, 11);
        viewIdMap.put(R.id.products_carousel_heading, 12);
        viewIdMap.put(R.id.products_carousel_rv, 13);
        viewIdMap.put(R.id.sub_categories_rv, 14);
    }

    public SubCategoryBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 15, null, viewIdMap));
    }

    // The views are mapped once from the layout and shared with the base binding.
    private SubCategoryBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // A local field count of 1 reserves the observer slot that setSubCategories fills. The
        // base class keeps the pager, tabs, scroll view, headings and lists.
        super(component, root, 1, (LinearLayout) bindings[10], (ViewPager) bindings[3], (TabLayout) bindings[4],
                (RecyclerView) bindings[11], (NestedScrollView) bindings[1], (LinearLayout) bindings[12],
                (RecyclerView) bindings[13], (RecyclerView) bindings[14]);
        pager.setTag(null);
        tabs.setTag(null);
        scrollView.setTag(null);
        pageLayout = (RelativeLayout) bindings[0];
        pageLayout.setTag(null);
        bannerLayout = (RelativeLayout) bindings[2];
        bannerLayout.setTag(null);
        productsLayout = (RelativeLayout) bindings[5];
        productsLayout.setTag(null);
        exploreButton = (Button) bindings[6];
        exploreButton.setTag(null);
        subCategoriesLayout = (LinearLayoutCompat) bindings[7];
        subCategoriesLayout.setTag(null);
        exploreText = (TextView) bindings[8];
        exploreText.setTag(null);
        loadingBar = (ProgressBar) bindings[9];
        loadingBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listener passes id 1 back to onItemClick, which ignores the id; only the explore
        // button uses this listener.
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSubCategories((SubCategoryResponseModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSubCategories(SubCategoryResponseModel model, int fieldId) {
        // Only the whole-object notice, field id 0, marks the model dirty; notices for single
        // properties return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 11, 17 and 31 map to model, handler and loading flag. Other ids return false without
        // touching state, and a value of the wrong type throws ClassCastException.
        if (11 == variableId) {
            setSubCategories((SubCategoryResponseModel) variable);
        } else if (17 == variableId) {
            setHandler((CatalogNavigator) variable);
        } else if (31 == variableId) {
            setLoading((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setLoading(Boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public void setSubCategories(SubCategoryResponseModel subCategories) {
        updateRegistration(0, subCategories);
        this.mSubCategories = subCategories;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void setHandler(CatalogNavigator handler) {
        // Bit 0x4 is in none of executeBindings' masks, so a new handler changes no view;
        // onItemClick reads it at tap time.
        this.mHandler = handler;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Boolean loading = this.mLoading;
        SubCategoryResponseModel subCategories = this.mSubCategories;
        // Mask 0xa is the loading bit plus the full-rebind bit. A null loading value unboxes to
        // false and hides the bar.
        long bindingFlags = dirtyFlags & 0xaL;
        int tabsVisibility = 0;
        int loadingBarVisibility;
        if (bindingFlags != 0) {
            boolean isLoading = ViewDataBinding.safeUnbox(loading);
            if (bindingFlags != 0) {
                dirtyFlags |= isLoading ? 0x200L : 0x100L;
            }
            loadingBarVisibility = !isLoading ? View.GONE : View.VISIBLE;
        } else {
            loadingBarVisibility = 0;
        }
        // The pager height is computed only on a full rebind: a screen 1080 pixels wide gives 1080
        // * 2 / 3 = 720 pixels.
        int pagerHeight = (dirtyFlags & 0x8L) != 0 ? Utils.getScreenWidth() * 2 / 3 : 0;
        // Mask 0x9 is the model bit plus the full-rebind bit. All content visibilities and the
        // explore label are derived together from one snapshot of the model.
        long bindingFlags1 = dirtyFlags & 0x9L;
        ArrayList<ProductTileData> subCategoriesProductList = null;
        int scrollViewVisibility;
        int productsVisibility;
        int bannerVisibility;
        int subCategoriesVisibility;
        String exploreLabel;
        if (bindingFlags1 != 0) {
            ArrayList<BannerImage> subCategoriesBannerImage;
            ArrayList<Category> subCategoriesCategories;
            String subCategoriesName;
            if (subCategories != null) {
                subCategoriesProductList = subCategories.getProductList();
                subCategoriesBannerImage = subCategories.getBannerImage();
                subCategoriesCategories = subCategories.getSubCategoriesList();
                subCategoriesName = subCategories.getName();
            } else {
                subCategoriesBannerImage = null;
                subCategoriesCategories = null;
                subCategoriesName = null;
            }
            // A null model hides the whole scroll view, and every missing list counts as size 0.
            boolean subCategoriesIsNull = subCategories == null;
            if (bindingFlags1 != 0) {
                dirtyFlags |= subCategoriesIsNull ? 0x800L : 0x400L;
            }
            int productCount = subCategoriesProductList != null ? subCategoriesProductList.size() : 0;
            int bannerImageSize;
            if (subCategoriesBannerImage != null) {
                bannerImageSize = subCategoriesBannerImage.size();
            } else {
                bannerImageSize = 0;
            }
            int categoryCount = subCategoriesCategories != null ? subCategoriesCategories.size() : 0;
            // The label is formatted with the model name, which is null when there is no model.
            exploreLabel = exploreText.getResources().getString(R.string.explore_x, subCategoriesName);
            scrollViewVisibility = subCategoriesIsNull ? View.GONE : View.VISIBLE;
            boolean hasProducts = productCount > 0;
            boolean hasBanners = bannerImageSize > 0;
            // The tabs need more than one banner: one banner shows the banner area but leaves the
            // tabs GONE, and two or more show both.
            boolean hasSeveralBanners = bannerImageSize > 1;
            boolean hasCategories = categoryCount > 0;
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= hasProducts ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= hasBanners ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= hasSeveralBanners ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= hasCategories ? 0x80L : 0x40L;
            }
            productsVisibility = hasProducts ? View.VISIBLE : View.GONE;
            bannerVisibility = hasBanners ? View.VISIBLE : View.GONE;
            subCategoriesVisibility = hasCategories ? View.VISIBLE : View.GONE;
            tabsVisibility = hasSeveralBanners ? View.VISIBLE : View.GONE;
        } else {
            exploreLabel = null;
            // These zero defaults are never applied, because the matching visibility calls run
            // only when mask 0x9 is set.
            scrollViewVisibility = 0;
            productsVisibility = 0;
            bannerVisibility = 0;
            subCategoriesVisibility = 0;
        }

        // The pager height and the explore button listener depend on no input, so they are set
        // once per full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapterUtils.setLayoutHeight(pager, pagerHeight);
            exploreButton.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 0x9L) != 0) {
            tabs.setVisibility(tabsVisibility);
            scrollView.setVisibility(scrollViewVisibility);
            bannerLayout.setVisibility(bannerVisibility);
            productsLayout.setVisibility(productsVisibility);
            subCategoriesLayout.setVisibility(subCategoriesVisibility);
            TextViewBindingAdapter.setText(exploreText, exploreLabel);
        }

        // The loading bar is touched only when the loading bit or the full-rebind bit is set, so
        // model updates leave it as it is.
        if ((dirtyFlags & 0xaL) != 0) {
            loadingBar.setVisibility(loadingBarVisibility);
        }
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        CatalogNavigator handler = this.mHandler;
        SubCategoryResponseModel subCategories = this.mSubCategories;
        // A tap is ignored until both handler and model are set. Name and id are read at tap time,
        // so they match the latest model.
        if ((handler != null) && (subCategories != null)) {
            handler.openCategory(subCategories.getName(), subCategories.getId());
        }
    }
}
