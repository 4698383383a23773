/*
 * Handles a date picked for one field of the sign-up form. It sets the shared calendar and formats
 * the date with the form's pattern. The result is shown in the field's text view and stored in the
 * fragment under the field name. The shown text is then also copied into the form model's
 * registration date. The field binding is read from a Kotlin reference box when the callback
 * fires, so the binding stored there later is the one used.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.lorvilia.mobikul.models.user.AddInfoAttributesList;
import com.lorvilia.mobikul.models.user.SignUpFormModel;

import app.databinding.DateFieldBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RegistrationDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final AddInfoAttributesList $it;
    public final Ref.ObjectRef $layoutDateSelectionBinding;
    public final Calendar $myCalendar;
    public final SignUpBottomSheetFragment this$0;

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        CharSequence charSequence;
        Calendar calendar = this.$myCalendar;
        SignUpBottomSheetFragment imagePickerFragment = this.this$0;
        Ref.ObjectRef dateSelectionBinding = this.$layoutDateSelectionBinding;
        AddInfoAttributesList addInfoAttributesList = this.$it;
        Intrinsics.checkNotNullParameter(imagePickerFragment, "this$0");
        Intrinsics.checkNotNullParameter(dateSelectionBinding, "$layoutDateSelectionBinding");
        Intrinsics.checkNotNullParameter(addInfoAttributesList, "$it");
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. The picker's zero-based
        // month matches Calendar's, so it is stored as given.
        calendar.set(1, year);
        calendar.set(2, month);
        calendar.set(5, dayOfMonth);
        SignUpFormModel signUpFormModel = imagePickerFragment.getBinding().getFormModel();
        String dateFormat;
        // The pattern comes from the whole form model, not from this field. A missing model or
        // missing pattern falls back to "MM/dd/yy", so month index 0 prints as "01".
        if (signUpFormModel == null || (dateFormat = signUpFormModel.getDateFormat()) == null) {
            dateFormat = "MM/dd/yy";
        }
        // Locale.US fixes the digits and any month names regardless of the device language.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.US);
        DateFieldBinding dateFieldBinding = (DateFieldBinding) dateSelectionBinding.element;
        TextView textView = dateFieldBinding == null ? null : dateFieldBinding.dateText;
        // Throws if the box holds no binding, before any value is stored.
        Intrinsics.checkNotNull(textView);
        textView.setText(simpleDateFormat.format(calendar.getTime()));
        String name = addInfoAttributesList.getName();
        // Throws on a missing field name, so no value is stored under a null key.
        Intrinsics.checkNotNull(name);
        // A fresh format of the same calendar and pattern, so the stored string equals the text
        // just shown.
        String format = simpleDateFormat.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "sdf.format(myCalendar.time)");
        imagePickerFragment.storeFieldValue(name, format);
        // The model is fetched again after storing. When the binding has no model, the
        // registration date step is skipped.
        SignUpFormModel registrationModel = imagePickerFragment.getBinding().getFormModel();
        if (registrationModel != null) {
            // The date is read back from the text view set above, so that setText call must stay
            // before this step.
            TextView dateText = ((DateFieldBinding) dateSelectionBinding.element).dateText;
            if (dateText == null) {
                charSequence = null;
            } else {
                charSequence = dateText.getText();
            }
            registrationModel.setRegistrationDate(charSequence.toString());
        }
    }

    public RegistrationDateSetListener(Calendar calendar, SignUpBottomSheetFragment imagePickerFragment, Ref.ObjectRef dateSelectionBinding, AddInfoAttributesList addInfoAttributesList) {
        this.$myCalendar = calendar;
        this.this$0 = imagePickerFragment;
        this.$layoutDateSelectionBinding = dateSelectionBinding;
        this.$it = addInfoAttributesList;
    }
}
