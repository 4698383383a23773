/*
 * Handles a date pick on the add or edit address form: it writes the chosen year, month and day
 * into a shared calendar, formats that calendar with the form's date pattern, shows the text in
 * the date field's view and passes the same text to the activity under the attribute's name. The
 * calendar, binding holder and attribute are fixed at construction, but the holder's binding is
 * read only when a date is set.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.lorvilia.mobikul.activities.AddEditAddressActivity;
import com.lorvilia.mobikul.models.user.AddInfoAttributesList;
import com.lorvilia.mobikul.models.user.AddressFormResponseModel;

import app.databinding.DateFieldBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final AddEditAddressActivity activity;
    public final Calendar calendar;
    public final Ref.ObjectRef layoutDateSelectionBinding;
    public final AddInfoAttributesList $it;

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        Calendar calendar2 = this.calendar;
        AddEditAddressActivity addEditAddressActivity = this.activity;
        Ref.ObjectRef dateSelectionBinding = this.layoutDateSelectionBinding;
        AddInfoAttributesList addInfoAttributesList = this.$it;
        Intrinsics.checkNotNullParameter(addEditAddressActivity, "this$0");
        Intrinsics.checkNotNullParameter(dateSelectionBinding, "$layoutDateSelectionBinding");
        Intrinsics.checkNotNullParameter(addInfoAttributesList, "$it");
        // Fields 1, 2 and 5 are Calendar YEAR, MONTH and DAY_OF_MONTH; the picker's month is
        // zero-based like Calendar's, so it is stored unchanged, and the time of day already in
        // the calendar is kept.
        calendar2.set(1, i);
        calendar2.set(2, i2);
        calendar2.set(5, i3);
        String str;
        AddressFormResponseModel addressFormResponse = addEditAddressActivity.getViewModel().formResponse;
        // A missing form response or a null date format both fall back to the pattern below;
        // Locale.US keeps month names and digits fixed whatever the device locale.
        if (addressFormResponse == null || (str = addressFormResponse.getDateFormat()) == null) {
            str = "MM/dd/yy";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str, Locale.US);
        TextView textView = null;
        DateFieldBinding dateFieldBinding = (DateFieldBinding) dateSelectionBinding.element;
        if (dateFieldBinding != null) {
            textView = dateFieldBinding.dateText;
        }
        // Throws if the binding holder is empty or has no date text view, before any text or
        // attribute is written.
        Intrinsics.checkNotNull(textView);
        textView.setText(simpleDateFormat.format(calendar2.getTime()));
        String name = addInfoAttributesList.getName();
        Intrinsics.checkNotNull(name);
        String format = simpleDateFormat.format(calendar2.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "sdf.format(myCalendar.time)");
        addEditAddressActivity.updateAttribute(name, format);
    }

    public DateSetListener(Calendar calendar2, AddEditAddressActivity addEditAddressActivity, Ref.ObjectRef dateSelectionBinding, AddInfoAttributesList addInfoAttributesList) {
        this.calendar = calendar2;
        this.activity = addEditAddressActivity;
        this.layoutDateSelectionBinding = dateSelectionBinding;
        this.$it = addInfoAttributesList;
    }
}
