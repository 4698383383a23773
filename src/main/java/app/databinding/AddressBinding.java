/*
 * Abstract binding for a layout with one address text view, holding the address data and the
 * address book navigator that subclasses bind through setAddress and setHandler.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.user.AddressData;

import app.ui.handlers.AddressBookNavigator;

public abstract class AddressBinding extends ViewDataBinding {
    /**
     * The view is found before this call and passed in, so addressText is set once and never
     * reassigned.
     */
    public AddressBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView addressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
    }
    public AddressData address;

    public AddressBookNavigator handler;

    public abstract void setAddress(AddressData address);
    public abstract void setHandler(AddressBookNavigator handler);
    // views
    public final AppCompatTextView addressText;

}
