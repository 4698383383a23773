/*
 * Binds two checkout models, a presenter and a boolean flag to the views of a checkout review
 * layout. The setters and the observable models' change notifications set bits in mDirtyFlags and
 * request a rebind. executeBindings takes those bits, works out texts, drawables and visibilities
 * only for the groups whose masks match, and pushes them into the views. Two inverse listeners
 * copy the coupon text and the switch state back into the models. Seven ItemClickListener
 * instances send clicks to onItemClick by numeric id, which calls the presenter. The selected
 * billing/shipping address is re-registered as observable local field 2 each time it is read, so
 * its own changes also cause a rebind.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.kgpedidos.android.R;
import com.lorvilia.mobikul.activities.AddEditAddressActivity;
import com.lorvilia.mobikul.helpers.AppSharedPref;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.models.checkout.BillingShippingAddress;
import com.lorvilia.mobikul.models.checkout.CheckoutAddressInfoResponseModel;
import com.lorvilia.mobikul.models.checkout.GetAttributeResponseModel;
import com.lorvilia.mobikul.models.checkout.ReviewsAndPaymentsResponseModel;
import com.lorvilia.mobikul.models.user.AddInfoAttributesList;

import java.util.ArrayList;

import app.ui.handlers.CheckoutPresenter;
import app.ui.handlers.ScrollRunnable;
import app.ui.items.ItemClickListener;
import common.support.BindingViewHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Subclass of CheckoutReviewBinding that captures the bound views the parent does not hold. It
 * implements ItemClickCallback so every click listener it creates reports back to onItemClick with
 * its own id.
 */
