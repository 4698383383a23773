/*
 * Binds a product carousel: a titled, coloured block with a tiled background image, up to four
 * product tiles in two containers, and a "view all" button. Each setter records a bit in
 * mDirtyFlags and requests a rebind; executeBindings then snapshots those bits and updates only
 * the views tied to them. Each tile's ProductTileData is observed through updateRegistration, so a
 * change inside one product marks only that tile dirty via onFieldChange. The four included tile
 * bindings are children: they are invalidated, checked for pending work and executed together with
 * this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.handlers.CarouselHandler;
import app.ui.handlers.ProductTileHandler;
import app.ui.items.ItemClickListener;

import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.models.homepage.Carousel;
import com.lorvilia.mobikul.models.homepage.HidePriceConfig;
import com.lorvilia.mobikul.models.product.ProductTileData;

import java.util.ArrayList;

/**
 * The views backgroundImage, carouselTitle and carouselContainer and the variables carousel,
 * carouselHandler, productTileHandler and hidePriceConfig are not declared here, so they come from
 * ProductGridBinding. Implementing the click callback lets the view-all listener call back into
 * this object.
 */
public class CarouselProductBinding extends ProductGridBinding implements ItemClickListener.ItemClickCallback {
    /**
     * The layout's views occupy slots 0 to 13. INCLUDES says which slots hold included tile
     * layouts, and VIEW_IDS maps a view id to a slot; mapBindings in the public constructor uses
     * both.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public final LinearLayout carouselLayout;
    public final ProductTileBinding5 productTileOne;
    public final ProductTileBinding5 productTileTwo;
    public final ProductTileBinding5 productTileThree;
    public final ProductTileBinding5 productTileFour;
    /**
     * Bits for what changed since the last bind: 0x1, 0x2, 0x4 and 0x8 are the data of tiles four,
     * two, three and one. 0x10 is the carousel, 0x20 the carousel handler, 0x40 the tile handler,
     * 0x80 the hide-price config, and 0x100 means rebind everything. It is read and written only
     * inside synchronized(this).
     */
    public long mDirtyFlags;
    public final Button viewAllButton;
    public final View.OnClickListener viewAllClickListener;
    public final View dividerOne;
    public final View dividerTwo;
    public final LinearLayout layoutTwo;
    public final View dividerThree;

    static {
        // Fourteen slots, matching the count passed to mapBindings. The container in slot 3
        // includes two product-tile layouts bound to slots 9 and 10, and layoutTwo in slot 6
        // includes two more at slots 11 and 12.
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        INCLUDES.setIncludes(3, new String[]{"item_product_grid_view", "item_product_grid_view"}, new int[]{9, 10},
                new int[]{com.kgpedidos.android.R.layout.item_product_grid_view,
                com.kgpedidos.android.R.layout.item_product_grid_view});
        INCLUDES.setIncludes(6, new String[]{"item_product_grid_view", "item_product_grid_view"}, new int[]{11, 12},
                new int[]{com.kgpedidos.android.R.layout.item_product_grid_view,
                com.kgpedidos.android.R.layout.item_product_grid_view});
        VIEW_IDS = new SparseIntArray();
        // Slot 13 is filled by looking up this view id; the private constructor passes it to the
        // superclass as its LinearLayout.
        VIEW_IDS.put(com.kgpedidos.android.R.id.products_layout, 13);
    }

