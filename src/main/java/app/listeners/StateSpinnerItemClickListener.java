/*
 * Item click handler for the state list on the add/edit address screen. Position 0 clears the
 * region held in the view model's form response. Any other position is shifted down by one and
 * passed, together with the state list, to AddEditAddressActivity.selectState.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.lorvilia.mobikul.activities.AddEditAddressActivity;
import com.lorvilia.mobikul.models.user.AddressFormResponseModel;

import java.util.ArrayList;

public final class StateSpinnerItemClickListener implements AdapterView.OnItemClickListener {
    public final AddEditAddressActivity activity;
    public final ArrayList states;
    
    public StateSpinnerItemClickListener(final AddEditAddressActivity activity, final ArrayList states) {
        this.activity = activity;
        this.states = states;
    }
    
    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        final AddEditAddressActivity activity = this.activity;
        final ArrayList states = this.states;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(states, "$stateSpinnerData");
        // The visible list has one entry ahead of the states list, so tapping position 3 selects
        // states index 2.
        if (position == 0) {
            // formResponse is read and null-checked again before each of the three setters. If it
            // is null, checkNotNull throws NullPointerException before anything is reset.
            AddressFormResponseModel value = activity.getViewModel().formResponse;
            kotlin.jvm.internal.Intrinsics.checkNotNull(value);
            value.getAddressData().setRegion_id(0);
            value = activity.getViewModel().formResponse;
            kotlin.jvm.internal.Intrinsics.checkNotNull(value);
            value.getAddressData().setSelectedRegion("");
            value = activity.getViewModel().formResponse;
            kotlin.jvm.internal.Intrinsics.checkNotNull(value);
            value.getAddressData().setRegion("");
            return;
        }
        activity.selectState(position - 1, states);
    }
}
