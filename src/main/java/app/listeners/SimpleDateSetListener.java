/*
 * Stores a picked date in the given Calendar and displays it in an edit text as a two-digit
 * month/day/year string formatted in US locale.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class SimpleDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final EditText editText;
    public final Calendar calendar;

    public SimpleDateSetListener(Calendar calendar, EditText editText) {
        this.calendar = calendar;
        this.editText = editText;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        // Only year, month and day change; the Calendar's time of day is left as it was.
        calendar.set(Calendar.YEAR, i);
        calendar.set(Calendar.MONTH, i2);
        calendar.set(Calendar.DAY_OF_MONTH, i3);

        String myFormat = "MM/dd/yy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        // Without an edit text, the date is still kept in the Calendar.
        if (editText != null) {
            editText.setText(sdf.format(calendar.getTime()));
        }
    }

}
