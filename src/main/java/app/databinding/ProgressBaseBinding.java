package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the checkout screen (activity_checkout): the container the steps are shown in, the two
 * step indicators in the header and the loading flag.
 */
public abstract class ProgressBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final View paymentPageIndicator;

    @NonNull
    public final View shippingPageIndicator;

    // variables
    @Nullable
    protected Boolean loading;

    protected ProgressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container, View paymentPageIndicator, View shippingPageIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.paymentPageIndicator = paymentPageIndicator;
        this.shippingPageIndicator = shippingPageIndicator;
    }

    public abstract void setLoading(@Nullable Boolean loading);

    @Nullable
    public Boolean isLoading() {
        return loading;
    }

    /** The header holding the step indicators. */
    @NonNull
    public View getHeaderView() {
        return (View) shippingPageIndicator.getParent().getParent();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (31 == variableId) {
            setLoading((Boolean) variable);
            return true;
        }
        return false;
    }
}
