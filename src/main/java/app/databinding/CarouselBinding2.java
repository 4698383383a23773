/*
 * Binds a home-page carousel to a layout with a banner, a caption, a button and up to five product
 * tiles held in two included rows. Each setter stores its value, sets a bit in dirtyFlags and
 * requests a rebind. executeBindings then reads and clears those bits under the lock and updates
 * only the views whose bits are set. Each product taken from the carousel's list is registered as
 * an observable under a local field id, so a change inside it comes back through onFieldChange as
 * its own dirty bit. The button gets a listener built around this object, whose onItemClick opens
 * the carousel through the click handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.kgpedidos.android.R;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.models.homepage.Carousel;
import com.lorvilia.mobikul.models.homepage.HidePriceConfig;
import com.lorvilia.mobikul.models.product.ProductTileData;
import app.ui.handlers.CarouselHandler;
import app.ui.handlers.ProductTileHandler;
import app.ui.items.ItemClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.ArrayList;

public class CarouselBinding2 extends HomeCarouselItemBinding implements ItemClickListener.ItemClickCallback {
    public final MaterialButton addButton;
    public final LinearLayout productsContainer;
    public final ProductTileBinding5 productItemOne;
    public final ProductTileBinding5 productItemTwo;
    public final View dividerOne;
    public final View dividerTwo;
    public final LinearLayout productRow;
    public final ProductTileBinding5 productItemThree;
    public final ProductTileBinding5 productItemFour;
    public final ProductTileBinding5 productItemFive;
    public final View dividerThree;
    public final View dividerFour;
    public final View.OnClickListener clickListener;
    /**
     * Starts at -1 from its initializer, but the constructor's invalidateAll overwrites it with
     * 512. Bits 1, 2, 4, 8 and 16 mark changes to products four, two, five, three and one. Bit 32
     * is the carousel, 64 the click handler, 128 the tile handler, 256 the price config and 512 a
     * full rebind.
     */
    public long dirtyFlags = -1;

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // mapBindings gets 16 slots. Slots 0 to 9 are views of this layout, 10 to 14 are the
        // included tile bindings, and 15 is the heading located by its id.
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(16);
        // The container in slot 4 includes two product grid layouts, whose bindings go to slots 10
        // and 11. The row in slot 7 includes three, which go to 12, 13 and 14.
        includedLayouts.setIncludes(4,
                new String[]{"item_product_grid_view", "item_product_grid_view"},
                new int[]{10, 11},
                new int[]{R.layout.item_product_grid_view, R.layout.item_product_grid_view});
        includedLayouts.setIncludes(7,
                new String[]{"item_product_grid_view", "item_product_grid_view", "item_product_grid_view"},
                new int[]{12, 13, 14},
                new int[]{R.layout.item_product_grid_view, R.layout.item_product_grid_view, R.layout.item_product_grid_view});

        viewIdMap = new SparseIntArray();
        // Maps the heading's view id to slot 15, so mapBindings places it there and the
        // constructor can pass it to the superclass.
        viewIdMap.put(R.id.carousel_heading, 15);
    }

    public CarouselBinding2(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 16, includedLayouts, viewIdMap));
    }

    private CarouselBinding2(DataBindingComponent component, View root, Object[] objArr) {
        // The 5 is ViewDataBinding's count of observed local fields: one per product model,
        // matching ids 0 to 4 used by updateRegistration.
        super(component, root, 5,
                (ImageView) objArr[1],
                (LinearLayout) objArr[15],
                (TextView) objArr[2],
                (ConstraintLayout) objArr[0]);
        // Tags are cleared once mapBindings has used them to place each view in objArr.
        this.bannerImage.setTag(null);
        this.captionText.setTag(null);
        this.itemContainer.setTag(null);
        this.addButton = (MaterialButton) objArr[3];
        this.addButton.setTag(null);
        this.productsContainer = (LinearLayout) objArr[4];
        this.productsContainer.setTag(null);
        this.productItemOne = (ProductTileBinding5) objArr[10];
        // Registers each included tile binding as a child of this one; the slot-10 tile becomes
        // productItemOne.
        setContainedBinding(this.productItemOne);
        this.productItemTwo = (ProductTileBinding5) objArr[11];
        setContainedBinding(this.productItemTwo);
        this.dividerOne = (View) objArr[5];
        this.dividerOne.setTag(null);
        this.dividerTwo = (View) objArr[6];
        this.dividerTwo.setTag(null);
        this.productRow = (LinearLayout) objArr[7];
        this.productRow.setTag(null);
        this.productItemThree = (ProductTileBinding5) objArr[12];
        setContainedBinding(this.productItemThree);
        this.productItemFour = (ProductTileBinding5) objArr[13];
        setContainedBinding(this.productItemFour);
        this.productItemFive = (ProductTileBinding5) objArr[14];
        setContainedBinding(this.productItemFive);
        this.dividerThree = (View) objArr[8];
        this.dividerThree.setTag(null);
        this.dividerFour = (View) objArr[9];
        this.dividerFour.setTag(null);
        // Stores this binding on its root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll, so the listener exists when the first executeBindings pass
        // attaches it to the button. The id 1 is the source id that onItemClick receives.
        clickListener = new ItemClickListener(this, 1);
        // Sets the flags to 512 and invalidates all five tiles, so the first pass writes every
        // view.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a setter running during this pass
        // sets bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The bound values are read once into locals, so the whole pass works from one snapshot
        // even if a setter replaces a value meanwhile.
        Carousel carousel = this.mCarousel;
        ProductTileHandler productViewModel = this.mProductViewModel;
        HidePriceConfig hidePriceConfig = this.mHidePriceConfig;
        ProductTileData productOne = null;
        ProductTileData productTwo = null;
        ProductTileData productThree = null;
        ProductTileData productFour = null;
        ProductTileData productFive = null;
        int buttonVisibility = 0;
        int productTwoVisibility = 0;
        int productThreeVisibility = 0;
        int productFourVisibility = 0;
        int productFiveVisibility = 0;
        String label = null;
        String color = null;
        String image = null;
        // 0x23f covers bits 0 to 5 and bit 9, so any product change, a new carousel or a full
        // rebind causes the product list to be read again.
        if ((dirtyFlags & 0x23fL) != 0) {
            ArrayList<ProductTileData> productsList = null;
            if (carousel != null) {
                productsList = carousel.getProductList();
            }

            // Each product slot is hidden when the list has no product at its index.
            if ((dirtyFlags & 0x221L) != 0) {
                if (productsList != null) {
                    // getFromList yields null for an index past the end. For example, a list of
                    // three products gives null here, and the fourth tile is hidden.
                    productFour = getFromList(productsList, 3);
                }
                // Moves observation id 0 onto the current fourth product, so its property changes
                // reach onChangeProductFour. Passing null drops the previous registration.
                updateRegistration(0, productFour);
                boolean productFourMissing = productFour == null;
                if ((dirtyFlags & 0x221L) != 0) {
                    dirtyFlags |= productFourMissing ? 524288L : 262144L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so a missing product takes up no space in
                // the layout.
                productFourVisibility = productFourMissing ? 8 : 0;
            }
            if ((dirtyFlags & 0x220L) != 0) {
                // The button shows only when there are more than three products. With 3, the test
                // 3 > 3 fails and the button becomes GONE; with 5 it is VISIBLE. A null list
                // counts as 0.
                boolean hasMoreProducts = (productsList != null ? productsList.size() : 0) > 3;
                if ((dirtyFlags & 0x220L) != 0) {
                    dirtyFlags |= hasMoreProducts ? 131072L : 65536L;
                }
                buttonVisibility = hasMoreProducts ? 0 : 8;
            }
            if ((dirtyFlags & 0x222L) != 0) {
                if (productsList != null) {
                    productTwo = getFromList(productsList, 1);
                }
                updateRegistration(1, productTwo);
                boolean productTwoMissing = productTwo == null;
                if ((dirtyFlags & 0x222L) != 0) {
                    dirtyFlags |= productTwoMissing ? 32768L : 16384L;
                }
                productTwoVisibility = productTwoMissing ? 8 : 0;
            }
            if ((dirtyFlags & 0x224L) != 0) {
                if (productsList != null) {
                    productFive = getFromList(productsList, 4);
                }
                updateRegistration(2, productFive);
                boolean productFiveMissing = productFive == null;
                if ((dirtyFlags & 0x224L) != 0) {
                    dirtyFlags |= productFiveMissing ? 2048L : 1024L;
                }
                productFiveVisibility = productFiveMissing ? 8 : 0;
            }
            if ((dirtyFlags & 0x228L) != 0) {
                if (productsList != null) {
                    productThree = getFromList(productsList, 2);
                }
                updateRegistration(3, productThree);
                boolean productThreeMissing = productThree == null;
                if ((dirtyFlags & 0x228L) != 0) {
                    dirtyFlags |= productThreeMissing ? 8192L : 4096L;
                }
                productThreeVisibility = productThreeMissing ? 8 : 0;
            }
            if ((dirtyFlags & 0x230L) != 0) {
                if (productsList != null) {
                    // Product one gets no visibility value, so its tile is never hidden here; it
                    // simply receives null when the list is empty.
                    productOne = getFromList(productsList, 0);
                }
                updateRegistration(4, productOne);
            }
            // Carousel text fields are read only on a carousel change or a full rebind. With a
            // null carousel, label, color and image stay null and are still pushed to the views
            // below.
            if ((dirtyFlags & 0x220L) != 0 && carousel != null) {
                label = carousel.getLabel();
                color = carousel.getColor();
                image = carousel.getImage();
            }
        }

        if ((dirtyFlags & 0x220L) != 0) {
            BindingAdapterUtils.setTiledBackgroundImageUrl(this.bannerImage, image);
            TextViewBindingAdapter.setText(this.captionText, label);
            BindingAdapterUtils.setBackgroundColor(this.itemContainer, color);
            this.addButton.setVisibility(buttonVisibility);
        }
        // Only invalidateAll sets 0x200, so the click listener and each tile's slot number 0 to 4
        // are applied once per full rebind.
        if ((dirtyFlags & 0x200L) != 0) {
            this.addButton.setOnClickListener(clickListener);
            this.productItemOne.setState(0);
            this.productItemTwo.setState(1);
            this.productItemThree.setState(2);
            this.productItemFour.setState(3);
            this.productItemFive.setState(4);
        }
        if ((dirtyFlags & 0x230L) != 0) {
            this.productItemOne.setProductTile(productOne);
        }
        // 0x300 is the price config bit or a full rebind; all five tiles receive the same config.
        if ((dirtyFlags & 0x300L) != 0) {
            this.productItemOne.setHidePriceConfig(hidePriceConfig);
            this.productItemTwo.setHidePriceConfig(hidePriceConfig);
            this.productItemThree.setHidePriceConfig(hidePriceConfig);
            this.productItemFour.setHidePriceConfig(hidePriceConfig);
            this.productItemFive.setHidePriceConfig(hidePriceConfig);
        }
        // 0x280 is the tile handler bit or a full rebind; all five tiles share one handler.
        if ((dirtyFlags & 0x280L) != 0) {
            this.productItemOne.setHandler(productViewModel);
            this.productItemTwo.setHandler(productViewModel);
            this.productItemThree.setHandler(productViewModel);
            this.productItemFour.setHandler(productViewModel);
            this.productItemFive.setHandler(productViewModel);
        }
        if ((dirtyFlags & 0x222L) != 0) {
            this.productItemTwo.getRoot().setVisibility(productTwoVisibility);
            this.productItemTwo.setProductTile(productTwo);
            this.dividerOne.setVisibility(productTwoVisibility);
        }
        // A missing third product hides the whole second row along with dividers two and three.
        // Tiles four and five live in that row, so with two products only the first row shows.
        if ((dirtyFlags & 0x228L) != 0) {
            this.dividerTwo.setVisibility(productThreeVisibility);
            this.productRow.setVisibility(productThreeVisibility);
            this.productItemThree.getRoot().setVisibility(productThreeVisibility);
            this.productItemThree.setProductTile(productThree);
            this.dividerThree.setVisibility(productThreeVisibility);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            this.productItemFour.getRoot().setVisibility(productFourVisibility);
            this.productItemFour.setProductTile(productFour);
            this.dividerFour.setVisibility(productFourVisibility);
        }
        if ((dirtyFlags & 0x224L) != 0) {
            this.productItemFive.getRoot().setVisibility(productFiveVisibility);
            this.productItemFive.setProductTile(productFive);
        }
        // Child bindings run after their variables were set above, so each tile binds the values
        // from this pass.
        executeBindingsOn(productItemOne);
        executeBindingsOn(productItemTwo);
        executeBindingsOn(productItemThree);
        executeBindingsOn(productItemFour);
        executeBindingsOn(productItemFive);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every mask tested in executeBindings includes 512, so this
            // value alone refreshes all views.
            dirtyFlags = 512;
        }
        productItemOne.invalidateAll();
        productItemTwo.invalidateAll();
        productItemThree.invalidateAll();
        productItemFour.invalidateAll();
        productItemFive.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any of the five tiles still has work, checking in that
        // order.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (productItemOne.hasPendingBindings()) {
            return true;
        }
        if (productItemTwo.hasPendingBindings()) {
            return true;
        }
        if (productItemThree.hasPendingBindings()) {
            return true;
        }
        if (productItemFour.hasPendingBindings()) {
            return true;
        }
        if (productItemFive.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the order in which executeBindings registers the products, not
        // the slot order: 0 is product four and 4 is product one.
        switch (localFieldId) {
            case 0:
                return onChangeProductFour((ProductTileData) object, fieldId);
            case 1:
                return onChangeProductTwo((ProductTileData) object, fieldId);
            case 2:
                return onChangeProductFive((ProductTileData) object, fieldId);
            case 3:
                return onChangeProductThree((ProductTileData) object, fieldId);
            case 4:
                return onChangeProductOne((ProductTileData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeProductOne(ProductTileData productOne, int fieldId) {
        // Only fieldId 0 sets bit 16. Any other field id returns false and leaves the flags
        // unchanged; the four handlers below follow the same rule for their own bits.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProductTwo(ProductTileData productTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProductThree(ProductTileData productThree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProductFour(ProductTileData productFour, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProductFive(ProductTileData productFive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCarousel(@Nullable Carousel carousel) {
        // The reference is stored before the bit is set, so a pass triggered by requestRebind sees
        // the new carousel.
        this.mCarousel = carousel;
        synchronized (this) {
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void setProductViewModel(@Nullable ProductTileHandler productViewModel) {
        this.mProductViewModel = productViewModel;
        synchronized (this) {
            dirtyFlags |= 128;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

    @Override
    public void setCarouselItemViewModel(@Nullable CarouselHandler carouselItemViewModel) {
        this.mCarouselItemViewModel = carouselItemViewModel;
        synchronized (this) {
            // Bit 64 is in no mask tested by executeBindings; the click handler is read only when
            // onItemClick runs.
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public void setHidePriceConfig(@Nullable HidePriceConfig hidePriceConfig) {
        this.mHidePriceConfig = hidePriceConfig;
        synchronized (this) {
            dirtyFlags |= 256;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        Carousel carousel = this.mCarousel;
        CarouselHandler carouselItemViewModel = this.mCarouselItemViewModel;

        // Clicks are ignored until both the click handler and the carousel are set.
        boolean carouselItemViewModelNotNull = (carouselItemViewModel != null) ? true : false;
        boolean carouselNotNull = (carousel != null) ? true : false;

        if (carouselItemViewModelNotNull && carouselNotNull) {
            String label = carousel.getLabel();
            // The carousel's label and id are read at click time, so a carousel replaced since the
            // last binding pass is the one that opens.
            carouselItemViewModel.openCarousel(label, carousel.getId());
        }
    }
}
