/*
 * Handles a pick from the region drop-down on the sign-up form. A label list and an id list are
 * indexed by the same position. The chosen label is shown in the field, and both the label and the
 * id are written into the form model. Position 0 resets the region instead of choosing one.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.lorvilia.mobikul.models.user.SignUpFormModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class StateSpinnerItemListener implements AdapterView.OnItemClickListener {
    /**
     * Region ids, parallel to the labels. Each element must be an Integer, since it is cast when
     * picked.
     */
    public final ArrayList $stateSpinnerIdData;
    /**
     * Region labels in list order. Index 0 is the entry that resets the region.
     */
    public final ArrayList $stateSpinnerLabelData;
    public final SignUpBottomSheetFragment this$0;

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        SignUpBottomSheetFragment imagePickerFragment = this.this$0;
        ArrayList stateSpinnerLabelData = this.$stateSpinnerLabelData;
        ArrayList stateSpinnerIdData = this.$stateSpinnerIdData;
        Intrinsics.checkNotNullParameter(imagePickerFragment, "this$0");
        Intrinsics.checkNotNullParameter(stateSpinnerLabelData, "$stateSpinnerLabelData");
        Intrinsics.checkNotNullParameter(stateSpinnerIdData, "$stateSpinnerIdData");
        // The first entry clears the selected region
        if (position == 0) {
            imagePickerFragment.getBinding().regionField.setSelection(position);
            // Passing false sets the text without running the field's filter.
            imagePickerFragment.getBinding().regionField.setText((CharSequence) stateSpinnerLabelData.get(position), false);
            SignUpFormModel regionModel = imagePickerFragment.getBinding().getFormModel();
            // The binding must hold a form model, or this check throws.
            Intrinsics.checkNotNull(regionModel);
            // The reset stores an empty region name and id 0, not the label shown at position 0.
            regionModel.setRegion("");
            SignUpFormModel regionIdModel = imagePickerFragment.getBinding().getFormModel();
            Intrinsics.checkNotNull(regionIdModel);
            regionIdModel.setRegionId(0);
            return;
        }
        imagePickerFragment.getBinding().regionField.setText((CharSequence) stateSpinnerLabelData.get(position), false);
        SignUpFormModel regionModel = imagePickerFragment.getBinding().getFormModel();
        Intrinsics.checkNotNull(regionModel);
        // Both lists are read at the same position, so they must keep the same length and order. A
        // shorter id list throws here.
        regionModel.setRegion((String) stateSpinnerLabelData.get(position));
        SignUpFormModel regionIdModel = imagePickerFragment.getBinding().getFormModel();
        Intrinsics.checkNotNull(regionIdModel);
        regionIdModel.setRegionId((Integer) stateSpinnerIdData.get(position));
        SignUpFormModel loggedModel = imagePickerFragment.getBinding().getFormModel();
        Intrinsics.checkNotNull(loggedModel);
        // Logs the id just stored at error level, after a single space.
        Log.e("jdoe", Intrinsics.stringPlus(" ", loggedModel.getRegionId()));
    }

    public StateSpinnerItemListener(SignUpBottomSheetFragment imagePickerFragment, ArrayList stateSpinnerLabelData, ArrayList stateSpinnerIdData) {
        this.this$0 = imagePickerFragment;
        this.$stateSpinnerLabelData = stateSpinnerLabelData;
        this.$stateSpinnerIdData = stateSpinnerIdData;
    }
}
