/*
 * Declares a binding base with one list view and an item field. Subclasses provide setItem, and
 * the base adds no variable routing or view updates of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.TrackShipmentDialogHolder;

/**
 * Wraps a RecyclerView, with an TrackShipmentDialogHolder set as its item.
 */
public abstract class TrackingDetailsBindingBase extends ViewDataBinding {

    public final RecyclerView recyclerView;
    /**
     * This field is public and never assigned here, so it stays null until it is set.
     */
    public TrackShipmentDialogHolder mItem;

    public TrackingDetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setItem(TrackShipmentDialogHolder Item);
}
