package app.listeners;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorvilia.mobikul.activities.ProductDetailsActivity;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Writes the picked time into the text view as a 12-hour "hh:mm AM/PM" string, then re-runs the
 * product page's option state.
 */
public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final ProductDetailsActivity activity;
    public final AppCompatTextView textView;

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        TextView textView2 = this.textView;
        ProductDetailsActivity productDetailsActivity = this.activity;
        Intrinsics.checkNotNullParameter(productDetailsActivity, "this$0");
        String str = "AM";
        // Hours 12 to 23 are PM and are shifted down by 12, so 13:05 is shown as "01:05 PM".
        if (i > 11) {
            str = "PM";
        }
        if (i > 11) {
            i -= 12;
        }
        // Noon and midnight show as 12, not 0.
        if (i == 0) {
            i = 12;
        }
        Object[] objArr = {Integer.valueOf(i)};
        // Locale.US keeps the zero-padded digits ASCII whatever the device locale is.
        String format = String.format(Locale.US, "%02d", Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
        Object[] objArr2 = {Integer.valueOf(i2)};
        String format2 = String.format(Locale.US, "%02d", Arrays.copyOf(objArr2, objArr2.length));
        Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(locale, format, *args)");
        StringBuilder sb = new StringBuilder();
        sb.append(format);
        sb.append(':');
        sb.append(format2);
        sb.append(' ');
        sb.append(str);
        textView2.setText(sb.toString());
        // The option state is re-run on every pick, after the label is already set.
        productDetailsActivity.updateCustomOptions();
    }

    public TimeSetListener(AppCompatTextView appCompatTextView, ProductDetailsActivity productDetailsActivity) {
        this.textView = appCompatTextView;
        this.activity = productDetailsActivity;
    }
}
