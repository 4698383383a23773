/*
 * RxJava consumer that places a loaded payment method icon on a RadioButton. It picks the drawable
 * slot from the store code in AppSharedPref, so with store code "ar" the icon sits in the left
 * slot and with any other code in the right slot.
 */
package app.ui.listeners;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.RadioButton;

import com.lorvilia.mobikul.helpers.AppSharedPref;

public final class PaymentMethodIconAcceptListener implements io.reactivex.functions.Consumer {
    public final PaymentInfoFragment fragment;
    public final RadioButton radioButton;

    public PaymentMethodIconAcceptListener(PaymentInfoFragment checkoutFragment, RadioButton radioButton) {
        this.fragment = checkoutFragment;
        this.radioButton = radioButton;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // The cast expects a BitmapDrawable, and a null value leaves the button untouched.
        BitmapDrawable drawable = (BitmapDrawable) obj;
        if (drawable != null) {
            AppSharedPref.Companion companion = AppSharedPref.Companion;
            // requireContext throws IllegalStateException if the fragment has detached before the
            // icon arrives.
            Context context = fragment.requireContext();
            // Arabic store: icon goes on the left
            if (kotlin.jvm.internal.Intrinsics.areEqual(companion.getStoreCode(context), "ar")) {
                // The first of the four slots (left, top, right, bottom) gets the icon, sized to
                // its own intrinsic bounds.
                radioButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                // Any other store code, including null, which areEqual handles, puts the icon in
                // the right slot and clears the left.
                radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }
        }
    }
}
