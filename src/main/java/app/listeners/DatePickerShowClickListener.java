/*
 * Click handler that shows a DatePickerDialog held in a Kotlin Ref.ObjectRef. The dialog stored
 * there is read when the click happens, not when the handler is built, so it can be replaced
 * later.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DatePickerShowClickListener implements View.OnClickListener {
    public final Ref.ObjectRef dialogPicker;
    
    public DatePickerShowClickListener(final Ref.ObjectRef dialogPicker) {
        this.dialogPicker = dialogPicker;
    }
    
    @Override
    public final void onClick(final View view) {
        final Ref.ObjectRef dialogPicker = this.dialogPicker;
        Intrinsics.checkNotNullParameter(dialogPicker, "$dialogPicker");
        ((DatePickerDialog)dialogPicker.element).show();
    }
}
