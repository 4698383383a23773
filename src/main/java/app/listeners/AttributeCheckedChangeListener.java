/*
 * Checkbox handler that writes the checked state of one account info attribute back to
 * AccountInfoActivity as the string "true" or "false", keyed by that attribute's name.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.lorvilia.mobikul.activities.AccountInfoActivity;
import com.lorvilia.mobikul.models.user.AddInfoAttributesList;

public final class AttributeCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final AccountInfoActivity activity;
    public final AddInfoAttributesList item;
    
    public AttributeCheckedChangeListener(final AccountInfoActivity activity, final AddInfoAttributesList item) {
        this.activity = activity;
        this.item = item;
    }
    
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        final AccountInfoActivity activity = this.activity;
        final AddInfoAttributesList attribute = this.item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attribute, "$it");
        // Both branches pass the same name and differ only in the value. A null name makes
        // checkNotNull throw NullPointerException before updateAttribute is reached, so the
        // attribute must carry a name.
        if (isChecked) {
            final String name = attribute.getName();
            kotlin.jvm.internal.Intrinsics.checkNotNull(name);
            activity.updateAttribute(name, "true");
            return;
        }
        final String name2 = attribute.getName();
        kotlin.jvm.internal.Intrinsics.checkNotNull(name2);
        activity.updateAttribute(name2, "false");
    }
}
