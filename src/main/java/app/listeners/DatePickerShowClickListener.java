package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import com.lorvilia.mobikul.activities.AddEditAddressActivity;

/**
 * Shows the date picker that is held by dialogPicker when the view is clicked.
 */
public final class DatePickerShowClickListener implements View.OnClickListener {
    public final l.n.c.t dialogPicker;
    
    public DatePickerShowClickListener(final l.n.c.t dialogPicker) {
        this.dialogPicker = dialogPicker;
    }
    
    @Override
    public final void onClick(final View view) {
        final l.n.c.t dialogPicker = this.dialogPicker;
        final int tag = AddEditAddressActivity.TAG;
        // The dialog is read at click time, so one stored after construction is used. It must be a
        // DatePickerDialog, or the cast throws.
        l.n.c.i_2.e(dialogPicker, "$dialogPicker");
        ((DatePickerDialog)dialogPicker.n).show();
    }
}
