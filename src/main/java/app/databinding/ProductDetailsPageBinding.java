/*
 * Abstract data-binding base for the product details screen, holding 52 view references and four
 * nullable variables. Callers set variables either through the typed abstract setters or through
 * setVariable. setVariable maps a numeric id to the matching setter and reports whether the id
 * belongs to this layout. Only productDetails and loading have getters, and they return the
 * m-prefixed fields exactly as stored; this class never assigns those fields itself. The
 * constructor runs the ViewDataBinding constructor first, then copies each view argument into its
 * final field once.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.lorvilia.mobikul.customviews.FlowLayout;
import com.lorvilia.mobikul.models.product.ProductDetailsPageModel;

import app.ui.handlers.LoginDialogHolder;

/**
 * Base binding for the product details page (activity_product_details). It has four variables,
 * written through abstract setters that ProductDetailsBindingImpl implements, and the view
 * references handed to the constructor.
 */
public abstract class ProductDetailsPageBinding extends ViewDataBinding {
    // variables
    @Nullable
    public Boolean mLoading;
    /**
     * Nullable like the other variables. mProductName and mProductActions have no getter, so they
     * are read only through the public fields.
     */
    @Nullable
    public String mProductName;
    @Nullable
    public ProductDetailsPageModel mProductDetails;
    @Nullable
    public LoginDialogHolder mProductActions;
    // views
    public final Button hidePriceButton;
    public final LinearLayoutCompat descriptionLayout;
    public final AppCompatTextView descriptionHeading;
    public final WebView descriptionWebView;
    public final LinearLayoutCompat downloadableProductSampleLl;
    /**
     * The floating buy controls (the card plus the add-to-cart, buy-now and request buttons) are
     * separate views from the static set further down, so updating one set leaves the other
     * unchanged.
     */
    public final AppCompatTextView floatingAddToCartButton;
    public final MaterialCardView floatingBuyLayout;
    public final AppCompatTextView floatingBuyNowButton;
    public final AppCompatTextView floatingRequestButton;
    public final FlowLayout flowlayoutPrice;
    public final LinearLayout linearQuantity;
    public final LinearLayoutCompat wishListLayout;
    public final RecyclerView moreInfoRv;
    public final LinearLayoutCompat moreInfoLayout;
    public final AppCompatTextView moreInfoHeading;
    public final AppCompatTextView newLabel;
    public final AppCompatTextView noProductRating;
    public final AppCompatTextView notifyPriceButton;
    public final AppCompatTextView notifyStockButton;
    public final LinearLayoutCompat optionsLayout;
    public final LinearLayoutCompat attachmentsLayout;
    public final LinearLayoutCompat attachmentListLayout;
    public final AppCompatTextView attachmentsHeading;
    public final LinearLayoutCompat productAttachmentLl;
    public final LinearLayoutCompat customOptionsLayout;
    public final AppCompatTextView discountView;
    public final AppCompatTextView groupedPriceView;
    public final AppCompatTextView maxPriceView;
    public final AppCompatTextView priceSeparatorView;
    public final AppCompatTextView minPriceView;
    public final AppCompatTextView finalPriceView;
    public final AppCompatTextView ratingView;
    /**
     * sliderTabLayout and productSliderViewPager are independent fields, and nothing in this class
     * connects the tabs to the pager.
     */
    public final TabLayout sliderTabLayout;
    public final ViewPager productSliderViewPager;
    public final AppCompatTextView regularPriceView;
    public final LinearLayoutCompat quantityLayout;
    public final AppCompatTextView quantityLabel;
    public final RecyclerView relatedProductsRv;
    public final RelativeLayout compareLayout;
    public final PieChart reviewPieChart;
    public final LinearLayoutCompat reviewsLayout;
    public final AppCompatTextView reviewsHeading;
    public final RecyclerView reviewsRv;
    public final NestedScrollView scrollView;
    public final LinearLayoutCompat sellerInfo;
    public final AppCompatTextView staticAddToCartButton;
    public final LinearLayoutCompat staticBuyLayout;
    public final AppCompatTextView staticBuyNowButton;
    public final AppCompatTextView staticRequestButton;
    public final RecyclerView tierPricesRv;
    public final RecyclerView upsellProductsRv;
    public final LottieAnimationView wishListAnimationView;

