/*
 * Abstract binding for a container holding a RecyclerView, carrying a FragmentHolder3 handler that
 * subclasses set through setHandler. Both views are passed into the constructor and kept as final
 * fields, so they cannot be swapped after creation.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.FragmentHolder3;

public abstract class LinearRecyclerBinding extends ViewDataBinding {

    public LinearRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat container, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
    }

    public FragmentHolder3 handler;

    public abstract void setHandler(FragmentHolder3 handler);

    // views
    public final LinearLayoutCompat container;

    public final RecyclerView recyclerView;

}
