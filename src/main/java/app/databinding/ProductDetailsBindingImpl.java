/*
 * Binds a product page model, a loading flag, a product name and an action holder to a large
 * product details layout, and sends every click on that page to one dispatcher. Each setter stores
 * its value, ORs a bit into mDirtyFlags and requests a rebind; executeBindings later copies and
 * clears those bits, derives texts and visibilities, and writes only the view groups whose bits
 * were set. The 0x20 bit, set by invalidateAll, also attaches all click listeners. Clicks reach
 * onItemClick with a numeric id and act through the current mProductActions and its activity,
 * often starting a network request or toggling a page section.
 */
package app.databinding;

import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.kgpedidos.android.R;
import com.lorvilia.mobikul.activities.ProductDetailsActivity;
import com.lorvilia.mobikul.customviews.FlowLayout;
import com.lorvilia.mobikul.helpers.AlertDialogHelper;
import com.lorvilia.mobikul.helpers.AppSharedPref;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.helpers.Utils;
import com.lorvilia.mobikul.models.BaseModel;
import com.lorvilia.mobikul.models.homepage.AddToCartRequestPopupForm;
import com.lorvilia.mobikul.models.product.AdditionalInformationData;
import com.lorvilia.mobikul.models.product.AttachmentList;
import com.lorvilia.mobikul.models.product.AttachmentsData;
import com.lorvilia.mobikul.models.product.ImageGalleryData;
import com.lorvilia.mobikul.models.product.ProductCustomOption;
import com.lorvilia.mobikul.models.product.ProductDetailsPageModel;
import com.lorvilia.mobikul.models.product.ProductTileData;
import com.lorvilia.mobikul.network.ApiClient;
import com.lorvilia.mobikul.network.ApiDetails;

import app.ui.handlers.AddPriceAlertSubscriber;
import app.ui.handlers.AddStockAlertSubscriber;
import app.ui.handlers.CompareSubscriber;
import app.ui.handlers.ExpandAttachmentsRunnable;
import app.ui.handlers.ExpandDescriptionRunnable;
import app.ui.handlers.ExpandMoreInfoRunnable;
import app.ui.handlers.ExpandReviewsRunnable;
import app.ui.handlers.LoginDialogClickListener;
import app.ui.handlers.LoginDialogHolder;
import app.ui.handlers.WishListPopupBottomClickListener;
import app.ui.handlers.WishListPopupTopClickListener;
import app.ui.items.ItemClickListener;
import app.ui.items.ItemLongClickListener;
import app.ui.listeners.ProductReviewListFragment;
import app.ui.listeners.DismissDialogListener;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Binding implementation for product details page.
 * Handles product details, pricing, availability, related products, and user actions.
 */
