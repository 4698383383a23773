/*
 * Time picker callback for a custom option on the product details screen. It writes the picked
 * time as a 12-hour string into one text field, and opens a date picker if the paired date field
 * is still empty. It then has ProductDetailsActivity recompute its custom options.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatTextView;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.activities.ProductDetailsActivity;

import java.util.Calendar;

public final class TimeAndDatePickerListener implements TimePickerDialog.OnTimeSetListener {
    public final ProductDetailsActivity activity;
    public final Calendar calendar;
    public final AppCompatTextView dateField;
    public final DatePickerDialog.OnDateSetListener dateSetListener;
    public final AppCompatTextView textView;
    
    public TimeAndDatePickerListener(final AppCompatTextView textView, final AppCompatTextView dateField, final ProductDetailsActivity activity, final DatePickerDialog.OnDateSetListener dateSetListener, final Calendar calendar) {
        this.textView = textView;
        this.dateField = dateField;
        this.activity = activity;
        this.dateSetListener = dateSetListener;
        this.calendar = calendar;
    }
    
    @Override
    public final void onTimeSet(final TimePicker timePicker, final int hourOfDay, final int minute) {
        final TextView textView = this.textView;
        final AppCompatTextView dateField = this.dateField;
        final ProductDetailsActivity activity = this.activity;
        final DatePickerDialog.OnDateSetListener dateSetListener = this.dateSetListener;
        final Calendar calendar = this.calendar;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dateSetListener, "$date1");
        // Hours from 12 to 23 drop by 12 and get "PM". For example, 15:30 becomes "03:30 PM", while
        // 9:45 stays "09:45 AM".
        int hour = hourOfDay;
        if (hourOfDay > 11) {
            hour = hourOfDay - 12;
        }
        // Noon and midnight show as 12, not 0.
        if (hour == 0) {
            hour = 12;
        }
        final StringBuilder sb = new StringBuilder();
        // Locale.US keeps the digits ASCII whatever the device locale, and %02d pads each part to
        // two digits, so 7 minutes shows as 07.
        sb.append(String.format(java.util.Locale.US, "%02d", hour));
        sb.append(':');
        sb.append(String.format(java.util.Locale.US, "%02d", minute));
        sb.append(' ');
        String period;
        // The period comes from the original hourOfDay, not the adjusted hour, so 12:00 gives
        // "12:00 PM" and 0:00 gives "12:00 AM".
        if (hourOfDay > 11) {
            period = "PM";
        }
        else {
            period = "AM";
        }
        sb.append(period);
        textView.setText(sb.toString());
        // The date dialog opens on the year, month and day held in calendar (Calendar.YEAR, MONTH
        // and DAY_OF_MONTH are 1, 2 and 5) and reports through dateSetListener. If the date field
        // already has text, no date dialog appears.
        if (kotlin.jvm.internal.Intrinsics.areEqual(dateField.getText().toString(), "")) {
            new DatePickerDialog(activity, R.style.AlertDialogTheme, dateSetListener, calendar.get(1), calendar.get(2), calendar.get(5)).show();
        }
        // This call runs whether or not a date dialog was opened, so the new time is applied
        // before any date is picked.
        activity.updateCustomOptions();
    }
}
