/*
 * Handles a date chosen in a picker for one checkout attribute. It writes the date into a shared
 * calendar and formats it with the attribute's own pattern. It then shows that text in the date
 * field and stores the same string in the checkout fragment under the attribute code. The field
 * binding is read from a Kotlin reference box when the callback runs, so the binding placed there
 * after construction is the one updated.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.lorvilia.mobikul.models.checkout.AttributesData;

import app.databinding.DateFieldBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AttributeDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final AttributesData $it;
    public final Ref.ObjectRef $layoutDateSelectionBinding;
    public final Calendar $myCalendar;
    public final CheckoutFragment this$0;

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar calendar = this.$myCalendar;
        AttributesData attributesData = this.$it;
        Ref.ObjectRef dateSelectionBinding = this.$layoutDateSelectionBinding;
        CheckoutFragment checkoutFragment = this.this$0;
        Intrinsics.checkNotNullParameter(attributesData, "$it");
        Intrinsics.checkNotNullParameter(dateSelectionBinding, "$layoutDateSelectionBinding");
        Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. The picker's month is
        // zero-based like Calendar's, so it passes through unchanged.
        calendar.set(1, year);
        calendar.set(2, month);
        calendar.set(5, dayOfMonth);
        String dateFormat = attributesData.getDateFormat();
        // If the attribute gives no pattern, the date falls back to month/day/two-digit year, so
        // month index 0 prints as "01".
        if (dateFormat == null) {
            dateFormat = "MM/dd/yy";
        }
        // Locale.US keeps the digits and any month names the same whatever the device language is.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.US);
        DateFieldBinding dateFieldBinding = (DateFieldBinding) dateSelectionBinding.element;
        TextView textView = dateFieldBinding == null ? null : dateFieldBinding.dateText;
        // Throws if the box holds no binding, before anything is stored.
        Intrinsics.checkNotNull(textView);
        textView.setText(simpleDateFormat.format(calendar.getTime()));
        String attributeCode = attributesData.getAttributeCode();
        // Throws on a missing attribute code, so no value is stored under a null key.
        Intrinsics.checkNotNull(attributeCode);
        // The date is formatted again instead of read back from the view. Both strings come from
        // the same calendar and pattern, so the stored value equals the shown text.
        String format = simpleDateFormat.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "sdf.format(myCalendar.time)");
        checkoutFragment.putAttributeValue(attributeCode, format);
    }

    public AttributeDateSetListener(Calendar calendar, AttributesData attributesData, Ref.ObjectRef dateSelectionBinding, CheckoutFragment checkoutFragment) {
        this.$myCalendar = calendar;
        this.$it = attributesData;
        this.$layoutDateSelectionBinding = dateSelectionBinding;
        this.this$0 = checkoutFragment;
    }
}
