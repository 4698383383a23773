/*
 * Declares the sheet's views for a concrete binding to pass in, together with three public
 * variables. setVariable routes each known id to its abstract setter, so generic code that knows
 * only the ids can fill the sheet. What each setter stores and redraws is left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvilia.mobikul.handlers.LoginBottomSheetHandler;
import com.lorvilia.mobikul.models.user.LoginFormModel;

/**
 * Base of the login sheet's binding (fragment_login_bottom_sheet): the views the sheet's code
 * reaches and its three variables, the form (11), loading (31) and the handler (17).
 */
public abstract class LoginBottomSheetBindingBase extends ViewDataBinding {

    public final TextInputLayout emailLayout;
    public final LottieAnimationView fingerPrintIv;
    public final TextView fingerprintErrorTv;
    public final AppCompatTextView forgotButton;
    public final View keyboardHeightLayout;
    public final RelativeLayout container;
    public final TextInputLayout passwordLayout;

    /**
     * Nothing here assigns these three fields; they are left for the subclass's setters. Being
     * boxed, loading can be null as well as true or false.
     */
    public Boolean loading;
    public LoginFormModel model;
    public LoginBottomSheetHandler handler;

    /**
     * Each view arrives already found in the inflated layout and is kept final, so the references
     * stay fixed for the binding's life.
     */
    protected LoginBottomSheetBindingBase(Object bindingComponent, View root, int localFieldCount,
                                          TextInputLayout emailLayout, LottieAnimationView fingerPrintIv,
                                          TextView fingerprintErrorTv, AppCompatTextView forgotButton,
                                          View keyboardHeightLayout, RelativeLayout container,
                                          TextInputLayout passwordLayout) {
        super(bindingComponent, root, localFieldCount);
        this.emailLayout = emailLayout;
        this.fingerPrintIv = fingerPrintIv;
        this.fingerprintErrorTv = fingerprintErrorTv;
        this.forgotButton = forgotButton;
        this.keyboardHeightLayout = keyboardHeightLayout;
        this.container = container;
        this.passwordLayout = passwordLayout;
    }

    public abstract void setLoading(Boolean loading);

    public abstract void setModel(LoginFormModel model);

    public abstract void setHandler(LoginBottomSheetHandler handler);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 11:
                setModel((LoginFormModel) variable);
                return true;
            case 17:
                setHandler((LoginBottomSheetHandler) variable);
                return true;
            case 31:
                // A value of the wrong type throws ClassCastException in any of the three casts,
                // while null passes each of them.
                setLoading((Boolean) variable);
                return true;
        }
        // Any other id returns false, which tells the caller the sheet has no such variable.
        return false;
    }
}
