package app.ui.listeners;

import com.google.maps.model.DirectionsResult;

import io.reactivex.functions.Consumer;

public final class RouteResultConsumer implements Consumer {
    public final AddressMapFragment.RouteLoader owner;

    @Override
    public final void accept(Object res) {
        AddressMapFragment.RouteLoader owner = this.owner;
        DirectionsResult result = (DirectionsResult) res;
        // A null result is ignored; any exception while updating the view is only logged.
        if (result != null) {
            AddressMapFragment fragment = owner.fragment;
            try {
                // the route list is never available here, so this throws and the failure is logged
                if (((Object[]) null).length != 0) {
                    throw null;
                }
                // 8 is View.GONE.
                fragment.getBinding().tvContainer.setVisibility(8);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public RouteResultConsumer(AddressMapFragment.RouteLoader owner) {
        this.owner = owner;
    }
}
