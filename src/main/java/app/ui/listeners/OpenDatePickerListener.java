/*
 * Click handler that shows a date picker dialog held in a shared Kotlin reference box.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class OpenDatePickerListener implements View.OnClickListener {
    public final Ref.ObjectRef $dialogPicker;

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef dialogPicker = this.$dialogPicker;
        // The box is read when clicked, so a dialog stored after construction is still found. The
        // box must hold one by then.
        Intrinsics.checkNotNullParameter(dialogPicker, "$dialogPicker");
        ((DatePickerDialog) dialogPicker.element).show();
    }

    public OpenDatePickerListener(Ref.ObjectRef dialogPicker) {
        this.$dialogPicker = dialogPicker;
    }
}
