/*
 * Writes a date picked for a checkout attribute into both its date field and the checkout
 * fragment's attribute values, formatted the same way for both. The pattern comes from the
 * fragment's attribute response, falling back to dd/MM/y when that format is empty. The binding is
 * read through a shared reference only when the date is set, so a binding assigned after this
 * listener was built is still seen.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.lorvilia.mobikul.models.checkout.AttributesData;
import com.lorvilia.mobikul.models.checkout.GetAttributeResponseModel;

import app.databinding.DateFieldBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class AttributeDateSetListener2 implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final CheckoutFragment fragment;
    public final Ref.ObjectRef bindingRef;
    public final AttributesData attribute;

    @Override
    public final void onDateSet(DatePicker datePicker, int n2, int n3, int n4) {
        Calendar calendar = this.calendar;
        CheckoutFragment fragment = this.fragment;
        Ref.ObjectRef bindingRef = this.bindingRef;
        AttributesData attribute = this.attribute;
        boolean empty = true;
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH; the picker's month is
        // zero-based, as Calendar expects.
        calendar.set(1, n2);
        calendar.set(2, n3);
        calendar.set(5, n4);
        GetAttributeResponseModel response = fragment.getAttributeResponse();
        if (response != null) {
            response.getDateFormat();
        }
        GetAttributeResponseModel formatResponse = fragment.getAttributeResponse();
        TextView dateView = null;
        String dateFormat;
        Boolean formatEmpty;
        if (formatResponse != null && (dateFormat = formatResponse.getDateFormat()) != null) {
            // formatEmpty stays null when the response or its format is missing, and the check
            // below then throws NullPointerException.
            formatEmpty = dateFormat.length() != 0 ? false : empty;
        } else {
            formatEmpty = null;
        }
        Intrinsics.checkNotNull(formatEmpty);
        String pattern;
        if (!formatEmpty) {
            GetAttributeResponseModel patternResponse = fragment.getAttributeResponse();
            if (patternResponse == null) {
                pattern = null;
            } else {
                pattern = patternResponse.getDateFormat();
            }
            Intrinsics.checkNotNull(pattern);
        } else {
            // With this fallback, day 5 and month index 2 print as 05/03/ followed by the full
            // year.
            pattern = "dd/MM/y";
        }
        // Locale.US keeps digits and any month names the same whatever the device locale.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        DateFieldBinding binding = (DateFieldBinding) bindingRef.element;
        if (binding != null) {
            dateView = binding.dateText;
        }
        Intrinsics.checkNotNull(dateView);
        dateView.setText(format.format(calendar.getTime()));
        String attributeCode = attribute.getAttributeCode();
        Intrinsics.checkNotNull(attributeCode);
        // The calendar is unchanged between the two format calls, so the stored value equals the
        // displayed text.
        String formattedDate = format.format(calendar.getTime());
        fragment.putAttributeValue(attributeCode, formattedDate);
    }

    public AttributeDateSetListener2(Calendar calendar, CheckoutFragment fragment, Ref.ObjectRef bindingRef, AttributesData attribute) {
        this.calendar = calendar;
        this.fragment = fragment;
        this.bindingRef = bindingRef;
        this.attribute = attribute;
    }
}