    public CarouselProductBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and returns the views and included bindings indexed by
        // slot; the private constructor casts them into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_IDS));
    }

    private CarouselProductBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 4 is the number of observed local fields, one per tile's ProductTileData (ids 0 to 3 in
        // onFieldChange). Slots 1, 2, 0 and 13 go to the superclass's view fields.
        super(bindingComponent, root, 4
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[13]
                );
        // Marks every bit dirty during construction; the invalidateAll call at the end narrows
        // this to the single full-rebind bit 0x100.
        this.mDirtyFlags = -1L;
        this.backgroundImage.setTag(null);
        this.carouselTitle.setTag(null);
        this.carouselContainer.setTag(null);
        this.carouselLayout = (LinearLayout) bindings[3];
        this.carouselLayout.setTag(null);
        this.productTileOne = (ProductTileBinding5) bindings[9];
        // Makes this binding the tile's containing binding, so the tile's rebind requests are
        // routed through this binding.
        setContainedBinding(this.productTileOne);
        this.productTileTwo = (ProductTileBinding5) bindings[10];
        setContainedBinding(this.productTileTwo);
        this.dividerOne = (View) bindings[4];
        this.dividerOne.setTag(null);
        this.dividerTwo = (View) bindings[5];
        this.dividerTwo.setTag(null);
        this.layoutTwo = (LinearLayout) bindings[6];
        this.layoutTwo.setTag(null);
        this.productTileThree = (ProductTileBinding5) bindings[11];
        setContainedBinding(this.productTileThree);
        this.productTileFour = (ProductTileBinding5) bindings[12];
        setContainedBinding(this.productTileFour);
        this.dividerThree = (View) bindings[7];
        this.dividerThree.setTag(null);
        this.viewAllButton = (Button) bindings[8];
        this.viewAllButton.setTag(null);
        root.setTag(com.kgpedidos.android.R.id.dataBinding, this);
        // listeners
        this.viewAllClickListener = new ItemClickListener(this, 1);
        // Has to come after every field is assigned, because it calls invalidateAll on the four
        // tile bindings.
        invalidateAll();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of the four tiles does. Only
     * the check of its own flags takes the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (productTileOne.hasPendingBindings()) {
            return true;
        }
        if (productTileTwo.hasPendingBindings()) {
            return true;
        }
        if (productTileThree.hasPendingBindings()) {
            return true;
        }
        if (productTileFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: every mask tested in executeBindings includes 0x100, so
            // this one bit refreshes all views and earlier bits add nothing.
            mDirtyFlags = 0x100L;
        }
        productTileOne.invalidateAll();
        productTileTwo.invalidateAll();
        productTileThree.invalidateAll();
        productTileFour.invalidateAll();
        // The tiles are invalidated first, so the coming pass, which ends with executeBindingsOn
        // for each tile, rebinds them as well.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration calls in executeBindings: 0 is tile four,
        // 1 tile two, 2 tile three and 3 tile one. Any other id returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0:
                return onChangeProductTileFourMProductTile((ProductTileData) object, fieldId);
            case 1:
                return onChangeProductTileTwoMProductTile((ProductTileData) object, fieldId);
            case 2:
                return onChangeProductTileThreeMProductTile((ProductTileData) object, fieldId);
            case 3:
                return onChangeProductTileOneMProductTile((ProductTileData) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts. It sets the tile-one bit 0x8, which the 0x118 mask in
     * executeBindings picks up to fetch tile one again and rebind it; other ids return false. The
     * three methods below work the same way with bits 0x2, 0x4 and 0x1.
     */
    private boolean onChangeProductTileOneMProductTile(ProductTileData productTileDataObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductTileTwoMProductTile(ProductTileData productTileDataObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductTileThreeMProductTile(ProductTileData productTileDataObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductTileFourMProductTile(ProductTileData productTileDataObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 is part of every carousel mask, so title, colour, image, view-all state and all
     * four tiles are recomputed. The property id is then notified and a rebind is requested.
     */
    @Override
    public void setCarousel(Carousel carousel) {
        this.carousel = carousel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * No mask in executeBindings tests bit 0x20; the handler is read only when the view-all button
     * is clicked, in onItemClick.
     */
    @Override
    public void setCarouselHandler(CarouselHandler carouselHandler) {
        this.carouselHandler = carouselHandler;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Bit 0x40 makes executeBindings pass this handler to all four tiles.
     */
    @Override
    public void setProductTileHandler(ProductTileHandler productTileHandler) {
        this.productTileHandler = productTileHandler;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    /**
     * Bit 0x80 makes executeBindings pass this config to all four tiles.
     */
    @Override
    public void setHidePriceConfig(HidePriceConfig hidePriceConfig) {
        this.hidePriceConfig = hidePriceConfig;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId , View callbackView) {
        // Both fields are read at click time, so values set after the last bind are still used. If
        // either field is null, the click does nothing.
        CarouselHandler carouselHandler = this.carouselHandler;
        Carousel carousel = this.carousel;
        if (carouselHandler != null && carousel != null) {
                carouselHandler.openCarousel(carousel.getLabel(), carousel.getId());
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A setter running during this pass sets
        // fresh bits and triggers another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Carousel carousel = this.carousel;
        ProductTileHandler productTileHandler = this.productTileHandler;
        HidePriceConfig hidePriceConfig = this.hidePriceConfig;
        String carouselLabel = null;
        ProductTileData productTileFour;
        int viewAllVisibility;
        ProductTileData productTileTwo;
        int productTileTwoVisibility;
        ProductTileData productTileThree;
        ProductTileData productTileOne;
        String carouselColor;
        String viewAllText;
        String carouselImage;
        int productTileThreeVisibility;
        int productTileFourVisibility;
        // 0x11f covers the carousel, tile-data and full-rebind bits. When none of them is set, the
        // derived values take defaults, and the view updates below are guarded by the same bits,
        // so those defaults are never applied.
        if ((dirtyFlags & 0x11fL) != 0) {
            ArrayList<ProductTileData> carouselProductList;
            if (carousel != null) {
                carouselProductList = carousel.getProductList();
            } else {
                carouselProductList = null;
            }
            long productTileFourFlags = dirtyFlags & 0x111L;
            if (productTileFourFlags != 0) {
                if (carouselProductList != null) {
                    // getFromList returns null for an index past the end of the list. For example,
                    // a carousel with three products leaves tile four null, and the tile is
                    // hidden.
                    productTileFour = getFromList(carouselProductList, 3);
                } else {
                    productTileFour = null;
                }
                // Observes whatever object is now at index 3, or nothing, under local field 0.
                // This replaces the earlier registration, so changes inside that product set bit
                // 0x1.
                updateRegistration(0, productTileFour);
                boolean productTileFourMissing = productTileFour == null;
                if (productTileFourFlags != 0) {
                    dirtyFlags |= productTileFourMissing ? 0x10000L : 0x8000L;
                }
                productTileFourVisibility = productTileFourMissing ? View.GONE : View.VISIBLE;
            } else {
                productTileFour = null;
                productTileFourVisibility = 0;
            }
            long viewAllFlags = dirtyFlags & 0x110L;
            if (viewAllFlags != 0) {
                // "view all" is only shown when the carousel holds more products than the four tiles
                boolean carouselProductListSizeGt3 = (carouselProductList != null ? carouselProductList.size() : 0) > 3;
                if (viewAllFlags != 0) {
                    dirtyFlags |= carouselProductListSizeGt3 ? 0x4000L : 0x2000L;
                }
                // Worked example: four products give size 4 > 3, so the button is VISIBLE. Three
                // or fewer products, or no carousel (size taken as 0), give GONE.
                viewAllVisibility = carouselProductListSizeGt3 ? View.VISIBLE : View.GONE;
            } else {
                viewAllVisibility = 0;
            }
            long productTileTwoFlags = dirtyFlags & 0x112L;
            if (productTileTwoFlags != 0) {
                if (carouselProductList != null) {
                    productTileTwo = getFromList(carouselProductList, 1);
                } else {
                    productTileTwo = null;
                }
                updateRegistration(1, productTileTwo);
                boolean productTileTwoMissing = productTileTwo == null;
                if (productTileTwoFlags != 0) {
                    dirtyFlags |= productTileTwoMissing ? 0x1000L : 0x800L;
                }
                productTileTwoVisibility = productTileTwoMissing ? View.GONE : View.VISIBLE;
            } else {
                productTileTwo = null;
                productTileTwoVisibility = 0;
            }
            long productTileThreeFlags = dirtyFlags & 0x114L;
            if (productTileThreeFlags != 0) {
                if (carouselProductList != null) {
                    productTileThree = getFromList(carouselProductList, 2);
                } else {
                    productTileThree = null;
                }
                updateRegistration(2, productTileThree);
                boolean productTileThreeMissing = productTileThree == null;
                if (productTileThreeFlags != 0) {
                    dirtyFlags |= productTileThreeMissing ? 0x400L : 0x200L;
                }
                // Tile three's visibility is also applied to layoutTwo and dividerTwo below. With
                // only two products, the whole container holding tiles three and four is GONE.
                productTileThreeVisibility = productTileThreeMissing ? View.GONE : View.VISIBLE;
            } else {
                productTileThree = null;
                productTileThreeVisibility = 0;
            }
            if ((dirtyFlags & 0x118L) != 0) {
                if (carouselProductList != null) {
                    productTileOne = getFromList(carouselProductList, 0);
                } else {
                    productTileOne = null;
                }
                // Tile one gets no visibility value; it is only rebound with its data, which may
                // be null.
                updateRegistration(3, productTileOne);
            } else {
                productTileOne = null;
            }
            if ((dirtyFlags & 0x110L) != 0) {
                if (carousel != null) {
                    carouselLabel = carousel.getLabel();
                    carouselColor = carousel.getColor();
                    carouselImage = carousel.getImage();
                } else {
                    carouselImage = null;
                    carouselColor = null;
                }
                // Formats view_all_x with the carousel label; when there is no carousel, the label
                // stays null.
                viewAllText = this.viewAllButton.getResources().getString(com.kgpedidos.android.R.string.view_all_x, carouselLabel);
            } else {
                carouselImage = null;
                carouselLabel = null;
                viewAllText = null;
                carouselColor = null;
            }
        } else {
            carouselImage = null;
            carouselLabel = null;
            viewAllText = null;
            productTileOne = null;
            productTileFour = null;
            productTileTwo = null;
            carouselColor = null;
            productTileThree = null;
            viewAllVisibility = 0;
            productTileTwoVisibility = 0;
            productTileFourVisibility = 0;
            productTileThreeVisibility = 0;
        }
        long productTileHandlerFlags = dirtyFlags & 0x140L;
        long hidePriceConfigFlags = dirtyFlags & 0x180L;
        if ((dirtyFlags & 0x110L) != 0) {
            // Title, background colour, tiled image and the view-all text and visibility change
            // only with the carousel or a full rebind. A change inside a single tile's data leaves
            // them as they are.
            BindingAdapterUtils.setTiledBackgroundImageUrl(this.backgroundImage, carouselImage);
            TextViewBindingAdapter.setText(this.carouselTitle, carouselLabel);
            BindingAdapterUtils.setBackgroundColor(this.carouselContainer, carouselColor);
            TextViewBindingAdapter.setText(this.viewAllButton, viewAllText);
            this.viewAllButton.setVisibility(viewAllVisibility);
        }
        if ((dirtyFlags & 0x118L) != 0) {
            this.productTileOne.setProductTile(productTileOne);
        }
        if (hidePriceConfigFlags != 0) {
                this.productTileOne.setHidePriceConfig(hidePriceConfig);
                this.productTileTwo.setHidePriceConfig(hidePriceConfig);
                this.productTileThree.setHidePriceConfig(hidePriceConfig);
                this.productTileFour.setHidePriceConfig(hidePriceConfig);
        }
        if (productTileHandlerFlags != 0) {
            this.productTileOne.setHandler(productTileHandler);
            this.productTileTwo.setHandler(productTileHandler);
            this.productTileThree.setHandler(productTileHandler);
            this.productTileFour.setHandler(productTileHandler);
        }
        // Runs only on a full rebind. Each tile gets its position 0 to 3, and the click listener
        // and theme call are applied because their values never vary.
        if ((dirtyFlags & 0x100L) != 0) {
            this.productTileOne.setState(Integer.valueOf(0));
            this.productTileTwo.setState(Integer.valueOf(1));
            this.productTileThree.setState(Integer.valueOf(2));
            this.productTileFour.setState(Integer.valueOf(3));
            this.viewAllButton.setOnClickListener(viewAllClickListener);
            BindingAdapterUtils.setAppThem(this.viewAllButton, Integer.valueOf(7));
        }
        // Tile two's visibility is applied to its root and to dividerOne together, so the divider
        // shows only when that tile does.
        if ((dirtyFlags & 0x112L) != 0) {
            this.productTileTwo.getRoot().setVisibility(productTileTwoVisibility);
            this.productTileTwo.setProductTile(productTileTwo);
            this.dividerOne.setVisibility(productTileTwoVisibility);
        }
        if ((dirtyFlags & 0x114L) != 0) {
            this.dividerTwo.setVisibility(productTileThreeVisibility);
            this.layoutTwo.setVisibility(productTileThreeVisibility);
            this.productTileThree.setProductTile(productTileThree);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            this.productTileFour.getRoot().setVisibility(productTileFourVisibility);
            this.productTileFour.setProductTile(productTileFour);
            this.dividerThree.setVisibility(productTileFourVisibility);
        }
        // Runs each tile's pending bindings now that its variables are set above, so the tiles are
        // current when this pass returns.
        executeBindingsOn(this.productTileOne);
        executeBindingsOn(this.productTileTwo);
        executeBindingsOn(this.productTileThree);
        executeBindingsOn(this.productTileFour);
    }
}
