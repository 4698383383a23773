/*
 * Opens a themed date picker on click. It is seeded from the given Calendar and reports the chosen
 * date to the listener supplied at construction, for example a ProductDetailsDateSetListener.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.activities.ProductDetailsActivity;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailsDatePickerClickListener implements View.OnClickListener {

    public final ProductDetailsActivity activity;

    public final DatePickerDialog.OnDateSetListener dateSetListener;

    public final Calendar calendar;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(this.dateSetListener, "$date1");
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH counts from 0, as
        // DatePickerDialog also expects, so no adjustment is needed. When the set listener writes
        // into this same Calendar, the next opening starts on the last picked date.
        new DatePickerDialog(this.activity, R.style.AlertDialogTheme, this.dateSetListener, this.calendar.get(1), this.calendar.get(2), this.calendar.get(5)).show();
    }

    public ProductDetailsDatePickerClickListener(
            ProductDetailsActivity productDetailsActivity,
            DatePickerDialog.OnDateSetListener onDateSetListener,
            Calendar calendar) {
        this.activity = productDetailsActivity;
        this.dateSetListener = onDateSetListener;
        this.calendar = calendar;
    }
}
