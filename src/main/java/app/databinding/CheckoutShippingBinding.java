package app.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.ui.handlers.CheckoutAddressFlow;
import com.google.android.material.card.MaterialCardView;
import com.lorvilia.mobikul.models.checkout.CheckoutAddressInfoResponseModel;
import com.lorvilia.mobikul.models.checkout.ShippingMethodsModel;

/**
 * The views of the checkout shipping step, with the flow handler, the address info and the
 * shipping methods as layout variables.
 */
public abstract class CheckoutShippingBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat paymentContainer;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final RadioGroup methodGroup;

    @NonNull
    public final LinearLayoutCompat summaryContainer;

    @NonNull
    public final RelativeLayout shippingContainer;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView subtotalText;

    @NonNull
    public final AppCompatTextView totalText;


    /**
     * All three variables stay null until their setters run.
     */
    @Nullable
    public CheckoutAddressFlow mCheckoutViewModel;

    @Nullable
    public CheckoutAddressInfoResponseModel mAddressInfo;

    @Nullable
    public ShippingMethodsModel mShippingMethods;

    /**
     * Two AppCompatTextView parameters and two LinearLayoutCompat parameters come in sequence.
     * Their order alone decides which text is the subtotal and which is the total, and which
     * container is payment and which is summary.
     */
    public CheckoutShippingBinding(Object bindingComponent, View root, int localFieldCount,
                                      AppCompatTextView subtotalText, AppCompatTextView totalText, RelativeLayout shippingContainer, LinearLayoutCompat paymentContainer,
                                      LinearLayoutCompat summaryContainer, MaterialCardView cardView, NestedScrollView scrollView, RadioGroup methodGroup) {
        super(bindingComponent, root, localFieldCount);
        this.subtotalText = subtotalText;
        this.totalText = totalText;
        this.shippingContainer = shippingContainer;
        this.paymentContainer = paymentContainer;
        this.summaryContainer = summaryContainer;
        this.cardView = cardView;
        this.scrollView = scrollView;
        this.methodGroup = methodGroup;
    }

    public abstract void setCheckoutViewModel(@Nullable CheckoutAddressFlow checkoutViewModel);

    public abstract void setAddressInfo(@Nullable CheckoutAddressInfoResponseModel addressInfo);

    public abstract void setShippingMethods(@Nullable ShippingMethodsModel shippingMethods);
}
