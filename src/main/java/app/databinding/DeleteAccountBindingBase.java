/*
 * Keeps the delete account dialog's password input layout and three nullable layout variables. The
 * setters for those variables are left to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.handlers.DeleteAccountPresenter;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvilia.mobikul.models.user.LoginFormModel;

/**
 * The delete account dialog's password field, plus the form, the presenter and the loading flag
 * as layout variables.
 */
public abstract class DeleteAccountBindingBase extends ViewDataBinding {

    @NonNull
    public final TextInputLayout passwordTil;

    @Nullable
    public LoginFormModel formModel;

    @Nullable
    public DeleteAccountPresenter presenter;

    /**
     * A nullable Boolean, so anything reading it before it is set sees null, not false.
     */
    @Nullable
    public Boolean loading;

    protected DeleteAccountBindingBase(Object bindingComponent, View root, int localFieldCount, TextInputLayout passwordTil) {
        super(bindingComponent, root, localFieldCount);
        this.passwordTil = passwordTil;
    }

    public abstract void setFormModel(@Nullable LoginFormModel formModel);

    /**
     * The setter is named for a fragment but takes a DeleteAccountPresenter, the same type as the
     * presenter field.
     */
    public abstract void setFragment(@Nullable DeleteAccountPresenter fragment);

    public abstract void setLoading(@Nullable Boolean loading);
}
