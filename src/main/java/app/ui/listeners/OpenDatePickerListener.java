package app.ui.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import l.n.c.i_2;
import l.n.c.t;

/**
 * Shows the date picker on click. The value read from dialogPicker is cast to DatePickerDialog, so
 * anything else throws ClassCastException.
 */
public final class OpenDatePickerListener implements View.OnClickListener {
    public final t $dialogPicker;

    @Override
    public final void onClick(View view) {
        t dialogPicker = this.$dialogPicker;
        int initialIndex = ImagePickerFragment.INITIAL_INDEX;
        i_2.e(dialogPicker, "$dialogPicker");
        ((DatePickerDialog) dialogPicker.n).show();
    }

    public OpenDatePickerListener(t dialogPicker) {
        this.$dialogPicker = dialogPicker;
    }
}
