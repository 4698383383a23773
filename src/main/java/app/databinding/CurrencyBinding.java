/*
 * Base binding for a currency row. It holds the row's root layout and routes two variables, a
 * currency and a cart model, to abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.homepage.Currency;

import app.ui.handlers.ShipmentStub;

public abstract class CurrencyBinding extends ViewDataBinding {
    public CurrencyBinding(Object bindingComponent, View root, int localFieldCount, LinearLayoutCompat rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

    public final LinearLayoutCompat rootLayout;

    public Currency currency;
    public ShipmentStub cartModel;

    public abstract void setCurrency(Currency currency);
    public abstract void setCartModel(ShipmentStub cartModel);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 11 goes to the currency and id 17 to the cart model. A value of the wrong type fails
        // its cast, and any other id returns false with nothing set.
        if (variableId == 11) setCurrency((Currency) variable);
        else if (variableId == 17) setCartModel((ShipmentStub) variable);
        else return false;
        return true;
    }
}
