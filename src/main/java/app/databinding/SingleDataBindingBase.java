/*
 * Abstract binding base with no view fields and one bound OrdersFragmentHolder variable, whose
 * abstract setter a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.handlers.OrdersFragmentHolder;

public abstract class SingleDataBindingBase extends ViewDataBinding {

    // variables
    public OrdersFragmentHolder mData;

    public SingleDataBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setData(OrdersFragmentHolder Data);
}
