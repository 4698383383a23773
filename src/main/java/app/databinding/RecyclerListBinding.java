/*
 * Abstract binding for a container with a RecyclerView and a currency click handler. The handler
 * is protected, so outside code reads it with getHandler and changes it only through the abstract
 * setHandler. Subclasses must pass the RecyclerView before the container, the reverse of
 * LinearRecyclerBinding's order.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.CurrencyClickHandler;

public abstract class RecyclerListBinding extends ViewDataBinding {
    public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, LinearLayoutCompat container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.container = container;
    }
    protected CurrencyClickHandler handler;

    public abstract void setHandler(CurrencyClickHandler handler);

    public CurrencyClickHandler getHandler() {
        return handler;
    }

    // views
    public final RecyclerView recyclerView;

    public final LinearLayoutCompat container;
}
