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
 * Base binding for the product details page. It has four variables, written through abstract
 * setters that subclasses implement, and the view references handed to the constructor.
 */
public abstract class ProductDetailsPageBinding extends ViewDataBinding {
    // variables
    public Boolean loading;
    public String productName;
    public ProductDetailsPageModel productDetails;
    public LoginDialogHolder productActions;
    // views
    public final Button addToCartButton;
    public final LinearLayoutCompat priceContainer;
    public final AppCompatTextView titleText;
    public final WebView descriptionWebView;
    public final LinearLayoutCompat detailsContainer;
    public final AppCompatTextView brandText;
    public final MaterialCardView infoCard;
    public final AppCompatTextView priceText;
    public final AppCompatTextView specialPriceText;
    public final FlowLayout optionsLayout;
    public final LinearLayoutCompat tierPriceContainer;
    public final RecyclerView imagesRecycler;
    public final LinearLayoutCompat reviewsContainer;
    public final AppCompatTextView ratingText;
    public final AppCompatTextView reviewCountText;
    public final AppCompatTextView stockText;
    public final AppCompatTextView skuText;
    public final LinearLayoutCompat configContainer;
    public final LinearLayoutCompat wishlistContainer;
    public final LinearLayoutCompat shareContainer;
    public final AppCompatTextView shortDescText;
    public final LinearLayoutCompat relatedContainer;
    public final LinearLayoutCompat upsellContainer;
    public final AppCompatTextView reviewSummaryText;
    public final AppCompatTextView reviewAuthorText;
    public final AppCompatTextView reviewDateText;
    public final AppCompatTextView reviewBodyText;
    public final AppCompatTextView attributeText;
    public final AppCompatTextView attributeValueText;
    public final AppCompatTextView attributeLabelText;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final AppCompatTextView tabTitleText;
    public final LinearLayoutCompat tabContainer;
    public final AppCompatTextView emptyText;
    public final RecyclerView reviewsRecycler;
    public final RelativeLayout chartLayout;
    public final PieChart ratingChart;
    public final LinearLayoutCompat chartContainer;
    public final AppCompatTextView chartLabelText;
    public final RecyclerView questionsRecycler;
    public final NestedScrollView scrollView;
    public final AppCompatTextView footerText;
    public final LinearLayoutCompat footerContainer;
    public final AppCompatTextView footerTitleText;
    public final AppCompatTextView footerValueText;
    public final RecyclerView galleryRecycler;
    public final RecyclerView relatedRecycler;
    public final LottieAnimationView loadingAnimation;

    /**
     * Sets the value of {@link #getProductDetails()}.
     *
     * @param productDetails the new value
     */
    public abstract void setProductDetails(@Nullable ProductDetailsPageModel productDetails);

    /**
     * Returns the value of {@code productDetails}.
     */
    public ProductDetailsPageModel getProductDetails() {
        return productDetails;
    }

    /**
     * loading is a boxed Boolean, so null is a possible value distinct from false.
     */
    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setProductActions(@Nullable LoginDialogHolder productActions);

    public abstract void setProductName(@Nullable String productName);

    /**
     * The arguments must arrive in exactly this order. Many share a type (AppCompatTextView,
     * LinearLayoutCompat, RecyclerView), so an argument shifted by one still compiles but lands in
     * the wrong field.
     */
    public ProductDetailsPageBinding(Object bindingComponent, View root, int localFieldCount, Button addToCartButton,
            LinearLayoutCompat priceContainer, AppCompatTextView titleText, WebView descriptionWebView,
            LinearLayoutCompat detailsContainer, AppCompatTextView brandText, MaterialCardView infoCard,
            AppCompatTextView priceText, AppCompatTextView specialPriceText, FlowLayout optionsLayout,
            LinearLayout unavailableContainer, LinearLayoutCompat tierPriceContainer, RecyclerView imagesRecycler,
            LinearLayoutCompat reviewsContainer, AppCompatTextView ratingText, AppCompatTextView reviewCountText,
            AppCompatTextView unavailableText, AppCompatTextView stockText, AppCompatTextView skuText,
            LinearLayoutCompat configContainer, LinearLayoutCompat wishlistContainer,
            LinearLayoutCompat shareContainer, AppCompatTextView shortDescText, LinearLayoutCompat relatedContainer,
            LinearLayoutCompat upsellContainer, AppCompatTextView reviewSummaryText,
            AppCompatTextView reviewAuthorText, AppCompatTextView reviewDateText, AppCompatTextView reviewBodyText,
            AppCompatTextView attributeText, AppCompatTextView attributeValueText,
            AppCompatTextView attributeLabelText, TabLayout tabLayout, ViewPager viewPager,
            AppCompatTextView tabTitleText, LinearLayoutCompat tabContainer, AppCompatTextView emptyText,
            RecyclerView reviewsRecycler, RelativeLayout chartLayout, PieChart ratingChart,
            LinearLayoutCompat chartContainer, AppCompatTextView chartLabelText, RecyclerView questionsRecycler,
            NestedScrollView scrollView, LinearLayoutCompat bottomContainer, AppCompatTextView footerText,
            LinearLayoutCompat footerContainer, AppCompatTextView footerTitleText,
            AppCompatTextView footerValueText, RecyclerView galleryRecycler, RecyclerView relatedRecycler,
            LottieAnimationView loadingAnimation) {
        // Each kept parameter is copied into the field of the same name. Reordering these
        // assignments is harmless, but renaming a parameter breaks the match.
        super(bindingComponent, root, localFieldCount);
        this.addToCartButton = addToCartButton;
        this.priceContainer = priceContainer;
        this.titleText = titleText;
        this.descriptionWebView = descriptionWebView;
        this.detailsContainer = detailsContainer;
        this.brandText = brandText;
        this.infoCard = infoCard;
        this.priceText = priceText;
        this.specialPriceText = specialPriceText;
        this.optionsLayout = optionsLayout;
        this.tierPriceContainer = tierPriceContainer;
        this.imagesRecycler = imagesRecycler;
        this.reviewsContainer = reviewsContainer;
        this.ratingText = ratingText;
        this.reviewCountText = reviewCountText;
        this.stockText = stockText;
        this.skuText = skuText;
        this.configContainer = configContainer;
        this.wishlistContainer = wishlistContainer;
        this.shareContainer = shareContainer;
        this.shortDescText = shortDescText;
        this.relatedContainer = relatedContainer;
        this.upsellContainer = upsellContainer;
        this.reviewSummaryText = reviewSummaryText;
        this.reviewAuthorText = reviewAuthorText;
        this.reviewDateText = reviewDateText;
        this.reviewBodyText = reviewBodyText;
        this.attributeText = attributeText;
        this.attributeValueText = attributeValueText;
        this.attributeLabelText = attributeLabelText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.tabTitleText = tabTitleText;
        this.tabContainer = tabContainer;
        this.emptyText = emptyText;
        this.reviewsRecycler = reviewsRecycler;
        this.chartLayout = chartLayout;
        this.ratingChart = ratingChart;
        this.chartContainer = chartContainer;
        this.chartLabelText = chartLabelText;
        this.questionsRecycler = questionsRecycler;
        this.scrollView = scrollView;
        this.footerText = footerText;
        this.footerContainer = footerContainer;
        this.footerTitleText = footerTitleText;
        this.footerValueText = footerValueText;
        this.galleryRecycler = galleryRecycler;
        this.relatedRecycler = relatedRecycler;
        this.loadingAnimation = loadingAnimation;
    }
}
