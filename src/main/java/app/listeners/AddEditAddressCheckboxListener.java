/*
 * Keeps one address attribute in step with its checkbox. Each check or uncheck is passed to the
 * activity's updateAttribute under the attribute's name, with the state written as the text "true"
 * or "false" rather than as a boolean, so the activity stores the same kind of string value in
 * both branches.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.lorvilia.mobikul.activities.AddEditAddressActivity;
import com.lorvilia.mobikul.models.user.AddInfoAttributesList;

import kotlin.jvm.internal.Intrinsics;

public final class AddEditAddressCheckboxListener implements CompoundButton.OnCheckedChangeListener {

    public final AddInfoAttributesList attribute;

    public final AddEditAddressActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(this.attribute, "$it");
        if (isChecked) {
            String name = this.attribute.getName();
            // A null attribute name throws here, before updateAttribute is reached, so nothing is
            // stored for an attribute without a name.
            Intrinsics.checkNotNull(name);
            this.activity.updateAttribute(name, "true");
            return;
        }
        String name2 = this.attribute.getName();
        Intrinsics.checkNotNull(name2);
        this.activity.updateAttribute(name2, "false");
    }

    public AddEditAddressCheckboxListener(AddEditAddressActivity addEditAddressActivity, AddInfoAttributesList addInfoAttributesList) {
        this.activity = addEditAddressActivity;
        this.attribute = addInfoAttributesList;
    }
}
