/*
 * Turns a picked 24-hour time into 12-hour text with an AM or PM suffix. It writes that text into
 * the time field and then refreshes the activity's custom options.
 */
package app.listeners;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorvilia.mobikul.activities.ProductDetailsActivity;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailsTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final ProductDetailsActivity activity;

    public final AppCompatTextView timeText;

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // Hours 12 to 23 are PM and 0 to 11 are AM. The suffix is chosen before the hour is
        // reduced, so 12 stays PM and becomes "12:xx PM" below.
        String amPm = hourOfDay > 11 ? "PM" : "AM";
        if (hourOfDay > 11) {
            hourOfDay -= 12;
        }
        // Noon and midnight show as 12, not 0.
        if (hourOfDay == 0) {
            hourOfDay = 12;
        }
        // Both parts are zero-padded to two digits with Locale.US, so hour 21 and minute 5 show as
        // "09:05 PM" and hour 0 with minute 30 as "12:30 AM".
        String hourText = String.format(Locale.US, "%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hourOfDay)}, 1));
        Intrinsics.checkNotNullExpressionValue(hourText, "java.lang.String.format(locale, format, *args)");
        String minuteText = String.format(Locale.US, "%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minute)}, 1));
        Intrinsics.checkNotNullExpressionValue(minuteText, "java.lang.String.format(locale, format, *args)");
        this.timeText.setText(hourText + ":" + minuteText + " " + amPm);
        // Called after the text is set, so the activity reads the new time.
        this.activity.updateCustomOptions();
    }

    public ProductDetailsTimeSetListener(AppCompatTextView appCompatTextView, ProductDetailsActivity productDetailsActivity) {
        this.timeText = appCompatTextView;
        this.activity = productDetailsActivity;
    }
}
