/*
 * Abstract view binding for a forgot-password form. It keeps the email input field and declares
 * variables and setters for a loader flag, the form data and a handler. The loader flag is a boxed
 * Boolean, so an unset value is null rather than false.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class ForgetPasswordBinding extends ViewDataBinding {
    public final EditText emailField;
    public Boolean mShowLoader;
    public com.lorvilia.mobikul.models.user.SignInForgetPasswordData mForgetPasswordData;
    public app.ui.handlers.ForgotPasswordHolder mForgetPasswordHandler;

    public ForgetPasswordBinding(Object bindingComponent, View root, int localFieldCount,
                                    EditText emailField) {
        super(bindingComponent, root, localFieldCount);
        this.emailField = emailField;
    }



    public abstract void setShowLoader(Boolean showLoader);

    public abstract void setForgetPasswordData(com.lorvilia.mobikul.models.user.SignInForgetPasswordData ForgetPasswordData);

    public abstract void setForgetPasswordHandler(app.ui.handlers.ForgotPasswordHolder ForgetPasswordHandler);



}
