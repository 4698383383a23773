/*
 * Declares the checkout shipping step binding. It keeps the views for the address card, the
 * address fields, the summary and the shipping-method radio group. Its variables are the flow
 * handler, the address data, the method list, the chosen method code and a scroll flag. The flow
 * handler is protected and read through getCheckoutViewModel, while the other variables are
 * public. Setters exist only for the handler, the address info and the methods, so shippingCode
 * and showShippingMethods are written directly on the fields.
 */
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

public abstract class CheckoutShippingBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat addressLayout;

    @NonNull
    public final MaterialCardView addressCardView;

    @NonNull
    public final RadioGroup shippingMethodRg;

    @NonNull
    public final LinearLayoutCompat summaryContainer;

    @NonNull
    public final RelativeLayout shippingContainer;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView subtotalText;

    @NonNull
    public final AppCompatTextView addEditAddBtn;


    /**
     * Protected, so outside code reads it only through getCheckoutViewModel and changes it only
     * through the abstract setter.
     */
    @Nullable
    protected CheckoutAddressFlow checkoutViewModel;

    @Nullable
    public CheckoutAddressInfoResponseModel addressInfo;

    /**
     * Public and nullable like addressInfo; stays null until a subclass's setter stores a value.
     */
    @Nullable
    public ShippingMethodsModel shippingMethods;

    /** The code of the shipping method tapped last. */
    @Nullable
    public String shippingCode;

    /** Whether the list has been scrolled past the top of the shipping-method fields. */
    @Nullable
    public Boolean showShippingMethods;

    /**
     * Two AppCompatTextView parameters and two LinearLayoutCompat parameters come in sequence.
     * Their order alone decides which text is the change-address text and which the add/edit
     * button, and which container holds the address fields and which the shipping-method fields.
     */
    public CheckoutShippingBinding(Object bindingComponent, View root, int localFieldCount,
                                      AppCompatTextView subtotalText, AppCompatTextView addEditAddBtn, RelativeLayout shippingContainer, LinearLayoutCompat addressLayout,
                                      LinearLayoutCompat summaryContainer, MaterialCardView addressCardView, NestedScrollView scrollView, RadioGroup shippingMethodRg) {
        super(bindingComponent, root, localFieldCount);
        this.subtotalText = subtotalText;
        this.addEditAddBtn = addEditAddBtn;
        this.shippingContainer = shippingContainer;
        this.addressLayout = addressLayout;
        this.summaryContainer = summaryContainer;
        this.addressCardView = addressCardView;
        this.scrollView = scrollView;
        this.shippingMethodRg = shippingMethodRg;
    }

    /**
     * Abstract, like the two setters below: a subclass decides how each value is stored and when
     * the views refresh.
     */
    public abstract void setCheckoutViewModel(@Nullable CheckoutAddressFlow checkoutViewModel);

    @Nullable
    public CheckoutAddressFlow getCheckoutViewModel() {
        // Null until a handler has been stored, so callers must check before use.
        return checkoutViewModel;
    }

    public abstract void setAddressInfo(@Nullable CheckoutAddressInfoResponseModel addressInfo);

    public abstract void setShippingMethods(@Nullable ShippingMethodsModel shippingMethods);
}
