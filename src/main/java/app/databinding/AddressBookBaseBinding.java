/*
 * Abstract base that declares the addresses tab's three nullable variables and routes the generic
 * setVariable call to their typed setters. Subclasses implement the setters. The same ids appear
 * across these bindings: 11 is the screen's main model here and elsewhere, and 17 is its handler.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.handlers.AddressBookHandler;
import com.lorvilia.mobikul.models.user.AddressBookResponseModel;

/**
 * The dashboard's addresses tab (fragment_dashboard_addresses): the address book, its handler and
 * the loading flag as layout variables.
 */
public abstract class AddressBookBaseBinding extends ViewDataBinding {

    @Nullable
    public Boolean loading;

    @Nullable
    public AddressBookResponseModel addressBook;

    @Nullable
    public AddressBookHandler handler;

    protected AddressBookBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setAddressBook(@Nullable AddressBookResponseModel addressBook);

    public abstract void setHandler(@Nullable AddressBookHandler handler);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 31, 11 or 17 returns false, so the caller knows this binding has no
        // such variable. A null value reaches the setter unchanged, while a value of the wrong
        // type throws at the cast.
        switch (variableId) {
            case 31:
                setLoading((Boolean) variable);
                return true;
            case 11:
                setAddressBook((AddressBookResponseModel) variable);
                return true;
            case 17:
                setHandler((AddressBookHandler) variable);
                return true;
        }
        return false;
    }
}
