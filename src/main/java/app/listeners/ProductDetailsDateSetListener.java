/*
 * Handles a picked date for a product date-time option. It stores the date in the Calendar and
 * shows it in the date field. If the time field is still empty, it opens a time picker whose
 * result goes to ProductDetailsTimeSetListener on that same time field. The activity's custom
 * options are refreshed at the end.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatTextView;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.activities.ProductDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailsDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final Calendar calendar;

    public final AppCompatTextView dateText;

    public final AppCompatTextView timeText;

    public final ProductDetailsActivity activity;

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The month arrives 0-based from the
        // picker and is stored unchanged.
        this.calendar.set(1, year);
        this.calendar.set(2, month);
        this.calendar.set(5, dayOfMonth);
        // Locale.US keeps the digits and slashes of the month/day/two-digit-year text independent
        // of the device locale.
        this.dateText.setText(new SimpleDateFormat("MM/dd/yy", Locale.US).format(this.calendar.getTime()));
        // Ask for a time as well when none has been chosen yet
        if (Intrinsics.areEqual(this.timeText.getText().toString(), "")) {
            Calendar now = Calendar.getInstance();
            // Fields 11 and 12 are HOUR_OF_DAY and MINUTE, so the time picker opens on the current
            // time.
            int hour = now.get(11);
            int minute = now.get(12);
            // The final false asks for a 12-hour picker, which matches the AM/PM text the time
            // listener writes.
            TimePickerDialog timePickerDialog = new TimePickerDialog(this.activity, new ProductDetailsTimeSetListener(this.timeText, this.activity), hour, minute, false);
            timePickerDialog.setTitle(R.string.select_time);
            timePickerDialog.show();
        }
        // This runs right after the time dialog is shown, not after a time is chosen. The time
        // listener calls it again once a time is set.
        this.activity.updateCustomOptions();
    }

    public ProductDetailsDateSetListener(Calendar calendar, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, ProductDetailsActivity productDetailsActivity) {
        this.calendar = calendar;
        this.dateText = appCompatTextView;
        this.timeText = appCompatTextView2;
        this.activity = productDetailsActivity;
    }
}