    /**
     * Reached from setVariable with id 11.
     */
    public abstract void setProductDetails(@Nullable ProductDetailsPageModel productDetails);

    /**
     * Returns the field as stored. Nothing in this class writes mProductDetails, so the result
     * stays null until a subclass setter assigns it.
     */
    @Nullable
    public ProductDetailsPageModel getProductDetails() {
        return mProductDetails;
    }

    /**
     * Takes a boxed Boolean so that null can be set; getLoading hands back whatever is stored.
     */
    public abstract void setLoading(@Nullable Boolean loading);

    /**
     * Null means loading was never set or was set to null, which differs from Boolean.FALSE. A
     * caller that unboxes the result directly gets a NullPointerException on null.
     */
    @Nullable
    public Boolean getLoading() {
        return mLoading;
    }

    /**
     * Reached from setVariable with id 17.
     */
    public abstract void setProductActions(@Nullable LoginDialogHolder productActions);

    /**
     * Has no matching getter; callers read mProductName directly.
     */
    public abstract void setProductName(@Nullable String productName);

    /** The variables by their ids: 11 productDetails, 17 productActions, 31 loading, 38 productName. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each branch casts before calling its setter. A value of the wrong type throws
        // ClassCastException, while null passes the cast and reaches the setter unchanged.
        // Example: setVariable(31, Boolean.TRUE) calls setLoading(TRUE) and returns true, while
        // setVariable(12, x) stores nothing and returns false.
        if (variableId == 11) {
            setProductDetails((ProductDetailsPageModel) variable);
        } else if (variableId == 17) {
            setProductActions((LoginDialogHolder) variable);
        } else if (variableId == 31) {
            // A non-Boolean value sent with id 31 fails the cast here, not inside setLoading.
            setLoading((Boolean) variable);
        } else if (variableId == 38) {
            // Id 38 carries a plain String rather than a model type.
            setProductName((String) variable);
        } else {
            return false;
        }
        // Reached by all four matched branches; only the final else returns false.
        return true;
    }

    /**
     * Parameters must arrive in exactly this order. Many share a type (AppCompatTextView or
     * LinearLayoutCompat), so swapping two of them compiles without error and wires the wrong view
     * to the field.
     */
    public ProductDetailsPageBinding(Object bindingComponent, View root, int localFieldCount,
            Button hidePriceButton,
            LinearLayoutCompat descriptionLayout,
            AppCompatTextView descriptionHeading,
            WebView descriptionWebView,
            LinearLayoutCompat downloadableProductSampleLl,
            AppCompatTextView floatingAddToCartButton,
            MaterialCardView floatingBuyLayout,
            AppCompatTextView floatingBuyNowButton,
            AppCompatTextView floatingRequestButton,
            FlowLayout flowlayoutPrice,
            LinearLayout linearQuantity,
            LinearLayoutCompat wishListLayout,
            RecyclerView moreInfoRv,
            LinearLayoutCompat moreInfoLayout,
            AppCompatTextView moreInfoHeading,
            AppCompatTextView newLabel,
            AppCompatTextView noProductRating,
            AppCompatTextView notifyPriceButton,
            AppCompatTextView notifyStockButton,
            LinearLayoutCompat optionsLayout,
            LinearLayoutCompat attachmentsLayout,
            LinearLayoutCompat attachmentListLayout,
            AppCompatTextView attachmentsHeading,
            LinearLayoutCompat productAttachmentLl,
            LinearLayoutCompat customOptionsLayout,
            AppCompatTextView discountView,
            AppCompatTextView groupedPriceView,
            AppCompatTextView maxPriceView,
            AppCompatTextView priceSeparatorView,
            AppCompatTextView minPriceView,
            AppCompatTextView finalPriceView,
            AppCompatTextView ratingView,
            TabLayout sliderTabLayout,
            ViewPager productSliderViewPager,
            AppCompatTextView regularPriceView,
            LinearLayoutCompat quantityLayout,
            AppCompatTextView quantityLabel,
            RecyclerView relatedProductsRv,
            RelativeLayout compareLayout,
            PieChart reviewPieChart,
            LinearLayoutCompat reviewsLayout,
            AppCompatTextView reviewsHeading,
            RecyclerView reviewsRv,
            NestedScrollView scrollView,
            LinearLayoutCompat sellerInfo,
            AppCompatTextView staticAddToCartButton,
            LinearLayoutCompat staticBuyLayout,
            AppCompatTextView staticBuyNowButton,
            AppCompatTextView staticRequestButton,
            RecyclerView tierPricesRv,
            RecyclerView upsellProductsRv,
            LottieAnimationView wishListAnimationView) {
        // Java requires the super call first. ViewDataBinding receives the component, the root and
        // localFieldCount, but none of the views.
        super(bindingComponent, root, localFieldCount);
        // Each final view field is assigned exactly once here. No argument is checked, so a null
        // view is stored as null.
        this.hidePriceButton = hidePriceButton;
        this.descriptionLayout = descriptionLayout;
        this.descriptionHeading = descriptionHeading;
        this.descriptionWebView = descriptionWebView;
        this.downloadableProductSampleLl = downloadableProductSampleLl;
        this.floatingAddToCartButton = floatingAddToCartButton;
        this.floatingBuyLayout = floatingBuyLayout;
        this.floatingBuyNowButton = floatingBuyNowButton;
        this.floatingRequestButton = floatingRequestButton;
        this.flowlayoutPrice = flowlayoutPrice;
        this.linearQuantity = linearQuantity;
        this.wishListLayout = wishListLayout;
        this.moreInfoRv = moreInfoRv;
        this.moreInfoLayout = moreInfoLayout;
        this.moreInfoHeading = moreInfoHeading;
        this.newLabel = newLabel;
        this.noProductRating = noProductRating;
        this.notifyPriceButton = notifyPriceButton;
        this.notifyStockButton = notifyStockButton;
        this.optionsLayout = optionsLayout;
        this.attachmentsLayout = attachmentsLayout;
        this.attachmentListLayout = attachmentListLayout;
        this.attachmentsHeading = attachmentsHeading;
        this.productAttachmentLl = productAttachmentLl;
        this.customOptionsLayout = customOptionsLayout;
        this.discountView = discountView;
        this.groupedPriceView = groupedPriceView;
        this.maxPriceView = maxPriceView;
        this.priceSeparatorView = priceSeparatorView;
        this.minPriceView = minPriceView;
        this.finalPriceView = finalPriceView;
        this.ratingView = ratingView;
        this.sliderTabLayout = sliderTabLayout;
        this.productSliderViewPager = productSliderViewPager;
        this.regularPriceView = regularPriceView;
        this.quantityLayout = quantityLayout;
        this.quantityLabel = quantityLabel;
        this.relatedProductsRv = relatedProductsRv;
        this.compareLayout = compareLayout;
        this.reviewPieChart = reviewPieChart;
        this.reviewsLayout = reviewsLayout;
        this.reviewsHeading = reviewsHeading;
        this.reviewsRv = reviewsRv;
        this.scrollView = scrollView;
        this.sellerInfo = sellerInfo;
        this.staticAddToCartButton = staticAddToCartButton;
        this.staticBuyLayout = staticBuyLayout;
        this.staticBuyNowButton = staticBuyNowButton;
        this.staticRequestButton = staticRequestButton;
        this.tierPricesRv = tierPricesRv;
        this.upsellProductsRv = upsellProductsRv;
        this.wishListAnimationView = wishListAnimationView;
    }
}