public class ProductDetailsBindingImpl extends ProductDetailsPageBinding
        implements ItemClickListener.ItemClickCallback,
                ItemLongClickListener.ItemLongClickCallback {

    /**
     * Views that only carry an id, mapped to their index in the bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 71 to 83 hold views that have an id but no bound values; mapBindings stores them
        // at these indices so the constructor can cast bindings[71] and the rest directly. The
        // array size of 84 passed to mapBindings must stay above the highest index used here or
        // the casts would read past the array.
        sViewsWithIds.put(R.id.scroll_view, 71);
        sViewsWithIds.put(R.id.product_slider_view_pager, 72);
        sViewsWithIds.put(R.id.flowlayout_price, 73);
        sViewsWithIds.put(R.id.no_product_rating, 74);
        sViewsWithIds.put(R.id.seller_info, 75);
        sViewsWithIds.put(R.id.downloadable_product_sample_ll, 76);
        sViewsWithIds.put(R.id.product_attachment_ll, 77);
        sViewsWithIds.put(R.id.linear_quantity, 78);
        sViewsWithIds.put(R.id.static_buy_layout, 79);
        sViewsWithIds.put(R.id.more_info_rv, 80);
        sViewsWithIds.put(R.id.review_pie_chart, 81);
        sViewsWithIds.put(R.id.reviews_rv, 82);
        sViewsWithIds.put(R.id.floating_buy_layout, 83);
    }

    /**
     * Bit set of pending work for executeBindings: 0x1 product model, 0x2 action holder, 0x4
     * loading, 0x8 product name, 0x10 a single model field, 0x20 full rebind. Higher bits are
     * branch marks set and tested within one executeBindings pass. It starts at -1 (every bit),
     * but the constructor's invalidateAll replaces that with 0x20 before any pass runs.
     */
    public long mDirtyFlags = -1L;
    /**
     * Second bit word for executeBindings; no setter writes to it, and it only carries branch
     * marks derived during a pass, such as 0x800 for a quantity of exactly "1". invalidateAll
     * resets it to zero.
     */
    public long mDirtyFlags2 = -1L;
    public final RelativeLayout mRootRelative;
    public final LinearLayoutCompat mPriceContainer;
    /**
     * Slot 16; shows the review count text, and a click (case 3) opens the reviews section.
     */
    public final AppCompatTextView mReviewsCountText;
    /**
     * Slot 17; despite the name, a click starts a new review (case 4).
     */
    public final AppCompatTextView mPriceDropLink;
    /**
     * Slot 18; shows the availability string, coloured by stock state, and is hidden when there is
     * no model.
     */
    public final AppCompatTextView mAvailabilityText;
    /**
     * Slot 2; its visibility follows hasSpecialPrice, together with discountView and
     * regularPriceView.
     */
    public final AppCompatTextView mShortDescriptionTitle;
    /**
     * Slot 21; shown and hidden together with tierPricesRv.
     */
    public final View mDividerOne;
    /**
     * Slot 23; visible whenever a model is set.
     */
    public final View mDividerTwo;
    /**
     * Slot 24; visible whenever a model is set, like mDividerTwo and the price container.
     */
    public final LinearLayoutCompat mSellerInfoLayout;
    public final AppCompatTextView mTitleText;
    public final AppCompatTextView mDescriptionLabel;
    /**
     * Slot 3; visible only when the model reports AR enabled, and a click runs the camera
     * permission flow of case 1.
     */
    public final MaterialCardView mBuyCard;
    /**
     * Slot 30; a click shares the product URL (case 9).
     */
    public final RelativeLayout mWishListRow;
    public final AppCompatTextView mShareLabel;
    /**
     * Slot 32; shown only when the short description is present and non-empty.
     */
    public final RelativeLayout mSpecsRow;
    /**
     * Slot 33; loads the short description, while the superclass field descriptionWebView loads
     * the full one.
     */
    public final WebView mDescriptionWebView;
    /**
     * Slot 34; a click always opens the attachments section (case 10) without a collapse path.
     */
    public final AppCompatTextView mMoreInfoLabel;
    /**
     * Slot 38; hidden with the quantity controls when the product type is "grouped" or there is no
     * model.
     */
    public final View mDividerThree;
    /**
     * Slot 40; a click lowers the quantity by one (case 11), and it also carries long-click
     * listener 12.
     */
    public final AppCompatImageView mWishIcon;
    /**
     * Slot 41; shows the singular or plural unit string built from the current quantity.
     */
    public final AppCompatTextView mQuantityText;
    /**
     * Slot 42; a click raises the quantity by one (case 13), and it also carries long-click
     * listener 14.
     */
    public final AppCompatImageView mCompareIcon;
    /**
     * Slot 5; the only view that shows productName.
     */
    public final AppCompatTextView mProductNameText;
    /**
     * Slot 53; shown only when the attachment list exists and is empty.
     */
    public final AppCompatTextView mPriceText;
    /**
     * Slot 57; its width is set to a quarter of the screen width on full rebinds.
     */
    public final AppCompatImageView mImageSlider;
    /**
     * Slot 58; shows the rating string with the same visibility rule as ratingView.
     */
    public final AppCompatTextView mRatingText;
    /**
     * Slot 59; shown only for a non-zero review count.
     */
    public final AppCompatTextView mReviewsText;
    public final AppCompatTextView mReviewCountAltText;
    /**
     * Slot 61; a click starts a new review (case 22), the same action as mPriceDropLink.
     */
    public final AppCompatTextView mSubscribeLabel;
    /**
     * Slot 62; a click opens the full review list (case 23), and it is hidden when there are fewer
     * than four reviews.
     */
    public final AppCompatButton mStockAlertButton;
    /**
     * Slot 63; shown only when the model has related products, together with relatedProductsRv.
     */
    public final AppCompatTextView mGroupedPriceText;
    /**
     * Slot 65; shown only when the model has upsell products, together with upsellProductsRv.
     */
    public final AppCompatTextView mWishCountText;
    /**
     * Slot 70; the only view driven by the loading flag.
     */
    public final ProgressBar mProgressBar;
    // click listeners
    public final View.OnClickListener mCallback5;
    /**
     * Each mCallbackN hands N to onItemClick as sourceId, and N alone selects the switch case
     * there, so a new listener needs a matching case with the same number.
     */
    public final View.OnClickListener mCallback26;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback15;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback17;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback18;
    public final View.OnClickListener mCallback16;
    public final View.OnClickListener mCallback21;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback22;
    public final View.OnClickListener mCallback19;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback20;
    public final View.OnClickListener mCallback25;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback13;
    /**
     * Attached as the long-click listener of mCompareIcon, next to mCallback13 for plain clicks;
     * its id 14 has no case in onItemClick.
     */
    public final View.OnLongClickListener mLongCallback14;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback23;
    public final View.OnClickListener mCallback11;
    /**
     * Attached as the long-click listener of mWishIcon, next to mCallback11 for plain clicks; its
     * id 12 has no case in onItemClick.
     */
    public final View.OnLongClickListener mLongCallback12;
    public final View.OnClickListener mCallback24;

    /**
     * mapBindings walks the inflated tree once and fills an 84-slot array, placing tagged views by
     * their tag index and id-only views by sViewsWithIds; the private constructor then unpacks
     * that array.
     */
    public ProductDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 84, null, sViewsWithIds));
    }

    /**
     * The argument 1 passed to super is the number of observable local fields, matching the single
     * registration slot 0 that setProductDetails uses for the model.
     */
    private ProductDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[13]
            , (LinearLayoutCompat) bindings[47]
            , (AppCompatTextView) bindings[46]
            , (WebView) bindings[48]
            , (LinearLayoutCompat) bindings[76]
            , (AppCompatTextView) bindings[67]
            , (MaterialCardView) bindings[83]
            , (AppCompatTextView) bindings[68]
            , (AppCompatTextView) bindings[69]
            , (FlowLayout) bindings[73]
            , (LinearLayout) bindings[78]
            , (LinearLayoutCompat) bindings[25]
            , (RecyclerView) bindings[80]
            , (LinearLayoutCompat) bindings[50]
            , (AppCompatTextView) bindings[49]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[74]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[20]
            , (LinearLayoutCompat) bindings[36]
            , (LinearLayoutCompat) bindings[52]
            , (LinearLayoutCompat) bindings[54]
            , (AppCompatTextView) bindings[51]
            , (LinearLayoutCompat) bindings[77]
            , (LinearLayoutCompat) bindings[35]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[15]
            , (TabLayout) bindings[4]
            , (ViewPager) bindings[72]
            , (AppCompatTextView) bindings[7]
            , (LinearLayoutCompat) bindings[39]
            , (AppCompatTextView) bindings[37]
            , (RecyclerView) bindings[64]
            , (RelativeLayout) bindings[28]
            , (PieChart) bindings[81]
            , (LinearLayoutCompat) bindings[56]
            , (AppCompatTextView) bindings[55]
            , (RecyclerView) bindings[82]
            , (NestedScrollView) bindings[71]
            , (LinearLayoutCompat) bindings[75]
            , (AppCompatTextView) bindings[43]
            , (LinearLayoutCompat) bindings[79]
            , (AppCompatTextView) bindings[44]
            , (AppCompatTextView) bindings[45]
            , (RecyclerView) bindings[22]
            , (RecyclerView) bindings[66]
            , (LottieAnimationView) bindings[26]
            );
        // Views found through their binding tag have that tag reset to null once mapped; the
        // id-only views from sViewsWithIds are not touched here.
        this.hidePriceButton.setTag(null);
        this.descriptionLayout.setTag(null);
        this.descriptionHeading.setTag(null);
        this.descriptionWebView.setTag(null);
        this.floatingAddToCartButton.setTag(null);
        this.floatingBuyNowButton.setTag(null);
        this.floatingRequestButton.setTag(null);
        this.wishListLayout.setTag(null);
        // Fields declared in this class rather than the superclass are assigned from their slots
        // here; each slot number must match the index the layout gave that view, or the cast fails
        // or the wrong view is bound.
        this.mRootRelative = (RelativeLayout) bindings[0];
        this.mRootRelative.setTag(null);
        this.mPriceContainer = (LinearLayoutCompat) bindings[14];
        this.mPriceContainer.setTag(null);
        this.mReviewsCountText = (AppCompatTextView) bindings[16];
        this.mReviewsCountText.setTag(null);
        this.mPriceDropLink = (AppCompatTextView) bindings[17];
        this.mPriceDropLink.setTag(null);
        this.mAvailabilityText = (AppCompatTextView) bindings[18];
        this.mAvailabilityText.setTag(null);
        this.mShortDescriptionTitle = (AppCompatTextView) bindings[2];
        this.mShortDescriptionTitle.setTag(null);
        this.mDividerOne = (View) bindings[21];
        this.mDividerOne.setTag(null);
        this.mDividerTwo = (View) bindings[23];
        this.mDividerTwo.setTag(null);
        this.mSellerInfoLayout = (LinearLayoutCompat) bindings[24];
        this.mSellerInfoLayout.setTag(null);
        this.mTitleText = (AppCompatTextView) bindings[27];
        this.mTitleText.setTag(null);
        this.mDescriptionLabel = (AppCompatTextView) bindings[29];
        this.mDescriptionLabel.setTag(null);
        this.mBuyCard = (MaterialCardView) bindings[3];
        this.mBuyCard.setTag(null);
        this.mWishListRow = (RelativeLayout) bindings[30];
        this.mWishListRow.setTag(null);
        this.mShareLabel = (AppCompatTextView) bindings[31];
        this.mShareLabel.setTag(null);
        this.mSpecsRow = (RelativeLayout) bindings[32];
        this.mSpecsRow.setTag(null);
        this.mDescriptionWebView = (WebView) bindings[33];
        this.mDescriptionWebView.setTag(null);
        this.mMoreInfoLabel = (AppCompatTextView) bindings[34];
        this.mMoreInfoLabel.setTag(null);
        this.mDividerThree = (View) bindings[38];
        this.mDividerThree.setTag(null);
        this.mWishIcon = (AppCompatImageView) bindings[40];
        this.mWishIcon.setTag(null);
        this.mQuantityText = (AppCompatTextView) bindings[41];
        this.mQuantityText.setTag(null);
        this.mCompareIcon = (AppCompatImageView) bindings[42];
        this.mCompareIcon.setTag(null);
        this.mProductNameText = (AppCompatTextView) bindings[5];
        this.mProductNameText.setTag(null);
        this.mPriceText = (AppCompatTextView) bindings[53];
        this.mPriceText.setTag(null);
        this.mImageSlider = (AppCompatImageView) bindings[57];
        this.mImageSlider.setTag(null);
        this.mRatingText = (AppCompatTextView) bindings[58];
        this.mRatingText.setTag(null);
        this.mReviewsText = (AppCompatTextView) bindings[59];
        this.mReviewsText.setTag(null);
        this.mReviewCountAltText = (AppCompatTextView) bindings[60];
        this.mReviewCountAltText.setTag(null);
        this.mSubscribeLabel = (AppCompatTextView) bindings[61];
        this.mSubscribeLabel.setTag(null);
        this.mStockAlertButton = (AppCompatButton) bindings[62];
        this.mStockAlertButton.setTag(null);
        this.mGroupedPriceText = (AppCompatTextView) bindings[63];
        this.mGroupedPriceText.setTag(null);
        this.mWishCountText = (AppCompatTextView) bindings[65];
        this.mWishCountText.setTag(null);
        this.mProgressBar = (ProgressBar) bindings[70];
        this.mProgressBar.setTag(null);
        this.moreInfoLayout.setTag(null);
        this.moreInfoHeading.setTag(null);
        this.newLabel.setTag(null);
        this.notifyPriceButton.setTag(null);
        this.notifyStockButton.setTag(null);
        this.optionsLayout.setTag(null);
        this.attachmentsLayout.setTag(null);
        this.attachmentListLayout.setTag(null);
        this.attachmentsHeading.setTag(null);
        this.customOptionsLayout.setTag(null);
        this.discountView.setTag(null);
        this.groupedPriceView.setTag(null);
        this.maxPriceView.setTag(null);
        this.priceSeparatorView.setTag(null);
        this.minPriceView.setTag(null);
        this.finalPriceView.setTag(null);
        this.ratingView.setTag(null);
        this.sliderTabLayout.setTag(null);
        this.regularPriceView.setTag(null);
        this.quantityLayout.setTag(null);
        this.quantityLabel.setTag(null);
        this.relatedProductsRv.setTag(null);
        this.compareLayout.setTag(null);
        this.reviewsLayout.setTag(null);
        this.reviewsHeading.setTag(null);
        this.staticAddToCartButton.setTag(null);
        this.staticBuyNowButton.setTag(null);
        this.staticRequestButton.setTag(null);
        this.tierPricesRv.setTag(null);
        this.upsellProductsRv.setTag(null);
        this.wishListAnimationView.setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets DataBindingUtil find it
        // again from the root view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback5 = new ItemClickListener(this, 5);
        // Each listener holds this binding and its own id; none is attached to a view yet, which
        // happens in executeBindings on the first pass with the 0x20 bit.
        mCallback26 = new ItemClickListener(this, 26);
        mCallback3 = new ItemClickListener(this, 3);
        mCallback15 = new ItemClickListener(this, 15);
        mCallback4 = new ItemClickListener(this, 4);
        mCallback17 = new ItemClickListener(this, 17);
        mCallback6 = new ItemClickListener(this, 6);
        mCallback18 = new ItemClickListener(this, 18);
        mCallback16 = new ItemClickListener(this, 16);
        mCallback21 = new ItemClickListener(this, 21);
        mCallback9 = new ItemClickListener(this, 9);
        mCallback10 = new ItemClickListener(this, 10);
        mCallback22 = new ItemClickListener(this, 22);
        mCallback19 = new ItemClickListener(this, 19);
        mCallback7 = new ItemClickListener(this, 7);
        mCallback8 = new ItemClickListener(this, 8);
        mCallback20 = new ItemClickListener(this, 20);
        mCallback25 = new ItemClickListener(this, 25);
        mCallback1 = new ItemClickListener(this, 1);
        mCallback13 = new ItemClickListener(this, 13);
        mLongCallback14 = new ItemLongClickListener(this, 14);
        mCallback2 = new ItemClickListener(this, 2);
        mCallback23 = new ItemClickListener(this, 23);
        mCallback11 = new ItemClickListener(this, 11);
        mLongCallback12 = new ItemLongClickListener(this, 12);
        mCallback24 = new ItemClickListener(this, 24);
        // Sets the 0x20 bit and schedules the first executeBindings, which fills every view and
        // attaches the listeners.
        invalidateAll();
    }

    /**
     * Replaces the pending bits rather than ORing them: 0x20 alone makes executeBindings recompute
     * every group, because each group mask (0x20, 0x21, 0x24, 0x28, 0x31) includes it. Branch
     * marks left in mDirtyFlags2 are dropped.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
            mDirtyFlags2 = 0L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set in either word, for example right after a setter and before the
     * scheduled executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0 || mDirtyFlags2 != 0;
        }
    }

    /**
     * Only local field 0 is registered, the product model from setProductDetails; any other id
     * returns false, so no rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeProductDetails((ProductDetailsPageModel) object
                , fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the data binding id for "all properties" and marks the whole model dirty (0x1),
     * redoing every model view. fieldId 42 sets only 0x10, which enters the 0x31 branch of
     * executeBindings but skips its inner 0x21 part, so only the quantity text is recomputed and
     * written. Any other id returns false.
     */
    private boolean onChangeProductDetails(ProductDetailsPageModel productDetails
        , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 42) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The holder is read only at click time in onItemClick, and no group mask in executeBindings
     * includes 0x2, so the rebind requested here writes nothing unless other bits are already
     * pending.
     */
    @Override
    public void setProductActions(LoginDialogHolder productActions) {
        this.mProductActions = productActions;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Bit 0x4 feeds the 0x24 group, which only sets mProgressBar's visibility: TRUE shows it,
     * while FALSE or null hides it, since a null Boolean unboxes to false there.
     */
    @Override
    public void setLoading(Boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * updateRegistration(0, ...) stops observing any previous model and observes the new one under
     * local field 0, so its property changes reach onFieldChange. Passing null unregisters and
     * makes executeBindings hide most model-dependent views.
     */
    @Override
    public void setProductDetails(ProductDetailsPageModel productDetails) {
        updateRegistration(0, productDetails);
        this.mProductDetails = productDetails;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Bit 0x8 feeds the 0x28 group, which only sets mProductNameText; the name is shown as given,
     * including null.
     */
    @Override
    public void setProductName(String productName) {
        this.mProductName = productName;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    // Serves both the click and the long click callbacks; long click ids 12 and 14 do nothing here.
    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        // Every case reads mProductActions at click time, so a holder set after binding is used
        // without a rebind; while it is null every click is ignored.
        switch(sourceId) {
            // Case 1 belongs to mBuyCard. All three permissions must be granted to open the
            // camera; if any is missing on API 23 or later the activity asks for all three with
            // request code 1011, which its permission result callback receives. Below API 23 a
            // missing permission leaves the click without effect.
            case 1 :
            {
                // productActions != null
                boolean productActionsJavaLangObjectNull = false;
                // productActions
                LoginDialogHolder productActions = mProductActions;

                productActionsJavaLangObjectNull = (productActions) != (null);
                if (productActionsJavaLangObjectNull) {
                    if (ContextCompat.checkSelfPermission(productActions.mContext, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(productActions.mContext, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(productActions.mContext, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        productActions.openCamera();

                    } else if (Build.VERSION.SDK_INT >= 23) {
                        String[] permissions = {"android.permission.CAMERA",
                                "android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE"};
                        productActions.mContext.requestPermissions(permissions, 1011);

                    }

                }
                break;
            }
            // Case 2 belongs to hidePriceButton. With no customer logged in it shows a dialog
            // whose positive button runs LoginDialogClickListener and whose negative button uses
            // DismissDialogListener; a logged-in customer's click does nothing here.
            case 2 :
            {
                // productActions != null
                boolean productActionsJavaLangObjectNull = false;
                // productActions
                LoginDialogHolder productActions = mProductActions;

                productActionsJavaLangObjectNull = (productActions) != (null);
                if (productActionsJavaLangObjectNull) {
                    if (!AppSharedPref.Companion.isLoggedIn(productActions.mContext)) {
                        AlertDialogHelper.Companion companion = AlertDialogHelper.Companion;
                        ProductDetailsActivity context = productActions.mContext;
                        companion.showNewCustomDialog(context,
                                context.getString(R.string.login_required),
                                productActions.mContext.getString(R.string.login_first_price), true,
                                productActions.mContext.getString(R.string.login), new LoginDialogClickListener(productActions),
                                productActions.mContext.getString(R.string.dismiss), DismissDialogListener.INSTANCE);
                    }
                }
                break;
            }
            // Case 3 belongs to mReviewsCountText; unlike the reviews toggle in case 21 it never
            // collapses, it always opens the section.
            case 3 :
            {
                // productActions != null
                boolean productActionsJavaLangObjectNull = false;
                // productActions
                LoginDialogHolder productActions = mProductActions;

                productActionsJavaLangObjectNull = (productActions) != (null);
                if (productActionsJavaLangObjectNull) {
                    // Expands the reviews section and points the arrow up first.
                    // ExpandReviewsRunnable then runs on the main looper 200 ms later, after this
                    // handler has returned.
                    productActions.mContext.getBinding().reviewsLayout.setVisibility(View.VISIBLE);
                    productActions.mContext.getBinding().reviewsHeading
                            .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(productActions.mContext, R.drawable.ic_up_arrow_grey_wrapper), null);
                    new Handler(Looper.getMainLooper()).postDelayed(new ExpandReviewsRunnable(productActions), 200L);
                }
                break;
            }
            // Cases 4 and 22, from mPriceDropLink and mSubscribeLabel, share one action: starting
            // a new review through the holder.
            case 4 :
            case 22 :
            {
                // productActions != null
                boolean productActionsJavaLangObjectNull = false;
                // productActions
                LoginDialogHolder productActions = mProductActions;

                productActionsJavaLangObjectNull = (productActions) != (null);
                if (productActionsJavaLangObjectNull) {
                    productActions.addReview();
                }
                break;
            }
            // Case 5 belongs to notifyPriceButton. A logged-out customer gets the login-required
            // dialog with the subscribe message instead of a request.
            case 5 :
            {
                // productActions != null
                boolean productActionsJavaLangObjectNull = false;
                // productActions
                LoginDialogHolder productActions = mProductActions;

                productActionsJavaLangObjectNull = (productActions) != (null);
                if (productActionsJavaLangObjectNull) {
                    AppSharedPref.Companion companion = AppSharedPref.Companion;
                    if (companion.isLoggedIn(productActions.mContext)) {
                        ArrayList<AddToCartRequestPopupForm> addToCartRequestPopupForm = companion.getHidePriceData(productActions.mContext)
                                .getAddToCartRequestPopupForm();
                        if (addToCartRequestPopupForm != null && !addToCartRequestPopupForm.isEmpty()) {
                            AddToCartRequestPopupForm form = addToCartRequestPopupForm.get(0);
                            if (form != null) {
                                form.getLabel();
                            }
                        }
                        // The progress bar is turned on before the request; nothing in this case
                        // clears it again, and the request's outcome goes to
                        // AddPriceAlertSubscriber.
                        productActions.mContext.getBinding().setLoading(Boolean.TRUE);
                        ProductDetailsActivity context = productActions.mContext;
                        ProductDetailsPageModel model = context.getBinding().mProductDetails;
                        // The product id comes from the model held by the activity's binding, so
                        // that model must be set before this button is used.
                        String productId = model.getId();
                        // subscribeOn(Schedulers.io()) runs the request on an I/O thread, and
                        // observeOn(mainThread) delivers the result to the subscriber on the UI
                        // thread, where it may touch views.
                        Observable<BaseModel> observable = ApiClient.getClient().create(ApiDetails.class)
                                .addPriceAlert(companion.getStoreId(context), companion.getCustomerToken(context), productId)
                                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
                        observable.subscribe(new AddPriceAlertSubscriber(productActions, productActions.mContext));
                    } else {
                        productActions.showLoginRequiredDialog(productActions.mContext.getString(R.string.login_to_subscribe));
                    }
                }
                break;
            }
            // Case 6 belongs to notifyStockButton and follows the same flow as case 5, calling
            // addStockAlert and handing the result to AddStockAlertSubscriber.
            case 6 :
            {
                // productActions != null
                boolean productActionsJavaLangObjectNull = false;
                // productActions
                LoginDialogHolder productActions = mProductActions;

                productActionsJavaLangObjectNull = (productActions) != (null);
                if (productActionsJavaLangObjectNull) {
                    AppSharedPref.Companion companion = AppSharedPref.Companion;
                    if (companion.isLoggedIn(productActions.mContext)) {
                        productActions.mContext.getBinding().setLoading(Boolean.TRUE);
                        ProductDetailsActivity context = productActions.mContext;
                        ProductDetailsPageModel model = context.getBinding().mProductDetails;
                        String productId = model.getId();
                        Observable<BaseModel> observable = ApiClient.getClient().create(ApiDetails.class)
                                .addStockAlert(companion.getStoreId(context), companion.getCustomerToken(context), productId)
                                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
                        observable.subscribe(new AddStockAlertSubscriber(productActions, productActions.mContext));
                    } else {
                        productActions.showLoginRequiredDialog(productActions.mContext.getString(R.string.login_to_subscribe));
                    }
                }
                break;
            }
            // Case 7 belongs to wishListLayout. A logged-out customer only gets the login-required
            // dialog, and the click is ignored while productActions.mWishListLoading is true.
            case 7 :
            {
                // productActions != null
                boolean productActionsJavaLangObjectNull = false;
                // productActions
                LoginDialogHolder productActions = mProductActions;

                productActionsJavaLangObjectNull = (productActions) != (null);
                if (productActionsJavaLangObjectNull) {
                    if (AppSharedPref.Companion.isLoggedIn(productActions.mContext)) {
                        if (!productActions.mWishListLoading) {
                            ProductDetailsPageModel model = productActions.mContext.getBinding().mProductDetails;
                            // A product already in the wish list gets a two-option popup instead
                            // of being added again; any other product is added directly through
                            // addToWishList.
                            if (model.isInWishList()) {
                                View popupView = productActions.mContext.getLayoutInflater()
                                        .inflate(R.layout.wish_list_popup_menu, null);
                                // Measuring first gives the popup view a height before it is
                                // shown, so the window can be 350 px wide and its measured height
                                // plus 10 px tall.
                                popupView.measure(-2, -2);
                                PopupWindow popupWindow = new PopupWindow(popupView, 350, popupView.getMeasuredHeight() + 10,
                                        true);
                                // With an outside-touchable, focusable window a tap outside it
                                // dismisses the popup; elevation is only set from API 21, where
                                // PopupWindow supports it.
                                popupWindow.setOutsideTouchable(true);
                                popupWindow.setFocusable(true);
                                if (Build.VERSION.SDK_INT >= 21) {
                                    popupWindow.setElevation(10.0F);
                                }
                                popupWindow.setBackgroundDrawable(new ColorDrawable(-1));
                                // The popup appears just under the clicked view, which arrives as
                                // callbackArg, shifted 5 px down.
                                popupWindow.showAsDropDown(callbackArg, 0, 5);
                                // The popup layout is bound only to reach its two option views;
                                // each option listener receives the holder and this popup window.
                                // A missing binding or option view leaves that option without a
                                // listener.
                                AddRemoveBinding popupBinding = (AddRemoveBinding) DataBindingUtil.bind(popupView);
                                if (popupBinding != null) {
                                    TextView topOption = popupBinding.topOption;
                                    if (topOption != null) {
                                        topOption.setOnClickListener(new WishListPopupTopClickListener(productActions, popupWindow));
                                    }
                                }
                                if (popupBinding != null) {
                                    TextView bottomOption = popupBinding.bottomOption;
                                    if (bottomOption != null) {
                                        bottomOption.setOnClickListener(new WishListPopupBottomClickListener(productActions, popupWindow));
                                    }
                                }
                            } else {
                                productActions.addToWishList();
                            }
                        }
                    } else {
                        productActions.showLoginRequiredDialog(productActions.mContext.getString(R.string.login_first));
                    }
                }
                break;
            }
            // Case 8 belongs to compareLayout; unlike cases 5 and 6 it sends the request without a
            // login check, passing whatever customer token AppSharedPref returns.
            case 8 :
            {
                // productActions != null
                boolean productActionsJavaLangObjectNull = false;
                // productActions
                LoginDialogHolder productActions = mProductActions;

                productActionsJavaLangObjectNull = (productActions) != (null);
                if (productActionsJavaLangObjectNull) {
                    productActions.mContext.getBinding().setLoading(Boolean.TRUE);
                    ProductDetailsActivity context = productActions.mContext;
                    ProductDetailsPageModel model = context.getBinding().mProductDetails;
                    String productId = model.getId();
                    ApiDetails apiDetails = ApiClient.getClient().create(ApiDetails.class);
                    AppSharedPref.Companion companion = AppSharedPref.Companion;
                    Observable<BaseModel> observable = apiDetails.addToCompare(companion.getStoreId(context),
                            companion.getCustomerToken(context), productId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
                    observable.subscribe(new CompareSubscriber(productActions, productActions.mContext));
                }
                break;
            }
            // Case 9 belongs to mWishListRow and passes the model's product URL to
            // Utils.shareProduct.
            case 9 :
            {
                // productActions != null
                boolean productActionsJavaLangObjectNull = false;
                // productActions
                LoginDialogHolder productActions = mProductActions;

                productActionsJavaLangObjectNull = (productActions) != (null);
                if (productActionsJavaLangObjectNull) {
                    Utils.Companion companion = Utils.Companion;
                    ProductDetailsActivity context = productActions.mContext;
                    ProductDetailsPageModel model = context.getBinding().mProductDetails;
                    companion.shareProduct(context, model.getProductUrl());
                }
                break;
            }
            // Case 10 belongs to mMoreInfoLabel and always opens the attachments section, unlike
            // the toggle in case 20.
            case 10 :
            {
                // productActions != null
                boolean productActionsJavaLangObjectNull = false;
                // productActions
                LoginDialogHolder productActions = mProductActions;

                productActionsJavaLangObjectNull = (productActions) != (null);
                if (productActionsJavaLangObjectNull) {
                    productActions.mContext.getBinding().attachmentsLayout.setVisibility(View.VISIBLE);
                    productActions.mContext.getBinding().attachmentsHeading
                            .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(productActions.mContext, R.drawable.ic_up_arrow_grey_wrapper), null);
                    // new Handler() binds to the calling thread's looper, which for a click is the
                    // main one, so the 200 ms delay works like the explicit main-looper handlers
                    // in the other cases.
                    new Handler().postDelayed(new ExpandAttachmentsRunnable(productActions), 200L);
                }
                break;
            }
            // Case 11 belongs to mWishIcon and lowers the quantity by one.
            case 11 :
            {
                // productActions != null
                boolean productActionsJavaLangObjectNull = false;
                // productActions
                LoginDialogHolder productActions = mProductActions;

                productActionsJavaLangObjectNull = (productActions) != (null);
                if (productActionsJavaLangObjectNull) {
                    ProductDetailsPageModel model = productActions.mContext.getBinding().mProductDetails;
                    ProductDetailsPageModel currentModel = productActions.mContext.getBinding().mProductDetails;
                    // getQty must hold a decimal integer string, or parseInt throws
                    // NumberFormatException. model and currentModel are the same object; for
                    // example, "3" becomes "2", and "1" stays 1 (the least that can be added).
                    model.setQty(String.valueOf(Math.max(1, Integer.parseInt(currentModel.getQty()) - 1)));
                }
                break;
            }
            // Case 13 belongs to mCompareIcon and raises the quantity by one, e.g. "3" becomes
            // "4"; as in case 11, a quantity that is not a decimal integer makes parseInt throw.
            case 13 :
            {
                // productActions != null
                boolean productActionsJavaLangObjectNull = false;
                // productActions
                LoginDialogHolder productActions = mProductActions;

                productActionsJavaLangObjectNull = (productActions) != (null);
                if (productActionsJavaLangObjectNull) {
                    ProductDetailsPageModel model = productActions.mContext.getBinding().mProductDetails;
                    ProductDetailsPageModel currentModel = productActions.mContext.getBinding().mProductDetails;
                    model.setQty(String.valueOf(Integer.parseInt(currentModel.getQty()) + 1));
                }
                break;
            }
            // Cases 15 and 24, from staticAddToCartButton and floatingAddToCartButton, call
            // addToCart(false).
            case 15 :
            case 24 :
            {
                // productActions != null
                boolean productActionsJavaLangObjectNull = false;
                // productActions
                LoginDialogHolder productActions = mProductActions;

                productActionsJavaLangObjectNull = (productActions) != (null);
                if (productActionsJavaLangObjectNull) {
                    productActions.addToCart(false);
                }
                break;
            }
            // Cases 16 and 25, from staticBuyNowButton and floatingBuyNowButton, call
            // addToCart(true); only the boolean separates them from the add-to-cart cases.
            case 16 :
            case 25 :
            {
                // productActions != null
                boolean productActionsJavaLangObjectNull = false;
                // productActions
                LoginDialogHolder productActions = mProductActions;

                productActionsJavaLangObjectNull = (productActions) != (null);
                if (productActionsJavaLangObjectNull) {
                    productActions.addToCart(true);
                }
                break;
            }
            // Cases 17 and 26, from staticRequestButton and floatingRequestButton, both call
            // requestAddToCart.
            case 17 :
            case 26 :
            {
                // productActions != null
                boolean productActionsJavaLangObjectNull = false;
                // productActions
                LoginDialogHolder productActions = mProductActions;

                productActionsJavaLangObjectNull = (productActions) != (null);
                if (productActionsJavaLangObjectNull) {
                    productActions.requestAddToCart();
                }
                break;
            }
            // Case 18 toggles the description section from descriptionHeading: visible becomes
            // gone with a down arrow, and any other state, gone or invisible, becomes visible with
            // an up arrow.
            case 18 :
            {
                // productActions != null
                boolean productActionsJavaLangObjectNull = false;
                // productActions
                LoginDialogHolder productActions = mProductActions;

                productActionsJavaLangObjectNull = (productActions) != (null);
                if (productActionsJavaLangObjectNull) {
                    if (productActions.mContext.getBinding().descriptionLayout.getVisibility() == View.VISIBLE) {
                        productActions.mContext.getBinding().descriptionLayout.setVisibility(View.GONE);
                        productActions.mContext.getBinding().descriptionHeading
                                .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                                ContextCompat.getDrawable(productActions.mContext, R.drawable.ic_down_arrow_grey_wrapper), null);
                    } else {
                        productActions.mContext.getBinding().descriptionLayout.setVisibility(View.VISIBLE);
                        productActions.mContext.getBinding().descriptionHeading
                                .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                                ContextCompat.getDrawable(productActions.mContext, R.drawable.ic_up_arrow_grey_wrapper), null);
                        // After opening, ExpandDescriptionRunnable runs on the main looper 200 ms
                        // later, once this handler has returned.
                        new Handler(Looper.getMainLooper()).postDelayed(new ExpandDescriptionRunnable(productActions), 200L);
                    }
                }
                break;
            }
            // Case 19 is the same toggle for the more-information section on moreInfoHeading,
            // scheduling ExpandMoreInfoRunnable when it opens.
            case 19 :
            {
                // productActions != null
                boolean productActionsJavaLangObjectNull = false;
                // productActions
                LoginDialogHolder productActions = mProductActions;

                productActionsJavaLangObjectNull = (productActions) != (null);
                if (productActionsJavaLangObjectNull) {
                    if (productActions.mContext.getBinding().moreInfoLayout.getVisibility() == View.VISIBLE) {
                        productActions.mContext.getBinding().moreInfoLayout.setVisibility(View.GONE);
                        productActions.mContext.getBinding().moreInfoHeading
                                .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                                ContextCompat.getDrawable(productActions.mContext, R.drawable.ic_down_arrow_grey_wrapper), null);
                    } else {
                        productActions.mContext.getBinding().moreInfoLayout.setVisibility(View.VISIBLE);
                        productActions.mContext.getBinding().moreInfoHeading
                                .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                                ContextCompat.getDrawable(productActions.mContext, R.drawable.ic_up_arrow_grey_wrapper), null);
                        new Handler(Looper.getMainLooper()).postDelayed(new ExpandMoreInfoRunnable(productActions), 200L);
                    }
                }
                break;
            }
            // Case 20 is the same toggle for the attachments section on attachmentsHeading; when
            // it opens, the runnable goes to a Handler on the current looper, as in case 10.
            case 20 :
            {
                // productActions != null
                boolean productActionsJavaLangObjectNull = false;
                // productActions
                LoginDialogHolder productActions = mProductActions;

                productActionsJavaLangObjectNull = (productActions) != (null);
                if (productActionsJavaLangObjectNull) {
                    if (productActions.mContext.getBinding().attachmentsLayout.getVisibility() == View.VISIBLE) {
                        productActions.mContext.getBinding().attachmentsLayout.setVisibility(View.GONE);
                        productActions.mContext.getBinding().attachmentsHeading
                                .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                                ContextCompat.getDrawable(productActions.mContext, R.drawable.ic_down_arrow_grey_wrapper), null);
                    } else {
                        productActions.mContext.getBinding().attachmentsLayout.setVisibility(View.VISIBLE);
                        productActions.mContext.getBinding().attachmentsHeading
                                .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                                ContextCompat.getDrawable(productActions.mContext, R.drawable.ic_up_arrow_grey_wrapper), null);
                        new Handler().postDelayed(new ExpandAttachmentsRunnable(productActions), 200L);
                    }
                }
                break;
            }
            // Case 21 is the same toggle for the reviews section on reviewsHeading; its open path
            // matches case 3.
            case 21 :
            {
                // productActions != null
                boolean productActionsJavaLangObjectNull = false;
                // productActions
                LoginDialogHolder productActions = mProductActions;

                productActionsJavaLangObjectNull = (productActions) != (null);
                if (productActionsJavaLangObjectNull) {
                    if (productActions.mContext.getBinding().reviewsLayout.getVisibility() == View.VISIBLE) {
                        productActions.mContext.getBinding().reviewsLayout.setVisibility(View.GONE);
                        productActions.mContext.getBinding().reviewsHeading
                                .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                                ContextCompat.getDrawable(productActions.mContext, R.drawable.ic_down_arrow_grey_wrapper), null);
                    } else {
                        productActions.mContext.getBinding().reviewsLayout.setVisibility(View.VISIBLE);
                        productActions.mContext.getBinding().reviewsHeading
                                .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                                ContextCompat.getDrawable(productActions.mContext, R.drawable.ic_up_arrow_grey_wrapper), null);
                        new Handler(Looper.getMainLooper()).postDelayed(new ExpandReviewsRunnable(productActions), 200L);
                    }
                }
                break;
            }
            // Case 23 belongs to mStockAlertButton and opens ProductReviewListFragment over the
            // whole screen, passing the product id as its "productId" argument.
            case 23 :
            {
                // productActions != null
                boolean productActionsJavaLangObjectNull = false;
                // productActions
                LoginDialogHolder productActions = mProductActions;

                productActionsJavaLangObjectNull = (productActions) != (null);
                if (productActionsJavaLangObjectNull) {
                    FragmentManager supportFragmentManager = productActions.mContext.getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                    // The four animations are enter, exit, and the pop-enter and pop-exit used
                    // when Back reverses this transaction.
                    fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                            R.anim.enter_from_left, R.anim.exit_to_right);
                    ProductDetailsPageModel model = productActions.mContext.getBinding().mProductDetails;
                    String productId = model.getId();
                    Fragment fragment = new ProductReviewListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("productId", productId);
                    fragment.setArguments(bundle);
                    // add rather than replace keeps the product page underneath, and
                    // addToBackStack lets Back remove the fragment again.
                    fragmentTransaction.add(android.R.id.content, fragment);
                    fragmentTransaction.addToBackStack(ProductReviewListFragment.class.getSimpleName());
                    fragmentTransaction.commit();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlags2;
        // The bits are copied and cleared under the lock, so a setter that runs while this pass
        // writes views sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlags2 = mDirtyFlags2;
            mDirtyFlags2 = 0L;
        }
        // Fields are read once into locals, so the whole pass uses one consistent set of values
        // even if a setter replaces a field meanwhile.
        Boolean loading = mLoading;
        ProductDetailsPageModel productDetails = mProductDetails;
        String productName = mProductName;
        // The 0x20 group reads the hide-price settings and the screen width; these are not
        // observed, so they change on screen only after invalidateAll.
        long staticDirty = dirtyFlags & 0x20L;
        boolean notIgnoreCustomer;
        String hidePriceButtonText;
        int quarterScreenWidth;
        String addToCartButtonText;
        if (staticDirty != 0L) {
            hidePriceButtonText = AppSharedPref.getHidePriceData(getRoot().getContext()).getHidePriceButtonText();
            int screenWidth = Utils.getScreenWidth();
            boolean ignoreCustomer = AppSharedPref.getHidePriceData(getRoot().getContext()).getIgnoreCustomer();
            addToCartButtonText = AppSharedPref.getHidePriceData(getRoot().getContext()).getAddToCartButtonText();
            // The image view in slot 57 is later sized to this width, e.g. a 1080 px wide screen
            // gives 270 px.
            quarterScreenWidth = screenWidth / 4;
            notIgnoreCustomer = !ignoreCustomer;
            // The chosen bit decides later work: 0x200, for a customer who is not ignored, lets
            // showPrice read the hide-price flag, while 0x100 skips that read.
            if (staticDirty != 0L) {
                if (notIgnoreCustomer) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            hidePriceButtonText = null;
            quarterScreenWidth = 0;
            notIgnoreCustomer = false;
            addToCartButtonText = null;
        }
        // The 0x24 group covers only the loading flag.
        long loadingDirty = dirtyFlags & 0x24L;
        int progressBarVisibility;
        if (loadingDirty != 0L) {
            boolean isLoading = ViewDataBinding.safeUnbox(loading);
            if (loadingDirty != 0L) {
                if (isLoading) {
                    dirtyFlags2 |= 0x800000000L;
                } else {
                    dirtyFlags2 |= 0x400000000L;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE, the only two values any visibility in this
            // method takes.
            if (!isLoading) {
                progressBarVisibility = 8;
            } else {
                progressBarVisibility = 0;
            }
        } else {
            // This default is never written to a view, because mProgressBar is only set when 0x24
            // is dirty.
            progressBarVisibility = 0;
        }
        boolean notAvailable;
        int tierPricesNotNull;
        int attachmentsNotNull;
        boolean hasMaxPrice;
        int productDetailsNull;
        int productDetailsNotNull;
        String headerReviewsText;
        String qty;
        int minPriceVisibility;
        String groupedPrice;
        String formattedMinPrice;
        boolean inWishList;
        String formattedFinalPrice;
        String formattedPrice;
        String formattedMaxPrice;
        int attachmentListVisibility;
        String discountText;
        int priceVisibility;
        String summaryReviewsText;
        int priceDropAlertVisibility;
        int arVisibility;
        int newLabelVisibility;
        int hasReviews;
        int groupedPriceVisibility;
        String description;
        String shortDescription;
        int allReviewsVisibility;
        List<AttachmentList> attachmentsList;
        boolean qtyIsOne;
        ArrayList<String> tierPrices;
        int detailsVisibility;
        int noAttachmentsVisibility;
        int availabilityColor;
        String availability;
        int specialPriceVisibility;
        String rating;
        int ratingVisibility;
        int reviewsVisibility;
        // The 0x31 group runs when the model changed (0x1), one model field changed (0x10) or
        // everything is rebound (0x20); its inner 0x21 part skips the full model read when only
        // 0x10 is set.
        if ((dirtyFlags & 0x31L) != 0L) {
            long modelDirty = dirtyFlags & 0x21L;
            if (modelDirty != 0L) {
                boolean available;
                boolean showPriceDropAlert;
                boolean hasMinPrice;
                AttachmentsData attachmentInfo;
                boolean isNew;
                String discountPercentage;
                boolean hasPrice;
                boolean arEnabled;
                boolean hasGroupedPrice;
                boolean hasSpecialPrice;
                int reviewCount;
                // A null model reads as an empty product: every flag false, every text null and
                // zero reviews.
                if (productDetails != null) {
                    groupedPrice = productDetails.getGroupedPrice();
                    hasMaxPrice = productDetails.hasMaxPrice();
                    available = productDetails.isAvailable();
                    showPriceDropAlert = productDetails.getShowPriceDropAlert();
                    reviewCount = productDetails.getReviewCount();
                    description = productDetails.getDescription();
                    hasMinPrice = productDetails.hasMinPrice();
                    formattedMinPrice = productDetails.getFormattedMinPrice();
                    inWishList = productDetails.isInWishList();
                    attachmentInfo = productDetails.getAttachmentInfo();
                    tierPrices = productDetails.getTierPrices();
                    isNew = productDetails.isNew();
                    shortDescription = productDetails.getShortDescription();
                    discountPercentage = productDetails.getDiscountPercentage();
                    hasPrice = productDetails.hasPrice();
                    formattedFinalPrice = productDetails.getFormattedFinalPrice();
                    formattedPrice = productDetails.getFormattedPrice();
                    formattedMaxPrice = productDetails.getFormattedMaxPrice();
                    arEnabled = productDetails.isArEnabled(getRoot().getContext());
                    rating = productDetails.getRating();
                    hasGroupedPrice = productDetails.hasGroupedPrice();
                    hasSpecialPrice = productDetails.hasSpecialPrice();
                    availability = productDetails.getAvailability();
                } else {
                    arEnabled = false;
                    groupedPrice = null;
                    hasMaxPrice = false;
                    available = false;
                    showPriceDropAlert = false;
                    reviewCount = 0;
                    description = null;
                    hasMinPrice = false;
                    formattedMinPrice = null;
                    inWishList = false;
                    attachmentInfo = null;
                    tierPrices = null;
                    isNew = false;
                    shortDescription = null;
                    discountPercentage = null;
                    hasPrice = false;
                    formattedFinalPrice = null;
                    formattedPrice = null;
                    formattedMaxPrice = null;
                    hasGroupedPrice = false;
                    hasSpecialPrice = false;
                    availability = null;
                    rating = null;
                }
                // Each pair of bits records which branch a boolean took; some of them are tested
                // further down to decide whether a value is computed at all, e.g. 0x200000 here
                // allows hasMinMaxRange to be read.
                if (modelDirty != 0L) {
                    if (hasMaxPrice) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    dirtyFlags |= available ? 140737488355328L : 70368744177664L;
                }
                long alertDirty = dirtyFlags & 0x21L;
                if (alertDirty != 0L) {
                    dirtyFlags2 |= showPriceDropAlert ? 128L : 64L;
                }
                if (alertDirty != 0L) {
                    dirtyFlags2 |= hasMinPrice ? 134217728L : 67108864L;
                }
                if (alertDirty != 0L) {
                    dirtyFlags2 |= isNew ? 2147483648L : 1073741824L;
                }
                if (alertDirty != 0L) {
                    dirtyFlags |= hasPrice ? 8192L : 4096L;
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    dirtyFlags |= arEnabled ? 536870912L : 268435456L;
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    if (hasGroupedPrice) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    dirtyFlags |= hasSpecialPrice ? 549755813888L : 274877906944L;
                }
                // Both ints are kept because later steps force some values off from
                // productDetailsNotNull and others on from productDetailsNull.
                if (productDetails != null) {
                    productDetailsNotNull = 1;
                } else {
                    productDetailsNotNull = 0;
                }
                if (productDetails == null) {
                    productDetailsNull = 1;
                } else {
                    productDetailsNull = 0;
                }
                // With a model, these bits allow the later reads of short description, related
                // products, upsell products, any options, description and additional information;
                // without one those reads are skipped and the values stay false or 0.
                if ((dirtyFlags & 0x21L) != 0L) {
                    if (productDetailsNotNull != 0) {
                        dirtyFlags = dirtyFlags | 0x20000L | 0x20000000000000L | 0x2000000000000000L | 0x8000000000000000L;
                        dirtyFlags2 = dirtyFlags2 | 0x20000L | 0x200000L | 0x2000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x10000000000000L | 0x1000000000000000L | 0x4000000000000000L;
                        dirtyFlags2 = dirtyFlags2 | 0x10000L | 0x100000L | 0x1000000L;
                    }
                }
                // With a model, these bits allow the later reads of the image gallery, the product
                // type and availability; with a null model those results are forced further down
                // to single image, grouped and unavailable.
                if ((dirtyFlags & 0x21L) != 0L) {
                    if (productDetailsNull != 0) {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x200000000000000L;
                        dirtyFlags2 = dirtyFlags2 | 0x200L | 0x2000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x100000000000000L;
                        dirtyFlags2 = dirtyFlags2 | 0x100L | 0x1000000000L;
                    }
                }
                notAvailable = !available;
                // Available products use the primary text colour, any other the out-of-stock
                // colour.
                availabilityColor = available ? ViewDataBinding.getColorFromResource(mAvailabilityText, R.color.text_color_primary)
                        : ViewDataBinding.getColorFromResource(mAvailabilityText, R.color.out_of_stock_color);
                priceDropAlertVisibility = showPriceDropAlert ? 0 : 8;
                // Both review count labels format the same x_reviews string with the count, e.g.
                // 12 reviews formats 12 into it.
                headerReviewsText = mReviewsCountText.getResources()
                        .getString(R.string.x_reviews, Integer.valueOf(reviewCount));
                summaryReviewsText = mReviewCountAltText.getResources()
                        .getString(R.string.x_reviews, Integer.valueOf(reviewCount));
                int fewReviews;
                // Fewer than four reviews hides mStockAlertButton, the view that opens the full
                // review list: 3 reviews hide it and 4 show it.
                if (reviewCount < 4) {
                    fewReviews = 1;
                } else {
                    fewReviews = 0;
                }
                // A count of zero hides mReviewsText and mReviewCountAltText here and, further
                // down, the reviews heading and layout.
                if (reviewCount != 0) {
                    hasReviews = 1;
                } else {
                    hasReviews = 0;
                }
                minPriceVisibility = hasMinPrice ? 0 : 8;
                if (tierPrices != null) {
                    tierPricesNotNull = 1;
                } else {
                    tierPricesNotNull = 0;
                }
                newLabelVisibility = isNew ? 0 : 8;
                // The discount text is formatted even without a special price; discountView is
                // then hidden through specialPriceVisibility.
                discountText = discountView.getResources().getString(R.string.x_off, discountPercentage);
                priceVisibility = hasPrice ? 0 : 8;
                arVisibility = arEnabled ? 0 : 8;
                groupedPriceVisibility = hasGroupedPrice ? 0 : 8;
                specialPriceVisibility = hasSpecialPrice ? 0 : 8;
                // detailsVisibility hides the price container, availability text, mDividerTwo and
                // the seller info layout only when there is no model.
                detailsVisibility = productDetailsNull != 0 ? 8 : 0;
                // The bit set for an unavailable product is what lets the back-in-stock flag be
                // read further down.
                if ((dirtyFlags & 0x21L) != 0L) {
                    if (notAvailable) {
                        dirtyFlags |= 0x80000000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000000L;
                    }
                }
                long reviewCountDirty = dirtyFlags & 0x21L;
                if (reviewCountDirty != 0L) {
                    dirtyFlags2 |= fewReviews != 0 ? 8589934592L : 4294967296L;
                }
                if (reviewCountDirty != 0L) {
                    dirtyFlags |= hasReviews != 0 ? 2199023255552L : 1099511627776L;
                }
                // The bit set for a non-null tier price list is what lets the tier price size
                // check run further down.
                long tierPricesDirty = dirtyFlags & 0x21L;
                if (tierPricesDirty != 0L) {
                    if (tierPricesNotNull != 0) {
                        dirtyFlags2 |= 0x800000L;
                    } else {
                        dirtyFlags2 |= 0x400000L;
                    }
                }
                if (attachmentInfo != null) {
                    attachmentsList = attachmentInfo.getAttachmentsList();
                } else {
                    attachmentsList = null;
                }
                // Only the exact string "0" hides the rating; a null rating keeps both rating
                // views visible with no text.
                boolean ratingIsZero;
                if (rating != null) {
                    ratingIsZero = rating.equals("0");
                } else {
                    ratingIsZero = false;
                }
                if (tierPricesDirty != 0L) {
                    dirtyFlags |= ratingIsZero ? 34359738368L : 17179869184L;
                }
                allReviewsVisibility = fewReviews != 0 ? 8 : 0;
                reviewsVisibility = hasReviews != 0 ? 0 : 8;
                if (attachmentsList != null) {
                    attachmentsNotNull = 1;
                } else {
                    attachmentsNotNull = 0;
                }
                ratingVisibility = ratingIsZero ? 8 : 0;
                // The bit set for a non-null attachment list is what lets the attachment count
                // check run further down.
                if ((dirtyFlags & 0x21L) != 0L) {
                    dirtyFlags |= attachmentsNotNull != 0 ? 2251799813685248L : 1125899906842624L;
                }
                // A null attachment list counts as not empty here, so attachmentListLayout stays
                // visible, while attachmentsLayout and its heading are hidden through
                // hasAttachments.
                boolean attachmentsEmpty;
                if (attachmentsList != null) {
                    attachmentsEmpty = attachmentsList.isEmpty();
                } else {
                    attachmentsEmpty = false;
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    long emptyFlag;
                    if (attachmentsEmpty) {
                        dirtyFlags |= 0x2000000000L;
                        emptyFlag = 8192L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                        emptyFlag = 4096L;
                    }
                    dirtyFlags2 |= emptyFlag;
                }
                // An empty list shows mPriceText and hides attachmentListLayout; a non-empty list
                // does the opposite.
                noAttachmentsVisibility = attachmentsEmpty ? 0 : 8;
                attachmentListVisibility = attachmentsEmpty ? 8 : 0;
            } else {
                summaryReviewsText = null;
                priceDropAlertVisibility = 0;
                headerReviewsText = null;
                hasReviews = 0;
                groupedPriceVisibility = 0;
                allReviewsVisibility = 0;
                arVisibility = 0;
                attachmentsNotNull = 0;
                ratingVisibility = 0;
                reviewsVisibility = 0;
                minPriceVisibility = 0;
                productDetailsNotNull = 0;
                productDetailsNull = 0;
                tierPricesNotNull = 0;
                newLabelVisibility = 0;
                groupedPrice = null;
                hasMaxPrice = false;
                description = null;
                formattedMinPrice = null;
                inWishList = false;
                attachmentsList = null;
                tierPrices = null;
                shortDescription = null;
                specialPriceVisibility = 0;
                detailsVisibility = 0;
                formattedFinalPrice = null;
                formattedPrice = null;
                formattedMaxPrice = null;
                notAvailable = false;
                attachmentListVisibility = 0;
                noAttachmentsVisibility = 0;
                availability = null;
                discountText = null;
                availabilityColor = 0;
                priceVisibility = 0;
                rating = null;
            }
            // The quantity is read on every pass of this group, including the 0x10-only case,
            // because it feeds the quantity text.
            if (productDetails != null) {
                qty = productDetails.getQty();
            } else {
                qty = null;
            }
            // Only the exact string "1" selects the singular unit string; "01", "2" or null use
            // the plural one.
            if (qty != null) {
                qtyIsOne = qty.equals("1");
            } else {
                qtyIsOne = false;
            }
            // dirtyFlags2 0x800 or 0x400 selects which of the singular and plural quantity strings
            // is built below.
            if ((dirtyFlags & 0x31L) != 0L) {
                if (qtyIsOne) {
                    dirtyFlags2 |= 0x800L;
                } else {
                    dirtyFlags2 |= 0x400L;
                }
            }
        } else {
            detailsVisibility = 0;
            qty = null;
            availabilityColor = 0;
            description = null;
            headerReviewsText = null;
            availability = null;
            shortDescription = null;
            specialPriceVisibility = 0;
            hasReviews = 0;
            attachmentsNotNull = 0;
            priceVisibility = 0;
            productDetailsNotNull = 0;
            productDetailsNull = 0;
            tierPricesNotNull = 0;
            groupedPriceVisibility = 0;
            newLabelVisibility = 0;
            hasMaxPrice = false;
            allReviewsVisibility = 0;
            summaryReviewsText = null;
            reviewsVisibility = 0;
            qtyIsOne = false;
            ratingVisibility = 0;
            attachmentsList = null;
            tierPrices = null;
            noAttachmentsVisibility = 0;
            arVisibility = 0;
            notAvailable = false;
            inWishList = false;
            priceDropAlertVisibility = 0;
            attachmentListVisibility = 0;
            minPriceVisibility = 0;
            groupedPrice = null;
            formattedMinPrice = null;
            formattedFinalPrice = null;
            formattedPrice = null;
            formattedMaxPrice = null;
            discountText = null;
            rating = null;
        }
        // The tested bit is set only for an unavailable product, so the back-in-stock flag is read
        // only then and an available product keeps that button hidden.
        boolean showBackInStock = (dirtyFlags & 0x80000000000000L) != 0L && productDetails != null ? productDetails.getShowBackInStockAlert() : false;
        // The tested bit is set only for a non-null attachment list; a list with one or more
        // entries shows the attachments section.
        int hasAttachments = (dirtyFlags & 0x8000000000000L) != 0L && (attachmentsList != null ? attachmentsList.size() : 0) > 0 ? 1 : 0;
        String singleUnitText;
        // dirtyFlags2 0x800 means the quantity is "1", so the singular x_unit string is built with
        // it.
        if ((dirtyFlags2 & 0x800L) != 0L) {
            singleUnitText = mQuantityText.getResources().getString(R.string.x_unit, qty);
        } else {
            singleUnitText = null;
        }
        boolean hasDescription;
        // Read only with a model present; an empty description string hides the description
        // heading and layout.
        if ((dirtyFlags2 & 0x200000L) != 0L) {
            hasDescription = !(description != null ? description.isEmpty() : false);
        } else {
            hasDescription = false;
        }
        boolean hasAnyOptions;
        // Read only with a model present; the result shows or hides optionsLayout.
        if ((dirtyFlags & 0x8000000000000000L) != 0L && productDetails != null) {
            hasAnyOptions = productDetails.hasAnyOptions();
        } else {
            hasAnyOptions = false;
        }
        // Read only when the settings do not ignore the customer; showPrice is the negation of the
        // hide-price flag.
        boolean showPrice = (dirtyFlags & 0x200L) != 0L ? !AppSharedPref.getHidePriceData(getRoot().getContext()).getHidePrice() : false;
        int singleImage;
        if ((dirtyFlags2 & 0x100L) != 0L) {
            ArrayList<ImageGalleryData> imageGallery;
            if (productDetails != null) {
                imageGallery = productDetails.getImageGallery();
            } else {
                imageGallery = null;
            }
            int size;
            if (imageGallery != null) {
                size = imageGallery.size();
            } else {
                size = 0;
            }
            // Fewer than two gallery images hides the slider's tab layout: one image hides it, two
            // show it.
            if (size < 2) {
                singleImage = 1;
            } else {
                singleImage = 0;
            }
        } else {
            singleImage = 0;
        }
        boolean hasMinMaxRange;
        // Read only when hasMaxPrice is true; the model then decides whether maxPriceView and the
        // price separator show a range.
        if ((dirtyFlags & 0x200000L) != 0L && productDetails != null) {
            hasMinMaxRange = productDetails.hasMinMaxRange();
        } else {
            hasMinMaxRange = false;
        }
        boolean isGrouped;
        if ((dirtyFlags2 & 0x1000000000L) != 0L) {
            String typeId;
            if (productDetails != null) {
                typeId = productDetails.getTypeId();
            } else {
                typeId = null;
            }
            if (typeId != null) {
                // Only a type id of exactly "grouped" hides the quantity layout, quantity label
                // and mDividerThree.
                isGrouped = typeId.equals("grouped");
            } else {
                isGrouped = false;
            }
        } else {
            isGrouped = false;
        }
        int hasUpsell;
        if ((dirtyFlags & 0x2000000000000000L) != 0L) {
            ArrayList<ProductTileData> upsellProductList;
            if (productDetails != null) {
                upsellProductList = productDetails.getUpsellProductList();
            } else {
                upsellProductList = null;
            }
            // One or more upsell products shows upsellProductsRv and mWishCountText.
            if ((upsellProductList != null ? upsellProductList.size() : 0) > 0) {
                hasUpsell = 1;
            } else {
                hasUpsell = 0;
            }
        } else {
            hasUpsell = 0;
        }
        boolean notAvailableOrMissing;
        // Read only with a model present; a null model is treated as unavailable further down.
        if ((dirtyFlags & 0x100000000000000L) != 0L) {
            notAvailableOrMissing = !(productDetails != null ? productDetails.isAvailable() : false);
        } else {
            notAvailableOrMissing = false;
        }
        int hasTierPriceItems;
        // Tier prices show only when the list is non-null and has at least one entry; the result
        // drives tierPricesRv and mDividerOne.
        if ((dirtyFlags2 & 0x800000L) != 0L && (tierPrices != null ? tierPrices.size() : 0) > 0) {
            hasTierPriceItems = 1;
        } else {
            hasTierPriceItems = 0;
        }
        long reviewsDirty = dirtyFlags & 0x21L;
        int reviewsSectionVisibility;
        // The reviews heading and layout show only when a model is present and its review count is
        // not zero.
        if (reviewsDirty != 0L) {
            if (productDetailsNotNull == 0) {
                hasReviews = 0;
            }
            if (reviewsDirty != 0L) {
                if (hasReviews != 0) {
                    dirtyFlags2 |= 0x20L;
                } else {
                    dirtyFlags2 |= 0x10L;
                }
            }
            reviewsSectionVisibility = hasReviews != 0 ? 0 : 8;
        } else {
            reviewsSectionVisibility = 0;
        }
        boolean hasShortDescription;
        if ((dirtyFlags & 0x20000L) != 0L) {
            hasShortDescription = !(shortDescription != null ? shortDescription.isEmpty() : false);
        } else {
            hasShortDescription = false;
        }
        String unitsText;
        if ((dirtyFlags2 & 0x400L) != 0L) {
            // dirtyFlags2 0x400 means the quantity is not "1", so the plural x_units string is
            // built with the raw quantity, e.g. "3".
            unitsText = mQuantityText.getResources().getString(R.string.x_units, qty);
        } else {
            unitsText = null;
        }
        int hasAdditionalInfo;
        if ((dirtyFlags2 & 0x2000000L) != 0L) {
            ArrayList<AdditionalInformationData> additionalInformation;
            if (productDetails != null) {
                additionalInformation = productDetails.getAdditionalInformation();
            } else {
                additionalInformation = null;
            }
            // Any non-empty additional information list shows the more-information heading and
            // layout.
            if ((additionalInformation != null ? additionalInformation.size() : 0) != 0) {
                hasAdditionalInfo = 1;
            } else {
                hasAdditionalInfo = 0;
            }
        } else {
            hasAdditionalInfo = 0;
        }
        int hasRelated;
        if ((0x20000000000000L & dirtyFlags) != 0L) {
            ArrayList<ProductTileData> relatedProductList;
            if (productDetails != null) {
                relatedProductList = productDetails.getRelatedProductList();
            } else {
                relatedProductList = null;
            }
            // One or more related products shows relatedProductsRv and mGroupedPriceText.
            if ((relatedProductList != null ? relatedProductList.size() : 0) > 0) {
                hasRelated = 1;
            } else {
                hasRelated = 0;
            }
        } else {
            hasRelated = 0;
        }
        long hidePriceDirty = dirtyFlags & 0x20L;
        int hidePriceButtonVisibility;
        // The hide-price button is hidden only when the customer is not ignored, prices are not
        // hidden and a customer is logged in; every other combination shows it, e.g. a logged-in
        // customer with the hide-price flag on still sees the button.
        if (hidePriceDirty != 0L) {
            boolean loggedIn;
            if (!notIgnoreCustomer ? false : showPrice) {
                loggedIn = AppSharedPref.isLoggedIn(getRoot().getContext());
            } else {
                loggedIn = false;
            }
            if (hidePriceDirty != 0L) {
                dirtyFlags |= loggedIn ? 576460752303423488L : 288230376151711744L;
            }
            if (loggedIn) {
                hidePriceButtonVisibility = 8;
            } else {
                hidePriceButtonVisibility = 0;
            }
        } else {
            hidePriceButtonVisibility = 0;
        }
        long visibilityDirty = dirtyFlags & 0x21L;
        int shortDescriptionVisibility;
        int backInStockVisibility;
        int optionsVisibility;
        int sliderDotsVisibility;
        int tierPricesVisibility;
        int descriptionVisibility;
        int quantityVisibility;
        int relatedVisibility;
        int upsellVisibility;
        int additionalInfoVisibility;
        int attachmentsVisibility;
        int priceRangeVisibility;
        // These overrides apply the null-model and null-list rules after the gated reads, so each
        // section ends up hidden when its source data is missing.
        if (visibilityDirty != 0L) {
            if (productDetailsNotNull == 0) {
                hasShortDescription = false;
            }
            // Without a max price no range is shown, whatever the model's range check returned.
            if (!hasMaxPrice) {
                hasMinMaxRange = false;
            }
            if (attachmentsNotNull == 0) {
                hasAttachments = 0;
            }
            if (productDetailsNotNull == 0) {
                hasRelated = 0;
            }
            // The back-in-stock flag counts only for an unavailable product.
            if (!notAvailable) {
                showBackInStock = false;
            }
            // A null model is treated as unavailable, which hides customOptionsLayout further
            // down.
            if (productDetailsNull != 0) {
                notAvailableOrMissing = true;
            }
            if (productDetailsNotNull == 0) {
                hasUpsell = 0;
            }
            if (productDetailsNotNull == 0) {
                hasAnyOptions = false;
            }
            // A null model counts as having a single image, which hides the slider's tab layout.
            if (productDetailsNull != 0) {
                singleImage = 1;
            }
            if (productDetailsNotNull == 0) {
                hasDescription = false;
            }
            if (tierPricesNotNull == 0) {
                hasTierPriceItems = 0;
            }
            if (productDetailsNotNull == 0) {
                hasAdditionalInfo = 0;
            }
            // A null model counts as grouped, which hides the quantity controls.
            if (productDetailsNull != 0) {
                isGrouped = true;
            }
            if (visibilityDirty != 0L) {
                dirtyFlags |= hasMinMaxRange ? 8796093022208L : 4398046511104L;
            }
            long relatedDirty = dirtyFlags & 0x21L;
            if (relatedDirty != 0L) {
                if (hasRelated != 0) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // The bit set for an available product is what lets the custom option list be read
            // further down.
            long availabilityDirty = dirtyFlags & 0x21L;
            if (availabilityDirty != 0L) {
                dirtyFlags |= notAvailableOrMissing ? 35184372088832L : 17592186044416L;
            }
            if ((dirtyFlags & 0x21L) != 0L) {
                dirtyFlags |= hasUpsell != 0 ? 128L : 64L;
            }
            if ((dirtyFlags & 0x21L) != 0L) {
                dirtyFlags |= hasAnyOptions ? 562949953421312L : 281474976710656L;
            }
            if ((dirtyFlags & 0x21L) != 0L) {
                dirtyFlags |= singleImage != 0 ? 8589934592L : 4294967296L;
            }
            long tierPriceDirty = dirtyFlags & 0x21L;
            if (tierPriceDirty != 0L) {
                dirtyFlags |= hasTierPriceItems != 0 ? 134217728L : 67108864L;
            }
            if ((dirtyFlags & 0x21L) != 0L) {
                dirtyFlags |= hasAdditionalInfo != 0 ? 524288L : 262144L;
            }
            if ((dirtyFlags & 0x21L) != 0L) {
                dirtyFlags |= isGrouped ? 2147483648L : 1073741824L;
            }
            // Each visibility is 0 when its flag holds and 8 otherwise, except
            // sliderDotsVisibility and quantityVisibility, which are inverted.
            shortDescriptionVisibility = hasShortDescription ? 0 : 8;
            priceRangeVisibility = hasMinMaxRange ? 0 : 8;
            attachmentsVisibility = hasAttachments != 0 ? 0 : 8;
            if (hasRelated != 0) {
                relatedVisibility = 0;
            } else {
                relatedVisibility = 8;
            }
            backInStockVisibility = showBackInStock ? 0 : 8;
            optionsVisibility = hasAnyOptions ? 0 : 8;
            sliderDotsVisibility = singleImage != 0 ? 8 : 0;
            tierPricesVisibility = hasTierPriceItems != 0 ? 0 : 8;
            additionalInfoVisibility = hasAdditionalInfo != 0 ? 0 : 8;
            descriptionVisibility = hasDescription ? 0 : 8;
            // quantityVisibility applies to quantityLayout, quantityLabel and mDividerThree
            // together.
            quantityVisibility = isGrouped ? 8 : 0;
            upsellVisibility = hasUpsell != 0 ? 0 : 8;
        } else {
            quantityVisibility = 0;
            descriptionVisibility = 0;
            relatedVisibility = 0;
            shortDescriptionVisibility = 0;
            tierPricesVisibility = 0;
            additionalInfoVisibility = 0;
            upsellVisibility = 0;
            notAvailableOrMissing = false;
            sliderDotsVisibility = 0;
            priceRangeVisibility = 0;
            optionsVisibility = 0;
            attachmentsVisibility = 0;
            backInStockVisibility = 0;
        }
        // Picks the plural string unless the quantity is "1", e.g. "3" gives the x_units text and
        // "1" the x_unit text; it is null outside the 0x31 group.
        String quantityText = (dirtyFlags & 0x31L) != 0L ? !qtyIsOne ? unitsText : singleUnitText : null;
        int noCustomOptions;
        // The custom option list is read only for an available product; an empty or null list
        // counts as none.
        if ((dirtyFlags & 0x100000000000L) != 0L) {
            ArrayList<ProductCustomOption> customOptions;
            if (productDetails != null) {
                customOptions = productDetails.getCustomOptions();
            } else {
                customOptions = null;
            }
            if ((customOptions != null ? customOptions.size() : 0) == 0) {
                noCustomOptions = 1;
            } else {
                noCustomOptions = 0;
            }
        } else {
            noCustomOptions = 0;
        }
        long customOptionsDirty = dirtyFlags & 0x21L;
        int customOptionsVisibility;
        if (customOptionsDirty != 0L) {
            // An unavailable or missing product hides customOptionsLayout whatever its options; an
            // available product with two custom options shows it.
            if (notAvailableOrMissing) {
                noCustomOptions = 1;
            }
            if (customOptionsDirty != 0L) {
                if (noCustomOptions != 0) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if (noCustomOptions != 0) {
                customOptionsVisibility = 8;
            } else {
                customOptionsVisibility = 0;
            }
        } else {
            customOptionsVisibility = 0;
        }
        // Runs on the first pass and after invalidateAll: attaches every click listener and sets
        // the hide-price and request button texts, the theming and the image width. Setters never
        // set 0x20, so none of this is repeated when only the model changes.
        if ((dirtyFlags & 0x20L) != 0L) {
            // hidePriceButton runs the login dialog of case 2, and its text and visibility come
            // from the hide-price settings read above.
            hidePriceButton.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setText(hidePriceButton, hidePriceButtonText);
            hidePriceButton.setVisibility(hidePriceButtonVisibility);
            descriptionHeading.setOnClickListener(mCallback18);
            floatingAddToCartButton.setOnClickListener(mCallback24);
            BindingAdapterUtils.setAppThem(floatingAddToCartButton, 8);
            floatingBuyNowButton.setOnClickListener(mCallback25);
            BindingAdapterUtils.setAppThem(floatingBuyNowButton, 0);
            floatingRequestButton.setOnClickListener(mCallback26);
            // Both request buttons show the add-to-cart text from the hide-price settings and run
            // requestAddToCart when clicked.
            TextViewBindingAdapter.setText(floatingRequestButton, addToCartButtonText);
            BindingAdapterUtils.setAppThem(floatingRequestButton, 0);
            wishListLayout.setOnClickListener(mCallback7);
            mReviewsCountText.setOnClickListener(mCallback3);
            mPriceDropLink.setOnClickListener(mCallback4);
            BindingAdapterUtils.setAppThem(mTitleText, 12);
            BindingAdapterUtils.setAppThem(mDescriptionLabel, 12);
            // mBuyCard runs the camera flow of case 1, and mWishListRow shares the product through
            // case 9.
            mBuyCard.setOnClickListener(mCallback1);
            mWishListRow.setOnClickListener(mCallback9);
            BindingAdapterUtils.setAppThem(mShareLabel, 12);
            mMoreInfoLabel.setOnClickListener(mCallback10);
            // mWishIcon and mCompareIcon are the quantity minus and plus controls (cases 11 and
            // 13), and each also gets a long-click listener.
            mWishIcon.setOnClickListener(mCallback11);
            mWishIcon.setOnLongClickListener(mLongCallback12);
            BindingAdapterUtils.setAppThem(mWishIcon, 9);
            mCompareIcon.setOnClickListener(mCallback13);
            mCompareIcon.setOnLongClickListener(mLongCallback14);
            BindingAdapterUtils.setAppThem(mCompareIcon, 9);
            // The view in slot 57 takes the quarter-screen width computed in the 0x20 group.
            BindingAdapterUtils.setLayoutWidth(mImageSlider, quarterScreenWidth);
            mSubscribeLabel.setOnClickListener(mCallback22);
            mStockAlertButton.setOnClickListener(mCallback23);
            moreInfoHeading.setOnClickListener(mCallback19);
            notifyPriceButton.setOnClickListener(mCallback5);
            BindingAdapterUtils.setAppThem(notifyPriceButton, 7);
            notifyStockButton.setOnClickListener(mCallback6);
            BindingAdapterUtils.setAppThem(notifyStockButton, 7);
            attachmentsHeading.setOnClickListener(mCallback20);
            compareLayout.setOnClickListener(mCallback8);
            reviewsHeading.setOnClickListener(mCallback21);
            staticAddToCartButton.setOnClickListener(mCallback15);
            BindingAdapterUtils.setAppThem(staticAddToCartButton, 8);
            staticBuyNowButton.setOnClickListener(mCallback16);
            BindingAdapterUtils.setAppThem(staticBuyNowButton, 0);
            staticRequestButton.setOnClickListener(mCallback17);
            TextViewBindingAdapter.setText(staticRequestButton, addToCartButtonText);
            BindingAdapterUtils.setAppThem(staticRequestButton, 0);
            // The wish-list animation view gets its tint once here; its in-list state is written
            // with the model below.
            BindingAdapterUtils.lottieTint(wishListAnimationView, 0);
        }
        // Writes every view that depends on the model; several views take the visibility of
        // another section, e.g. mPriceText follows the attachments-empty state and mBuyCard the AR
        // flag.
        if ((dirtyFlags & 0x21L) != 0L) {
            descriptionLayout.setVisibility(descriptionVisibility);
            descriptionHeading.setVisibility(descriptionVisibility);
            // descriptionWebView loads the full description and mDescriptionWebView the short one,
            // both through BindingAdapterUtils.setLoadData.
            BindingAdapterUtils.setLoadData(descriptionWebView, description);
            mPriceContainer.setVisibility(detailsVisibility);
            TextViewBindingAdapter.setText(mReviewsCountText, headerReviewsText);
            TextViewBindingAdapter.setText(mAvailabilityText, availability);
            mAvailabilityText.setTextColor(availabilityColor);
            mAvailabilityText.setVisibility(detailsVisibility);
            mShortDescriptionTitle.setVisibility(specialPriceVisibility);
            mDividerOne.setVisibility(tierPricesVisibility);
            mDividerTwo.setVisibility(detailsVisibility);
            mSellerInfoLayout.setVisibility(detailsVisibility);
            mBuyCard.setVisibility(arVisibility);
            mSpecsRow.setVisibility(shortDescriptionVisibility);
            BindingAdapterUtils.setLoadData(mDescriptionWebView, shortDescription);
            mDividerThree.setVisibility(quantityVisibility);
            mPriceText.setVisibility(noAttachmentsVisibility);
            TextViewBindingAdapter.setText(mRatingText, rating);
            mRatingText.setVisibility(ratingVisibility);
            mReviewsText.setVisibility(reviewsVisibility);
            TextViewBindingAdapter.setText(mReviewCountAltText, summaryReviewsText);
            mReviewCountAltText.setVisibility(reviewsVisibility);
            // mStockAlertButton uses allReviewsVisibility, so it appears only from four reviews
            // on.
            mStockAlertButton.setVisibility(allReviewsVisibility);
            mGroupedPriceText.setVisibility(relatedVisibility);
            mWishCountText.setVisibility(upsellVisibility);
            moreInfoLayout.setVisibility(additionalInfoVisibility);
            moreInfoHeading.setVisibility(additionalInfoVisibility);
            newLabel.setVisibility(newLabelVisibility);
            notifyPriceButton.setVisibility(priceDropAlertVisibility);
            notifyStockButton.setVisibility(backInStockVisibility);
            optionsLayout.setVisibility(optionsVisibility);
            attachmentsLayout.setVisibility(attachmentsVisibility);
            attachmentListLayout.setVisibility(attachmentListVisibility);
            attachmentsHeading.setVisibility(attachmentsVisibility);
            customOptionsLayout.setVisibility(customOptionsVisibility);
            TextViewBindingAdapter.setText(discountView, discountText);
            discountView.setVisibility(specialPriceVisibility);
            TextViewBindingAdapter.setText(groupedPriceView, groupedPrice);
            groupedPriceView.setVisibility(groupedPriceVisibility);
            TextViewBindingAdapter.setText(maxPriceView, formattedMaxPrice);
            maxPriceView.setVisibility(priceRangeVisibility);
            priceSeparatorView.setVisibility(priceRangeVisibility);
            TextViewBindingAdapter.setText(minPriceView, formattedMinPrice);
            minPriceView.setVisibility(minPriceVisibility);
            TextViewBindingAdapter.setText(finalPriceView, formattedFinalPrice);
            finalPriceView.setVisibility(priceVisibility);
            TextViewBindingAdapter.setText(ratingView, rating);
            ratingView.setVisibility(ratingVisibility);
            sliderTabLayout.setVisibility(sliderDotsVisibility);
            TextViewBindingAdapter.setText(regularPriceView, formattedPrice);
            regularPriceView.setVisibility(specialPriceVisibility);
            quantityLayout.setVisibility(quantityVisibility);
            quantityLabel.setVisibility(quantityVisibility);
            relatedProductsRv.setVisibility(relatedVisibility);
            // reviewsLayout and reviewsHeading use reviewsSectionVisibility, while mReviewsText
            // and mReviewCountAltText use reviewsVisibility; both are shown only for a non-zero
            // count.
            reviewsLayout.setVisibility(reviewsSectionVisibility);
            reviewsHeading.setVisibility(reviewsSectionVisibility);
            tierPricesRv.setVisibility(tierPricesVisibility);
            upsellProductsRv.setVisibility(upsellVisibility);
            // The wish-list animation reflects the model's wish-list membership, false when there
            // is no model.
            BindingAdapterUtils.setIsInWishList(wishListAnimationView, inWishList);
        }
        // This also runs for the 0x10-only case, so a quantity change updates this text without
        // touching the rest of the page.
        if ((dirtyFlags & 0x31L) != 0L) {
            TextViewBindingAdapter.setText(mQuantityText, quantityText);
        }
        // The product name and the progress bar each have their own group and change independently
        // of the model.
        if ((0x28L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mProductNameText, productName);
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            mProgressBar.setVisibility(progressBarVisibility);
        }
    }
}
