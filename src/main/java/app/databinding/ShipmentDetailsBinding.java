/*
 * Abstract data-binding base for a shipment details screen. It carries four variables (a loading
 * flag, a message, the shipment data and a ShipmentActions handler) and keeps the items container
 * with its RecyclerView. Concrete subclasses implement all four setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.models.user.ShipmentDetailsData;

import app.ui.handlers.ShipmentActions;

public abstract class ShipmentDetailsBinding extends ViewDataBinding {
    // variables
    public Boolean loading;
    public String message;
    public ShipmentDetailsData shipmentDetails;
    public ShipmentActions shipmentActions;
    // views
    @NonNull
    public final LinearLayoutCompat itemsContainer;
    @NonNull
    public final RecyclerView itemsRecycler;

    public ShipmentDetailsBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayoutCompat itemsContainer, RecyclerView itemsRecycler) {
        super(bindingComponent, root, localFieldCount);
        this.itemsContainer = itemsContainer;
        this.itemsRecycler = itemsRecycler;
    }

    /**
     * Takes a boxed Boolean, so null is a valid argument besides true and false.
     */
    public abstract void setLoading(@Nullable Boolean loading);

    /**
     * message is a plain nullable String; nothing here ties it to loading, so callers set each one
     * separately.
     */
    public abstract void setMessage(@Nullable String message);

    public abstract void setShipmentDetails(@Nullable ShipmentDetailsData shipmentDetails);

    public abstract void setShipmentActions(@Nullable ShipmentActions shipmentActions);
}