public class CheckoutReviewBinding2 extends CheckoutReviewBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Maps six view ids to slots 29–34 of the array built by mapBindings. These views are found by
     * id, not by binding tag, and the private constructor passes those slots to the parent.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 of the bindings array, which is the layout root. Its tag is cleared like every other
     * view, and the root then stores the binding under R.id.dataBinding.
     */
    public final RelativeLayout mboundView0;
    /**
     * Shown only while reviewsAndPayments is non-null, through contentVisibility in
     * executeBindings.
     */
    public final LinearLayoutCompat mboundView1;
    /**
     * Receives the model's coupon code and writes edits back through couponCodeWatcher. It is
     * focusable only while that code is the empty string, so an applied code cannot be edited.
     */
    public final AppCompatEditText couponEditText;
    /**
     * Fires click id 5, which calls applyCoupon(code, false). It is VISIBLE only when the coupon
     * code is "".
     */
    public final AppCompatTextView couponApplyButton;
    /**
     * couponLabel and couponDivider share shippingHeaderVisibility. They are GONE only when the
     * shipping address and the shipping method are both empty strings.
     */
    public final AppCompatTextView couponLabel;
    public final View couponDivider;
    /**
     * Its visibility follows shippingAddressText (shippingAddressVisibility), not any subtotal
     * value.
     */
    public final AppCompatTextView subtotalLabel;
    public final AppCompatTextView shippingAddressText;
    public final AppCompatTextView shippingAddressLabel;
    /**
     * Shown as HTML through setLoadHtmlText. It shares shippingMethodVisibility with
     * shippingAddressLabel and sameAsShippingSwitch.
     */
    public final AppCompatTextView shippingMethodText;
    /**
     * GONE while isSwitchChecked is true, and VISIBLE otherwise.
     */
    public final AppCompatTextView priceDetailsToggleText;
    /**
     * Its visibility comes from attributesVisibility: VISIBLE only when the model's
     * additional-info attribute list is non-null and non-empty.
     */
    public final AppCompatTextView grandTotalLabel;
    public final AppCompatTextView cartTotalText;
    /**
     * Fires click id 7, which asks the presenter to validate and place the order.
     */
    public final AppCompatTextView editAddressButton;
    /**
     * Fires click id 1. It is hidden when the selected address has no value or when sameAsShipping
     * is true.
     */
    public final LinearLayoutCompat addressContainer;
    public final AppCompatTextView addressText;
    public final AppCompatImageView addressArrowIcon;
    public final View addressDivider;
    public final LinearLayoutCompat addressDetailsContainer;
    /**
     * Each mCallbackN wraps this binding with the id that onItemClick switches on, and the suffix
     * is not that id. mCallback5 is 4, mCallback13 is 5, mCallback9 is 1, mCallback11 is 3,
     * mCallback14 is 6, mCallback10 is 2 and mCallback12 is 7.
     */
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback13;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback14;
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback12;
    // Writes the coupon typed by the user back into the bound model.
    public InverseBindingListener couponCodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String couponCode = TextViewBindingAdapter.getTextString(CheckoutReviewBinding2.this.couponEditText);
            ReviewsAndPaymentsResponseModel model = CheckoutReviewBinding2.this.reviewsAndPayments;
            // With no reviews model the typed text is not kept anywhere. Clicks with ids 5 and 6
            // also do nothing until a model is set.
            boolean hasModel = model != null;
            if (hasModel) {
                model.setCouponCode(couponCode);
            }
        }
    };
    // Writes the switch state back into the bound address model.
    public InverseBindingListener sameAsShippingAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the switch at the moment the change fires.
            // CompoundButtonBindingAdapter.setListeners, attached on a full rebind, invokes this
            // listener on every checked change.
            boolean checked = CheckoutReviewBinding2.this.sameAsShippingSwitch.isChecked();
            CheckoutAddressInfoResponseModel model = CheckoutReviewBinding2.this.addressInfo;
            boolean hasModel = model != null;
            if (hasModel) {
                model.setSameAsShipping(checked);
            }
        }
    };
    // Bits mark which bound values still have to be applied; 0x100 means everything.
    public long mDirtyFlags = -1L;

    public CheckoutReviewBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a 35-slot array. Tagged bound views go into their
        // tag slots, and the six id-only views go into the slots given by sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, null, sViewsWithIds));
    }

    private CheckoutReviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 tells the parent how many observable local fields exist, ids 0–3, matching
        // updateRegistration and onFieldChange. The slot indexes cast here must match the layout's
        // tags, or a cast fails at inflation.
        super(bindingComponent, root, 4, (AppCompatTextView) bindings[9], (RecyclerView) bindings[34], (AppCompatTextView) bindings[8], (LinearLayoutCompat) bindings[11], (AppCompatTextView) bindings[10], (LinearLayoutCompat) bindings[24], (LinearLayoutCompat) bindings[23], (LinearLayoutCompat) bindings[21], (NestedScrollView) bindings[29], (RadioGroup) bindings[30], (MaterialCardView) bindings[26], (LinearLayoutCompat) bindings[32], (RecyclerView) bindings[33], (RecyclerView) bindings[31], (AppCompatTextView) bindings[14], (SwitchCompat) bindings[2]);
        // Once a view is captured, its binding tag, used only so mapBindings could find its slot,
        // is reset to null.
        this.titleText.setTag(null);
        this.labelText.setTag(null);
        this.layoutOne.setTag(null);
        this.headerText.setTag(null);
        this.layoutTwo.setTag(null);
        this.layoutThree.setTag(null);
        this.layoutFour.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.couponEditText = (AppCompatEditText) bindings[12];
        this.couponEditText.setTag(null);
        this.couponApplyButton = (AppCompatTextView) bindings[13];
        this.couponApplyButton.setTag(null);
        this.couponLabel = (AppCompatTextView) bindings[15];
        this.couponLabel.setTag(null);
        this.couponDivider = (View) bindings[16];
        this.couponDivider.setTag(null);
        this.subtotalLabel = (AppCompatTextView) bindings[17];
        this.subtotalLabel.setTag(null);
        this.shippingAddressText = (AppCompatTextView) bindings[18];
        this.shippingAddressText.setTag(null);
        this.shippingAddressLabel = (AppCompatTextView) bindings[19];
        this.shippingAddressLabel.setTag(null);
        this.shippingMethodText = (AppCompatTextView) bindings[20];
        this.shippingMethodText.setTag(null);
        this.priceDetailsToggleText = (AppCompatTextView) bindings[22];
        this.priceDetailsToggleText.setTag(null);
        this.grandTotalLabel = (AppCompatTextView) bindings[25];
        this.grandTotalLabel.setTag(null);
        this.cartTotalText = (AppCompatTextView) bindings[27];
        this.cartTotalText.setTag(null);
        this.editAddressButton = (AppCompatTextView) bindings[28];
        this.editAddressButton.setTag(null);
        this.addressContainer = (LinearLayoutCompat) bindings[3];
        this.addressContainer.setTag(null);
        this.addressText = (AppCompatTextView) bindings[4];
        this.addressText.setTag(null);
        this.addressArrowIcon = (AppCompatImageView) bindings[5];
        this.addressArrowIcon.setTag(null);
        this.addressDivider = (View) bindings[6];
        this.addressDivider.setTag(null);
        this.addressDetailsContainer = (LinearLayoutCompat) bindings[7];
        this.addressDetailsContainer.setTag(null);
        this.cardView.setTag(null);
        this.totalText.setTag(null);
        this.sameAsShippingSwitch.setTag(null);
        // Stores the binding on the root so that code holding only the root view can get it back.
        root.setTag(R.id.dataBinding, this);
        // The listeners are final and must exist before the first rebind attaches them, which is
        // why invalidateAll comes last in the constructor.
        this.mCallback5 = new ItemClickListener(this, 4);
        this.mCallback13 = new ItemClickListener(this, 5);
        this.mCallback9 = new ItemClickListener(this, 1);
        this.mCallback11 = new ItemClickListener(this, 3);
        this.mCallback14 = new ItemClickListener(this, 6);
        this.mCallback10 = new ItemClickListener(this, 2);
        this.mCallback12 = new ItemClickListener(this, 7);
        // Sets bit 0x100, so the first executeBindings applies every group, including listeners,
        // themes and the attribute-dependent layouts.
        this.invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x100 alone is part of every group's mask in
            // executeBindings.
            this.mDirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        switch(callbackId) {
            // Ids 1 (addressContainer) and 2 (labelText) both open the address fragment.
            case 1: {
                CheckoutPresenter presenter = this.checkoutHandler;
                if(presenter != null) {
                    presenter.openAddressFragment();
                }

                return;
            }
            case 2: {
                CheckoutPresenter presenter = this.checkoutHandler;
                if(presenter != null) {
                    presenter.openAddressFragment();
                }

                return;
            }
            case 3: {
                CheckoutPresenter presenter = this.checkoutHandler;
                if(presenter != null) {
                    // Id 3, from titleText, starts AddEditAddressActivity with the new-address
                    // data of the fragment binding's addressInfo under "addressData". checkNotNull
                    // throws a NullPointerException when that addressInfo is null. The result
                    // returns to the fragment under AddEditAddressActivity.requestCode.
                    Intent intent = new Intent(presenter.getMFragmentContext().getContext(), AddEditAddressActivity.class);
                    CheckoutAddressInfoResponseModel addressInfoModel = presenter.getMFragmentContext().getBinding().addressInfo;
                    Intrinsics.checkNotNull(addressInfoModel);
                    intent.putExtra("addressData", addressInfoModel.getNewAddressData());
                    presenter.getMFragmentContext().startActivityForResult(intent, AddEditAddressActivity.requestCode);
                }

                return;
            }
            case 4: {
                CheckoutPresenter presenter = this.checkoutHandler;
                if(presenter != null) {
                    // Id 4, from headerText, toggles the fragment binding's layoutOne between
                    // VISIBLE (0) and GONE (8) and swaps the end drawable between down and up
                    // arrows. Only expanding posts a ScrollRunnable 200 ms later on the main
                    // thread. executeBindings also sets this binding's layoutOne whenever bit
                    // 0x102 is dirty.
                    if(presenter.getMFragmentContext().getBinding().layoutOne.getVisibility() == 0) {
                        presenter.getMFragmentContext().getBinding().layoutOne.setVisibility(8);
                        presenter.getMFragmentContext().getBinding().headerText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(presenter.getMFragmentContext().requireContext(), R.drawable.ic_down_arrow_grey_wrapper), null);
                    }
                    else {
                        presenter.getMFragmentContext().getBinding().layoutOne.setVisibility(0);
                        presenter.getMFragmentContext().getBinding().headerText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(presenter.getMFragmentContext().requireContext(), R.drawable.ic_up_arrow_grey_wrapper), null);
                        new Handler(Looper.getMainLooper()).postDelayed(new ScrollRunnable(presenter), 200L);
                    }
                }

                return;
            }
            case 5: {
                CheckoutPresenter presenter = this.checkoutHandler;
                // Ids 5 (couponApplyButton) and 6 (totalText) pass the model's coupon code, kept
                // current by couponCodeWatcher, with false and true respectively. Both the
                // presenter and the model must be present.
                ReviewsAndPaymentsResponseModel model = this.reviewsAndPayments;
                if(presenter != null && model != null) {
                    presenter.applyCoupon(model.getCouponCode(), false);
                }

                return;
            }
            case 6: {
                CheckoutPresenter presenter = this.checkoutHandler;
                ReviewsAndPaymentsResponseModel model = this.reviewsAndPayments;
                if(presenter != null && model != null) {
                    presenter.applyCoupon(model.getCouponCode(), true);
                }

                return;
            }
            case 7: {
                CheckoutPresenter presenter = this.checkoutHandler;
                if(presenter != null) {
                    // Id 7 comes from editAddressButton.
                    presenter.validateAndPlaceOrder();
                }

                return;
            }
            default: {
                return;
            }
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are taken and cleared under the lock. A setter running during this pass
            // then sets fresh bits and schedules another pass instead of its change being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The bound fields are read once, and every group below works on these locals.
        ReviewsAndPaymentsResponseModel reviewsModel = this.reviewsAndPayments;
        CheckoutAddressInfoResponseModel addressInfoModel = this.addressInfo;
        boolean switchChecked = this.isSwitchChecked;
        // The large constants ORed into dirtyFlags throughout record which branch a test took.
        // Later tests such as 0x4000000, 0x8000, 0x800 and 0x80000000000000 read them back to
        // decide whether a second lookup or a forced value is needed.
        long rootFlags = dirtyFlags & 0x100L;
        if(rootFlags != 0L) {
            if(rootFlags != 0L) {
                // These three full-rebind lookups match the visibilities computed again for
                // layoutTwo, layoutThree and layoutFour further down.
                dirtyFlags |= AppSharedPref.getGetAttributeResponseData(this.getRoot().getContext()) != null ? 4194304L : 2097152L;
            }

            if((dirtyFlags & 0x100L) != 0L) {
                dirtyFlags |= BindingViewHelper.isLanguage(this.getRoot(), "ar") ? 4398046511104L : 2199023255552L;
            }

            if((0x100L & dirtyFlags) != 0L) {
                dirtyFlags |= AppSharedPref.getGetAttributeResponseData(this.getRoot().getContext()) == null ? 268435456L : 134217728L;
            }
        }

        // The reviews group runs when the model was replaced or reported a whole-object change
        // (bit 2), or on a full rebind.
        long reviewsFlags = dirtyFlags & 0x102L;
        long hasAttributesListFlag = 67108864L;
        String couponCode;
        String shippingMethod;
        ArrayList<AddInfoAttributesList> addInfoAttributesList;
        int hasAttributesList;
        boolean couponCodeEmpty;
        boolean shippingAddressEmpty;
        int couponCodeVisibility;
        int contentVisibility;
        String shippingAddress;
        String cartTotal;
        int couponApplyVisibility;
        boolean shippingMethodEmpty;
        int couponRemoveVisibility;
        int cardVisibility;
        int shippingAddressVisibility;
        int shippingMethodVisibility;
        if(reviewsFlags != 0L) {
            int hasReviews;
            if(reviewsModel != null) {
                hasReviews = 1;
            }
            else {
                hasReviews = 0;
            }

            int noReviews;
            if(reviewsModel == null) {
                noReviews = 1;
            }
            else {
                noReviews = 0;
            }

            if(reviewsFlags != 0L) {
                dirtyFlags |= hasReviews != 0 ? 70368744177664L : 35184372088832L;
            }

            if((dirtyFlags & 0x102L) != 0L) {
                dirtyFlags |= noReviews != 0 ? 16384L : 8192L;
            }

            // With a null model every string and the attribute list stay null. Null counts as not
            // empty, so the shipping views get VISIBLE.
            if(reviewsModel != null) {
                couponCode = reviewsModel.getCouponCode();
                shippingMethod = reviewsModel.getShippingMethod();
                shippingAddress = reviewsModel.getShippingAddress();
                cartTotal = reviewsModel.getCartTotal();
                addInfoAttributesList = reviewsModel.getAddInfoAttributesList();
            }
            else {
                addInfoAttributesList = null;
                couponCode = null;
                shippingMethod = null;
                shippingAddress = null;
                cartTotal = null;
            }

            // cardView is VISIBLE whenever a reviews model is set, while mboundView1 is GONE
            // without one.
            if(hasReviews != 0) {
                cardVisibility = 0;
            }
            else {
                cardVisibility = 8;
            }

            contentVisibility = noReviews != 0 ? 8 : 0;
            int noCouponCode;
            if(couponCode == null) {
                noCouponCode = 1;
            }
            else {
                noCouponCode = 0;
            }

            if(addInfoAttributesList != null) {
                hasAttributesList = 1;
            }
            else {
                hasAttributesList = 0;
            }

            if((dirtyFlags & 0x102L) != 0L) {
                dirtyFlags |= noCouponCode != 0 ? 281474976710656L : 140737488355328L;
            }

            if((dirtyFlags & 0x102L) != 0L) {
                // Bit 0x4000000 marks a non-null attribute list, and only then is its size checked
                // further down.
                dirtyFlags |= hasAttributesList == 0 ? 33554432L : hasAttributesListFlag;
            }

            // Null and "" give different results. A null code gives layoutOne GONE,
            // couponApplyButton GONE and totalText VISIBLE. An empty code gives layoutOne VISIBLE,
            // couponApplyButton VISIBLE, totalText GONE and an editable field.
            if(couponCode != null) {
                couponCodeEmpty = couponCode.isEmpty();
            }
            else {
                couponCodeEmpty = false;
            }

            if((dirtyFlags & 0x102L) != 0L) {
                long updatedFlags;
                long extraFlag;
                if(couponCodeEmpty) {
                    updatedFlags = dirtyFlags | 0x100000000L;
                    extraFlag = 288230376151711744L;
                }
                else {
                    updatedFlags = dirtyFlags | 0x80000000L;
                    extraFlag = 144115188075855872L;
                }

                dirtyFlags = updatedFlags | extraFlag;
            }

            if(shippingMethod != null) {
                shippingMethodEmpty = shippingMethod.isEmpty();
            }
            else {
                shippingMethodEmpty = false;
            }

            if((dirtyFlags & 0x102L) != 0L) {
                dirtyFlags |= shippingMethodEmpty ? 4503599627370496L : 2251799813685248L;
            }

            if(shippingAddress != null) {
                shippingAddressEmpty = shippingAddress.isEmpty();
            }
            else {
                shippingAddressEmpty = false;
            }

            if((0x102L & dirtyFlags) != 0L) {
                long updatedFlags;
                long extraFlag;
                if(shippingAddressEmpty) {
                    updatedFlags = dirtyFlags | 0x40000000L;
                    extraFlag = 17592186044416L;
                }
                else {
                    updatedFlags = dirtyFlags | 0x20000000L;
                    extraFlag = 8796093022208L;
                }

                dirtyFlags = updatedFlags | extraFlag;
            }

            // Example: a code "SAVE10" gives layoutOne VISIBLE, couponEditText not focusable,
            // couponApplyButton GONE and totalText VISIBLE.
            couponCodeVisibility = noCouponCode != 0 ? 8 : 0;
            if(couponCodeEmpty) {
                couponRemoveVisibility = 8;
            }
            else {
                couponRemoveVisibility = 0;
            }

            couponApplyVisibility = couponCodeEmpty ? 0 : 8;
            // Only an empty string hides a shipping row. A null method or address keeps it
            // VISIBLE.
            shippingMethodVisibility = shippingMethodEmpty ? 8 : 0;
            shippingAddressVisibility = shippingAddressEmpty ? 8 : 0;
        }
        else {
            // These defaults are never applied: every view setter that uses them is guarded by the
            // same 0x102 mask.
            addInfoAttributesList = null;
            couponCode = null;
            shippingMethod = null;
            hasAttributesList = 0;
            shippingMethodEmpty = false;
            shippingAddressEmpty = false;
            cardVisibility = 0;
            couponCodeVisibility = 0;
            couponCodeEmpty = false;
            couponRemoveVisibility = 0;
            shippingAddress = null;
            cartTotal = null;
            contentVisibility = 0;
            couponApplyVisibility = 0;
            shippingMethodVisibility = 0;
            shippingAddressVisibility = 0;
        }

        int noAddressInfo;
        Drawable newAddressDrawable;
        int addressListVisibility;
        String newAddressText;
        boolean noNewAddress;
        BillingShippingAddress selectedAddress;
        String selectedAddressValue;
        boolean sameAsShipping;
        int sameAsShippingVisibility;
        // The address group runs for a new addressInfo (8), its property 44 (0x80), a whole-object
        // change of the selected address (4), its property 61 (0x40), or a full rebind. Inner
        // blocks test narrower masks.
        if((dirtyFlags & 0x1CCL) != 0L) {
            if((dirtyFlags & 0x10CL) != 0L) {
                // safeUnbox turns a null Boolean into false, and a null addressInfo also gives
                // false.
                boolean hasNewAddress = ViewDataBinding.safeUnbox(addressInfoModel != null ? addressInfoModel.getHasNewAddress() : false);
                if((dirtyFlags & 0x108L) != 0L) {
                    long updatedFlags;
                    long extraFlag;
                    if(hasNewAddress) {
                        updatedFlags = dirtyFlags | 0x100000L;
                        extraFlag = 18014398509481984L;
                    }
                    else {
                        updatedFlags = dirtyFlags | 0x80000L;
                        extraFlag = 9007199254740992L;
                    }

                    dirtyFlags = updatedFlags | extraFlag;
                }

                // Only when addressInfo itself is dirty (0x108). hasNewAddress true gives
                // edit_address with ic_edit_wrapper, and false gives new_address with
                // ic_add_wrapper, both on titleText.
                if((dirtyFlags & 0x108L) != 0L) {
                    Resources resources = this.titleText.getResources();
                    int textId;
                    if(hasNewAddress) {
                        textId = R.string.edit_address;
                    }
                    else {
                        textId = R.string.new_address;
                    }

                    newAddressText = resources.getString(textId);
                    Context context = this.titleText.getContext();
                    int drawableId;
                    if(hasNewAddress) {
                        drawableId = R.drawable.ic_edit_wrapper;
                    }
                    else {
                        drawableId = R.drawable.ic_add_wrapper;
                    }

                    newAddressDrawable = AppCompatResources.getDrawable(context, drawableId);
                }
                else {
                    newAddressText = null;
                    newAddressDrawable = null;
                }

                // Bit 0x8000, set when hasNewAddress is true, later triggers the check of whether
                // the selected address id is "new".
                noNewAddress = !hasNewAddress;
                if((dirtyFlags & 0x10CL) != 0L) {
                    if(noNewAddress) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            }
            else {
                newAddressText = null;
                newAddressDrawable = null;
                noNewAddress = false;
            }

            long sameAsShippingFlags = dirtyFlags & 0x188L;
            if(sameAsShippingFlags != 0L) {
                if(addressInfoModel != null) {
                    sameAsShipping = addressInfoModel.getSameAsShipping();
                }
                else {
                    sameAsShipping = false;
                }

                if(sameAsShippingFlags != 0L) {
                    if(sameAsShipping) {
                        dirtyFlags |= 0x400000000L;
                    }
                    else {
                        dirtyFlags |= 0x200000000L;
                    }
                }

                // sameAsShipping true hides addressDivider and addressDetailsContainer here, and
                // addressContainer further down.
                if(sameAsShipping) {
                    sameAsShippingVisibility = 8;
                }
                else {
                    sameAsShippingVisibility = 0;
                }
            }
            else {
                sameAsShipping = false;
                sameAsShippingVisibility = 0;
            }

            long addressListFlags = dirtyFlags & 0x108L;
            if(addressListFlags != 0L) {
                ArrayList<BillingShippingAddress> addressData;
                if(addressInfoModel != null) {
                    addressData = addressInfoModel.getAddressData();
                }
                else {
                    addressData = null;
                }

                int hasAddresses;
                // Example: a list of three addresses makes labelText VISIBLE; an empty or null
                // list makes it GONE.
                if((addressData != null ? addressData.size() : 0) > 0) {
                    hasAddresses = 1;
                }
                else {
                    hasAddresses = 0;
                }

                if(addressListFlags != 0L) {
                    dirtyFlags |= hasAddresses != 0 ? 16777216L : 8388608L;
                }

                if(hasAddresses == 0) {
                    addressListVisibility = 8;
                }
                else {
                    addressListVisibility = 0;
                }
            }
            else {
                addressListVisibility = 0;
            }

            if((dirtyFlags & 0x14CL) != 0L) {
                // Each read re-registers the selected address as local field 2, so its own
                // notifications set bit 4 or 0x40. When it is null, updateRegistration drops the
                // previous observation.
                selectedAddress = addressInfoModel != null ? addressInfoModel.getSelectedAddressData() : null;
                this.updateRegistration(2, selectedAddress);
                if(selectedAddress != null) {
                    selectedAddressValue = selectedAddress.getValue();
                }
                else {
                    selectedAddressValue = null;
                }
            }
            else {
                selectedAddress = null;
                selectedAddressValue = null;
            }

            if(addressInfoModel == null) {
                noAddressInfo = 1;
            }
            else {
                noAddressInfo = 0;
            }

            // Bit 0x800000000 (addressInfo present) or 0x1000000000 (absent) steers the
            // selected-address checks below.
            if((dirtyFlags & 0x1CCL) != 0L) {
                if(noAddressInfo != 0) {
                    dirtyFlags |= 0x1000000000L;
                }
                else {
                    dirtyFlags |= 0x800000000L;
                }
            }
        }
        else {
            noNewAddress = false;
            sameAsShipping = false;
            noAddressInfo = 0;
            sameAsShippingVisibility = 0;
            selectedAddressValue = null;
            addressListVisibility = 0;
            newAddressText = null;
            newAddressDrawable = null;
            selectedAddress = null;
        }

        long switchFlags = dirtyFlags & 0x120L;
        int priceDetailsVisibility;
        if(switchFlags != 0L) {
            if(switchFlags != 0L) {
                // isSwitchChecked true hides priceDetailsToggleText.
                dirtyFlags |= switchChecked ? 1024L : 512L;
            }

            if(switchChecked) {
                priceDetailsVisibility = 8;
            }
            else {
                priceDetailsVisibility = 0;
            }
        }
        else {
            priceDetailsVisibility = 0;
        }

        long shippingHeaderFlags = dirtyFlags & 0x102L;
        int shippingHeaderVisibility;
        if(shippingHeaderFlags != 0L) {
            // From here on this holds "address and method both empty".
            if(!shippingAddressEmpty) {
                shippingMethodEmpty = false;
            }

            if(shippingHeaderFlags != 0L) {
                dirtyFlags |= shippingMethodEmpty ? 1125899906842624L : 562949953421312L;
            }

            // Example: address "" with method "" hides couponLabel and couponDivider. Address ""
            // with a non-empty method keeps them VISIBLE.
            shippingHeaderVisibility = shippingMethodEmpty ? 8 : 0;
        }
        else {
            shippingHeaderVisibility = 0;
        }

        int hasAttributes;
        // Example: a two-entry attribute list gives hasAttributes 1 and grandTotalLabel VISIBLE.
        // An empty or null list gives 0 and GONE.
        if((dirtyFlags & 0x4000000L) != 0L && (addInfoAttributesList != null ? addInfoAttributesList.size() : 0) > 0) {
            hasAttributes = 1;
        }
        else {
            hasAttributes = 0;
        }

        boolean newAddressSelected;
        int noSelectedAddress;
        if((dirtyFlags & 0x800008000L) != 0L) {
            // Runs when addressInfo exists or hasNewAddress is true. It re-reads the selected
            // address because the earlier read happens only under mask 0x14C, which a change of
            // property 44 alone does not match.
            selectedAddress = addressInfoModel != null ? addressInfoModel.getSelectedAddressData() : selectedAddress;
            this.updateRegistration(2, selectedAddress);
            // Marks the case where addressInfo exists but has no selected address. A null
            // addressInfo is added to this case further down.
            if((dirtyFlags & 0x800000000L) != 0L && selectedAddress == null) {
                noSelectedAddress = 1;
            }
            else {
                noSelectedAddress = 0;
            }

            String addressId;
            // A null id gives false. Otherwise only the exact string "new" counts.
            if((dirtyFlags & 0x8000L) != 0L && (addressId = selectedAddress != null ? selectedAddress.getId() : null) != null) {
                newAddressSelected = addressId.equals("new");
            }
            else {
                newAddressSelected = false;
            }
        }
        else {
            newAddressSelected = false;
            noSelectedAddress = 0;
        }

        long newAddressFlags = dirtyFlags & 0x10CL;
        int newAddressVisibility;
        if(newAddressFlags != 0L) {
            // Example: hasNewAddress false gives titleText VISIBLE. hasNewAddress true with
            // selected id "new" gives VISIBLE, and with any other id gives GONE.
            if(noNewAddress) {
                newAddressSelected = true;
            }

            if(newAddressFlags != 0L) {
                dirtyFlags |= newAddressSelected ? 274877906944L : 137438953472L;
            }

            if(!newAddressSelected) {
                newAddressVisibility = 8;
            }
            else {
                newAddressVisibility = 0;
            }
        }
        else {
            newAddressVisibility = 0;
        }

        long attributesFlags = dirtyFlags & 0x102L;
        int attributesVisibility;
        if(attributesFlags != 0L) {
            if(hasAttributesList == 0) {
                hasAttributes = 0;
            }

            if(attributesFlags != 0L) {
                dirtyFlags |= hasAttributes != 0 ? 1099511627776L : 549755813888L;
            }

            if(hasAttributes == 0) {
                attributesVisibility = 8;
            }
            else {
                attributesVisibility = 0;
            }
        }
        else {
            attributesVisibility = 0;
        }

        long selectedAddressFlags = dirtyFlags & 0x1CCL;
        if(selectedAddressFlags != 0L) {
            // A null addressInfo also counts as having no selected address.
            if(noAddressInfo != 0) {
                noSelectedAddress = 1;
            }

            if(selectedAddressFlags != 0L) {
                if(noSelectedAddress != 0) {
                    dirtyFlags |= 0x100000000000000L;
                }
                else {
                    dirtyFlags |= 0x80000000000000L;
                }
            }
        }
        else {
            noSelectedAddress = 0;
        }

        boolean addressValueEmpty;
        if((dirtyFlags & 0x80000000000000L) != 0L) {
            // Only when a selected address exists (0x80000000000000) is its value read again and
            // tested against the empty string.
            BillingShippingAddress currentAddress = addressInfoModel != null ? addressInfoModel.getSelectedAddressData() : selectedAddress;
            this.updateRegistration(2, currentAddress);
            if(currentAddress != null) {
                selectedAddressValue = currentAddress.getValue();
            }

            if(selectedAddressValue != null) {
                addressValueEmpty = selectedAddressValue.isEmpty();
            }
            else {
                addressValueEmpty = false;
            }
        }
        else {
            addressValueEmpty = false;
        }

        long addressValueFlags = dirtyFlags & 0x1CCL;
        if(addressValueFlags != 0L) {
            // With no selected address the value counts as empty, which hides addressContainer.
            if(noSelectedAddress != 0) {
                addressValueEmpty = true;
            }

            if(addressValueFlags != 0L) {
                if(addressValueEmpty) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        else {
            addressValueEmpty = false;
        }

        if((dirtyFlags & 0x800L) != 0L) {
            // Bit 0x800 marks a non-empty value. sameAsShipping is read again here because, when
            // only the selected address changed (4 or 0x40), the earlier read under 0x188 was
            // skipped and left it false.
            if(addressInfoModel != null) {
                sameAsShipping = addressInfoModel.getSameAsShipping();
            }

            if((dirtyFlags & 0x188L) != 0L) {
                if(sameAsShipping) {
                    dirtyFlags |= 0x400000000L;
                }
                else {
                    dirtyFlags |= 0x200000000L;
                }
            }
        }

        long addressContainerFlags = dirtyFlags & 0x1CCL;
        int addressContainerVisibility;
        if(addressContainerFlags != 0L) {
            boolean hideAddress;
            // Example: a value "" or no selection gives GONE. A non-empty value with
            // sameAsShipping false gives VISIBLE, and with sameAsShipping true gives GONE.
            if(addressValueEmpty) {
                hideAddress = true;
            }
            else {
                hideAddress = sameAsShipping;
            }

            if(addressContainerFlags != 0L) {
                dirtyFlags |= hideAddress ? 262144L : 131072L;
            }

            if(hideAddress) {
                addressContainerVisibility = 8;
            }
            else {
                addressContainerVisibility = 0;
            }
        }
        else {
            addressContainerVisibility = 0;
        }

        if((dirtyFlags & 0x108L) != 0L) {
            TextViewBindingAdapter.setDrawableStart(this.titleText, newAddressDrawable);
            TextViewBindingAdapter.setText(this.titleText, newAddressText);
            // labelText's visibility depends only on whether the address list has entries.
            this.labelText.setVisibility(addressListVisibility);
        }

        // This work runs only on a full rebind: listeners, themes, the attribute-dependent layouts
        // and the arrow icon. None of it depends on the bound variables.
        if((0x100L & dirtyFlags) != 0L) {
            this.titleText.setOnClickListener(this.mCallback11);
            BindingAdapterUtils.setAppThem(this.titleText, 12);
            this.labelText.setOnClickListener(this.mCallback10);
            BindingAdapterUtils.setAppThem(this.labelText, 12);
            this.headerText.setOnClickListener(this.mCallback5);
            // All three layouts are VISIBLE only when AppSharedPref holds attribute response data.
            // That data is read only here, so a later change to it shows only after invalidateAll.
            this.layoutTwo.setVisibility((AppSharedPref.getGetAttributeResponseData(this.getRoot().getContext()) == null ? 8 : 0));
            this.layoutThree.setVisibility((AppSharedPref.getGetAttributeResponseData(this.getRoot().getContext()) == null ? 8 : 0));
            this.layoutFour.setVisibility((AppSharedPref.getGetAttributeResponseData(this.getRoot().getContext()) != null ? 0 : 8));
            // Only the after-change hook is attached. couponCodeWatcher copies the text into the
            // reviews model after every edit.
            TextViewBindingAdapter.setTextWatcher(this.couponEditText, null, null, null, this.couponCodeWatcher);
            this.couponApplyButton.setOnClickListener(this.mCallback13);
            BindingAdapterUtils.setAppThem(this.couponApplyButton, 0);
            this.editAddressButton.setOnClickListener(this.mCallback12);
            this.addressContainer.setOnClickListener(this.mCallback9);
            AppCompatImageView arrowIcon = this.addressArrowIcon;
            Context arrowContext;
            int arrowDrawableId;
            // The arrow points left when BindingViewHelper.isLanguage reports "ar", right otherwise.
            if(BindingViewHelper.isLanguage(this.getRoot(), "ar")) {
                arrowContext = this.addressArrowIcon.getContext();
                arrowDrawableId = R.drawable.ic_left_arrow_grey;
            }
            else {
                arrowContext = this.addressArrowIcon.getContext();
                arrowDrawableId = R.drawable.ic_right_arrow_grey;
            }

            BindingAdapterUtils.setSrcCompat(arrowIcon, AppCompatResources.getDrawable(arrowContext, arrowDrawableId));
            this.totalText.setOnClickListener(this.mCallback14);
            BindingAdapterUtils.setAppThem(this.totalText, 0);
            // Only the attribute-change listener is passed, so sameAsShippingAttrChanged receives
            // each checked change.
            CompoundButtonBindingAdapter.setListeners(this.sameAsShippingSwitch, null, this.sameAsShippingAttrChanged);
        }

        if((dirtyFlags & 0x10CL) != 0L) {
            this.titleText.setVisibility(newAddressVisibility);
        }

        // These visibilities follow the computed values rather than the view names.
        // sameAsShippingSwitch uses shippingMethodVisibility, grandTotalLabel uses
        // attributesVisibility, and totalText uses couponRemoveVisibility.
        if((0x102L & dirtyFlags) != 0L) {
            this.layoutOne.setVisibility(couponCodeVisibility);
            this.mboundView1.setVisibility(contentVisibility);
            this.couponEditText.setFocusable(couponCodeEmpty);
            this.couponEditText.setFocusableInTouchMode(couponCodeEmpty);
            TextViewBindingAdapter.setText(this.couponEditText, couponCode);
            this.couponApplyButton.setVisibility(couponApplyVisibility);
            this.couponLabel.setVisibility(shippingHeaderVisibility);
            this.couponDivider.setVisibility(shippingHeaderVisibility);
            this.subtotalLabel.setVisibility(shippingAddressVisibility);
            this.shippingAddressText.setVisibility(shippingAddressVisibility);
            BindingAdapterUtils.setLoadHtmlText(this.shippingAddressText, shippingAddress);
            this.shippingAddressLabel.setVisibility(shippingMethodVisibility);
            this.shippingMethodText.setVisibility(shippingMethodVisibility);
            BindingAdapterUtils.setLoadHtmlText(this.shippingMethodText, shippingMethod);
            this.grandTotalLabel.setVisibility(attributesVisibility);
            TextViewBindingAdapter.setText(this.cartTotalText, cartTotal);
            this.cardView.setVisibility(cardVisibility);
            this.totalText.setVisibility(couponRemoveVisibility);
            this.sameAsShippingSwitch.setVisibility(shippingMethodVisibility);
        }

        if((dirtyFlags & 0x120L) != 0L) {
            this.priceDetailsToggleText.setVisibility(priceDetailsVisibility);
        }

        if((dirtyFlags & 0x1CCL) != 0L) {
            this.addressContainer.setVisibility(addressContainerVisibility);
        }

        if((dirtyFlags & 0x14CL) != 0L) {
            // Shows the selected address value as HTML. A null value is passed through when there
            // is no selection.
            BindingAdapterUtils.setLoadHtmlText(this.addressText, selectedAddressValue);
        }

        if((dirtyFlags & 0x188L) != 0L) {
            this.addressDivider.setVisibility(sameAsShippingVisibility);
            this.addressDetailsContainer.setVisibility(sameAsShippingVisibility);
            // Pushes the model's sameAsShipping into the switch, whose inverse listener writes
            // changes back to the same model.
            CompoundButtonBindingAdapter.setChecked(this.sameAsShippingSwitch, sameAsShipping);
        }
    }

    @Override
    public void setAddressInfo(CheckoutAddressInfoResponseModel addressInfo) {
        // Registers addressInfo as observable local field 3 before storing it, so its
        // notifications reach onFieldChange. Bit 8 then marks the address group,
        // notifyPropertyChanged uses variable id 6, the same id as in setVariable, and
        // requestRebind schedules executeBindings.
        this.updateRegistration(3, addressInfo);
        this.addressInfo = addressInfo;
        synchronized(this) {
            this.mDirtyFlags |= 8;
        }

        this.notifyPropertyChanged(6);
        this.requestRebind();
    }

    @Override
    public void setCheckoutHandler(CheckoutPresenter checkoutHandler) {
        // The presenter is not registered as an observable. Its bit 0x10 is in no mask of
        // executeBindings, because clicks read the field directly.
        this.checkoutHandler = checkoutHandler;
        synchronized(this) {
            this.mDirtyFlags |= 0x10;
        }

        this.notifyPropertyChanged(17);
        this.requestRebind();
    }

    @Override
    public void setReviewsAndPayments(ReviewsAndPaymentsResponseModel reviewsAndPayments) {
        // Registered as local field 1. Its whole-object notifications set bit 2, the same bit this
        // setter sets.
        this.updateRegistration(1, reviewsAndPayments);
        this.reviewsAndPayments = reviewsAndPayments;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }

        this.notifyPropertyChanged(11);
        this.requestRebind();
    }

    @Override
    public void setSwitchChecked(boolean switchChecked) {
        // Bit 0x20 makes only priceDetailsToggleText's visibility update.
        this.isSwitchChecked = switchChecked;
        synchronized(this) {
            this.mDirtyFlags |= 0x20;
        }

        this.notifyPropertyChanged(28);
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // A value of the wrong type throws ClassCastException. For id 28 a null Boolean throws
            // a NullPointerException on unboxing. Unknown ids return false.
            case 6: setAddressInfo((CheckoutAddressInfoResponseModel) variable); return true;
            case 11: setReviewsAndPayments((ReviewsAndPaymentsResponseModel) variable); return true;
            case 17: setCheckoutHandler((CheckoutPresenter) variable); return true;
            case 28: setSwitchChecked((Boolean) variable); return true;
            default: return false;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole object changed, and returning true makes the framework request
        // a rebind. Local 0 maps to bit 1, which no mask tests. Local 1 maps to 2. Local 2 maps to
        // 4, or 0x40 for property 61. Local 3 maps to 8, or 0x80 for property 44. Any other
        // property returns false and is ignored.
        switch(localFieldId) {
            case 0: {
                GetAttributeResponseModel attributeModel = (GetAttributeResponseModel) object;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 1;
                    }

                    return true;
                }

                return false;
            }
            case 1: {
                ReviewsAndPaymentsResponseModel reviewsModel = (ReviewsAndPaymentsResponseModel) object;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 2;
                    }

                    return true;
                }

                return false;
            }
            case 2: {
                BillingShippingAddress address = (BillingShippingAddress) object;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 4;
                    }
                }
                else {
                    if(fieldId != 61) {
                        return false;
                    }

                    synchronized(this) {
                        this.mDirtyFlags |= 0x40;
                    }
                }

                return true;
            }
            case 3: {
                CheckoutAddressInfoResponseModel addressInfoModel = (CheckoutAddressInfoResponseModel) object;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 8;
                    }
                }
                else {
                    if(fieldId != 44) {
                        return false;
                    }

                    synchronized(this) {
                        this.mDirtyFlags |= 0x80;
                    }
                }

                return true;
            }
            default: {
                return false;
            }
        }
    }

    static {
        // Built once per class load, before any instance calls mapBindings with it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_scroller, 29);
        sViewsWithIds.put(R.id.payment_method_rg, 30);
        sViewsWithIds.put(R.id.products_review_rv, 31);
        sViewsWithIds.put(R.id.price_details, 32);
        sViewsWithIds.put(R.id.price_details_rv, 33);
        sViewsWithIds.put(R.id.additional_info_rv, 34);
    }

}
