/*
 * Records a sign-up checkbox attribute in the bottom sheet, storing the text "true" or "false"
 * under the attribute's name on every check change.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.lorvilia.mobikul.models.user.AddInfoAttributesList;

import kotlin.jvm.internal.Intrinsics;

public final class AttributeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SignUpBottomSheetFragment sheet;
    public final AddInfoAttributesList attribute;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
        SignUpBottomSheetFragment sheet = this.sheet;
        AddInfoAttributesList attribute = this.attribute;
        // A null attribute name throws NullPointerException in either branch instead of storing
        // anything.
        if (bl) {
            String name = attribute.getName();
            Intrinsics.checkNotNull(name);
            sheet.storeFieldValue(name, "true");
        } else {
            String name = attribute.getName();
            Intrinsics.checkNotNull(name);
            sheet.storeFieldValue(name, "false");
        }
    }

    public AttributeCheckedListener(SignUpBottomSheetFragment sheet, AddInfoAttributesList attribute) {
        this.sheet = sheet;
        this.attribute = attribute;
    }
}
