/*
 * Handles the date chosen in a date picker on the account info screen: it writes the picked year,
 * month and day into the shared Calendar and formats that date with the account's date pattern.
 * The text is shown in the bound date field, and the same string is stored as the attribute's
 * value through the activity.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.lorvilia.mobikul.activities.AccountInfoActivity;
import com.lorvilia.mobikul.models.user.AccountInfoResponseModel;
import com.lorvilia.mobikul.models.user.AddInfoAttributesList;

import app.databinding.DateFieldBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AccountInfoDateListener implements DatePickerDialog.OnDateSetListener {

    public final AccountInfoActivity activity;
    public final Calendar calendar;
    /**
     * The holder's element is read only when a date is set, so the date field binding may be
     * assigned after this listener is built; a null element stops the callback with an exception.
     */
    public final Ref.ObjectRef<?> dateBinding;
    public final AddInfoAttributesList attribute;

    public AccountInfoDateListener(Calendar calendar, AccountInfoActivity activity, Ref.ObjectRef<?> dateBinding,
                                   AddInfoAttributesList attribute) {
        this.calendar = calendar;
        this.activity = activity;
        this.dateBinding = dateBinding;
        this.attribute = attribute;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dateBinding, "$layoutDateSelectionBinding");
        Intrinsics.checkNotNullParameter(attribute, "$it");
        // The picker's month is zero-based, matching Calendar.MONTH, so it is stored as given.
        calendar.set(Calendar.YEAR, i);
        calendar.set(Calendar.MONTH, i2);
        calendar.set(Calendar.DAY_OF_MONTH, i3);

        AccountInfoResponseModel accountInfo = activity.binding.accountInfo;
        String myFormat = accountInfo == null ? null : accountInfo.getDateFormat();
        // Falls back to a two-digit month/day/year pattern when no account info is loaded or it
        // carries no date format.
        if (myFormat == null) {
            myFormat = "MM/dd/yy";
        }
        // Locale.US keeps the formatted text independent of the device locale.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        DateFieldBinding dateFieldBinding = (DateFieldBinding) dateBinding.element;
        TextView title = dateFieldBinding == null ? null : dateFieldBinding.dateText;
        Intrinsics.checkNotNull(title);
        title.setText(sdf.format(calendar.getTime()));
        String name = attribute.getName();
        // An attribute without a name throws here, after the field text has already been updated.
        Intrinsics.checkNotNull(name);
        String format = sdf.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "sdf.format(myCalendar.time)");
        activity.updateAttribute(name, format);
    }
}
