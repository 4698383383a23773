/*
 * Holds the contact form's four text inputs with their wrapping layouts. It routes the form's two
 * layout variables by numeric id to abstract setters, which a concrete binding implements. Callers
 * either call setViewState and setLoading directly or go through setVariable, which the data
 * binding runtime uses with ids.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.handlers.ContactUsViewState;

/**
 * The contact form's fields (each with its TextInputLayout) and its variables: the view state that
 * takes the submit and the loading flag.
 */
public abstract class ContactUsBaseBinding extends ViewDataBinding {

    public final TextInputEditText email;
    public final TextInputLayout emailTil;
    public final TextInputEditText msg;
    public final TextInputLayout msgTil;
    public final TextInputEditText name;
    public final TextInputLayout nameTil;
    public final TextInputEditText phone;
    public final TextInputLayout phoneTil;

    public ContactUsViewState mViewState;
    public Boolean mLoading;

    public ContactUsBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                TextInputEditText email, TextInputLayout emailTil,
                                TextInputEditText msg, TextInputLayout msgTil,
                                TextInputEditText name, TextInputLayout nameTil,
                                TextInputEditText phone, TextInputLayout phoneTil) {
        super(bindingComponent, root, localFieldCount);
        this.email = email;
        this.emailTil = emailTil;
        this.msg = msg;
        this.msgTil = msgTil;
        this.name = name;
        this.nameTil = nameTil;
        this.phone = phone;
        this.phoneTil = phoneTil;
    }

    public abstract void setViewState(ContactUsViewState viewState);

    public abstract void setLoading(Boolean loading);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 17 goes to the view state and id 31 goes to the loading flag. The cast lets null
        // through, but a value of any other type throws ClassCastException. Any other id returns
        // false, which tells the caller that the variable is not part of this layout.
        if (variableId == 17) setViewState((ContactUsViewState) variable);
        else if (variableId == 31) setLoading((Boolean) variable);
        else return false;
        return true;
    }
}
