package app.ui.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import l.n.c.i_2;
import l.n.c.t;

/**
 * Shows the date picker on click. The dialogPicker value must be a DatePickerDialog, or the cast
 * throws ClassCastException.
 */
public final class OpenDatePickerButtonListener implements View.OnClickListener {
    public final t $dialogPicker;

    @Override
    public final void onClick(View view) {
        t dialogPicker = this.$dialogPicker;
        int defaultIndex = AttributeFormFragment.DEFAULT_INDEX;
        i_2.e(dialogPicker, "$dialogPicker");
        ((DatePickerDialog) dialogPicker.n).show();
    }

    public OpenDatePickerButtonListener(t dialogPicker) {
        this.$dialogPicker = dialogPicker;
    }
}
