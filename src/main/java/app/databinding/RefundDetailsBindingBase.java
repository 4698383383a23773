/*
 * Holds the refund sheet's three views and its three variable fields, and routes two numbered
 * variables to abstract setters that subclasses implement. Subclasses decide how a refund, the
 * loading flag and the increment id reach the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.models.user.RefundDetailsData;

/**
 * Base of a refund's details sheet (fragment_refund_details_bottom_sheet): its items and totals
 * lists, the refund (local field 0), its number and a loading flag.
 */
public abstract class RefundDetailsBindingBase extends ViewDataBinding {

    public final LinearLayoutCompat itemsLayout;
    public final RecyclerView itemsList;
    public final RecyclerView totalsList;

    /**
     * These are public and never assigned by the base, so each stays null until it is set from
     * outside this class.
     */
    public RefundDetailsData model;
    public Boolean loading;
    public String incrementId;

    protected RefundDetailsBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayoutCompat itemsLayout,
                                       RecyclerView itemsList, RecyclerView totalsList) {
        super(bindingComponent, root, localFieldCount);
        this.itemsLayout = itemsLayout;
        this.itemsList = itemsList;
        this.totalsList = totalsList;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 11) {
            setModel((RefundDetailsData) variable);
            return true;
        }
        // Only ids 11 and 31 are handled. incrementId has no id here, so it reaches the binding
        // just through a direct setIncrementId call.
        if (variableId == 31) {
            setLoading((Boolean) variable);
            return true;
        }
        return false;
    }

    public abstract void setModel(@Nullable RefundDetailsData model);

    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setIncrementId(@Nullable String incrementId);
}
