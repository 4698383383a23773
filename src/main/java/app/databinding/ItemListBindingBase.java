/*
 * Abstract binding base with a linear container, a RecyclerView and one bound variable, a
 * CheckoutFragmentHolder handler whose setter is left to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.CheckoutFragmentHolder;

public abstract class ItemListBindingBase extends ViewDataBinding {

    // views
    public final LinearLayoutCompat container;
    public final RecyclerView itemList;
    // variables
    public CheckoutFragmentHolder mHandler;

    public ItemListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayoutCompat container
        , RecyclerView itemList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.itemList = itemList;
    }

    public abstract void setHandler(CheckoutFragmentHolder Handler);
}
