/*
 * Date set callback for the product details screen. It writes the picked year, month and day into
 * the shared calendar and shows the result as MM/dd/yy text in the label. It then asks the
 * activity to refresh its custom options, so the new date is in place before that refresh runs.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorvilia.mobikul.activities.ProductDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * This class implements method onDateSet which is to update the chosen date
 * @see ProductDetailsActivity
 */
public final class DateSelectedListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final AppCompatTextView dateText;
    public final ProductDetailsActivity activity;

    public DateSelectedListener(
            Calendar calendar,
            AppCompatTextView dateText,
            ProductDetailsActivity activity
    ) {
        this.calendar = calendar;
        this.dateText = dateText;
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        // The picker's month is zero-based, like Calendar.MONTH, so it is stored unchanged.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Locale.US fixes the digits and pattern whatever the device locale is. The month is shown
        // one-based with two digits: month index 0 with day 5 prints as 01/05 followed by the
        // two-digit year.
        dateText.setText(new SimpleDateFormat("MM/dd/yy", Locale.US).format(calendar.getTime()));
        activity.updateCustomOptions();
    }
}
