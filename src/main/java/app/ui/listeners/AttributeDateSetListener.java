package app.ui.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.lorvilia.mobikul.models.checkout.AttributesData;

import app.databinding.DateFieldBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import l.n.c.i_2;
import l.n.c.t;

/**
 * Date-set handler for a checkout attribute field. It writes the picked date into the shared
 * calendar, shows it in the field's text view, and stores it under the attribute code.
 */
public final class AttributeDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final AttributesData $it;
    public final t $layoutDateSelectionBinding;
    public final Calendar $myCalendar;
    public final CheckoutFragment this$0;

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar calendar = this.$myCalendar;
        AttributesData attributesData = this.$it;
        t dateSelectionBinding = this.$layoutDateSelectionBinding;
        CheckoutFragment checkoutFragment = this.this$0;
        int defaultIndex = CheckoutFragment.DEFAULT_INDEX;
        i_2.e(attributesData, "$it");
        i_2.e(dateSelectionBinding, "$layoutDateSelectionBinding");
        i_2.e(checkoutFragment, "this$0");
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The month stays zero-based as the
        // picker delivers it, and the time of day keeps its earlier value.
        calendar.set(1, year);
        calendar.set(2, month);
        calendar.set(5, dayOfMonth);
        // If the attribute has no date format, MM/dd/yy is used, which gives a two-digit year.
        String dateFormat = attributesData.getDateFormat();
        if (dateFormat == null) {
            dateFormat = "MM/dd/yy";
        }
        // Locale.US keeps digits and month names the same whatever the device language.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.US);
        DateFieldBinding dateFieldBinding = (DateFieldBinding) dateSelectionBinding.n;
        TextView textView = dateFieldBinding == null ? null : dateFieldBinding.valueText;
        i_2.c(textView);
        textView.setText(simpleDateFormat.format(calendar.getTime()));
        String attributeCode = attributesData.getAttributeCode();
        i_2.c(attributeCode);
        String format = simpleDateFormat.format(calendar.getTime());
        i_2.d(format, "sdf.format(myCalendar.time)");
        checkoutFragment.storeFieldValue(attributeCode, format);
    }

    public AttributeDateSetListener(Calendar calendar, AttributesData attributesData, t dateSelectionBinding, CheckoutFragment checkoutFragment) {
        this.$myCalendar = calendar;
        this.$it = attributesData;
        this.$layoutDateSelectionBinding = dateSelectionBinding;
        this.this$0 = checkoutFragment;
    }
}
