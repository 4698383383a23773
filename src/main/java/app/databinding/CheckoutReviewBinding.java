/*
 * Abstract view binding for the checkout review-and-payment screen. The constructor takes the
 * layout's views in a fixed positional order and keeps three recycler views, title, label, header
 * and total texts, four linear layouts, a scroll container, a payment radio group, a card and a
 * switch as final fields. Four variables, a switch-checked flag, a checkout presenter, the address
 * info and the reviews-and-payments response, each have an abstract setter for a subclass to
 * implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CheckoutReviewBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.recyclerview.widget.RecyclerView recyclerViewOne;
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    public final androidx.appcompat.widget.LinearLayoutCompat layoutOne;
    public final androidx.appcompat.widget.AppCompatTextView headerText;
    public final androidx.appcompat.widget.LinearLayoutCompat layoutTwo;
    public final androidx.appcompat.widget.LinearLayoutCompat layoutThree;
    public final androidx.appcompat.widget.LinearLayoutCompat layoutFour;
    public final androidx.core.widget.NestedScrollView scrollContainer;
    public final android.widget.RadioGroup paymentGroup;
    public final com.google.android.material.card.MaterialCardView cardView;
    public final androidx.recyclerview.widget.RecyclerView recyclerViewTwo;
    public final androidx.recyclerview.widget.RecyclerView recyclerViewThree;
    public final androidx.appcompat.widget.AppCompatTextView totalText;
    /**
     * Filled from the constructor's last parameter, switchButton, so code reaches the switch by
     * this field name.
     */
    public final androidx.appcompat.widget.SwitchCompat sameAsShippingSwitch;
    /**
     * These four variable fields have no m prefix, unlike the other bindings' variables.
     * isSwitchChecked is a primitive, so it starts false rather than null.
     */
    public boolean isSwitchChecked;
    public app.ui.handlers.CheckoutPresenter checkoutHandler;
    public com.lorvilia.mobikul.models.checkout.CheckoutAddressInfoResponseModel addressInfo;
    public com.lorvilia.mobikul.models.checkout.ReviewsAndPaymentsResponseModel reviewsAndPayments;

    /**
     * Arguments are matched by position. Swapping two views of the same type, such as the recycler
     * views or the text views, would compile but bind the wrong view.
     */
    public CheckoutReviewBinding(Object bindingComponent, View root, int localFieldCount,
                                    androidx.appcompat.widget.AppCompatTextView titleText, androidx.recyclerview.widget.RecyclerView recyclerViewOne, androidx.appcompat.widget.AppCompatTextView labelText, androidx.appcompat.widget.LinearLayoutCompat layoutOne, androidx.appcompat.widget.AppCompatTextView headerText, androidx.appcompat.widget.LinearLayoutCompat layoutTwo, androidx.appcompat.widget.LinearLayoutCompat layoutThree, androidx.appcompat.widget.LinearLayoutCompat layoutFour, androidx.core.widget.NestedScrollView scrollContainer, android.widget.RadioGroup paymentGroup, com.google.android.material.card.MaterialCardView cardView, androidx.appcompat.widget.LinearLayoutCompat breadcrumbLayout, androidx.recyclerview.widget.RecyclerView recyclerViewTwo, androidx.recyclerview.widget.RecyclerView recyclerViewThree, androidx.appcompat.widget.AppCompatTextView totalText, androidx.appcompat.widget.SwitchCompat switchButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.recyclerViewOne = recyclerViewOne;
        this.labelText = labelText;
        this.layoutOne = layoutOne;
        this.headerText = headerText;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.scrollContainer = scrollContainer;
        this.paymentGroup = paymentGroup;
        this.cardView = cardView;
        this.recyclerViewTwo = recyclerViewTwo;
        this.recyclerViewThree = recyclerViewThree;
        this.totalText = totalText;
        this.sameAsShippingSwitch = switchButton;
    }

    /**
     * Takes a primitive boolean, so unlike the boxed loader flags elsewhere, the value can never
     * be null.
     */
    public abstract void setSwitchChecked(boolean isSwitchChecked);

    public abstract void setCheckoutHandler(app.ui.handlers.CheckoutPresenter checkoutHandler);

    public abstract void setAddressInfo(com.lorvilia.mobikul.models.checkout.CheckoutAddressInfoResponseModel addressInfo);

    public abstract void setReviewsAndPayments(com.lorvilia.mobikul.models.checkout.ReviewsAndPaymentsResponseModel reviewsAndPayments);


}
