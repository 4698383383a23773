/*
 * Click handler on the product page that opens a time picker titled from the select_time string
 * resource. The picker starts at the current hour and minute and reports the chosen time to a
 * TimeAndDatePickerListener built from the stored time view, date view, activity, date-set
 * listener and calendar.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.activities.ProductDetailsActivity;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class TimePickerOpenListener implements View.OnClickListener {
    public final ProductDetailsActivity activity;
    public final Calendar calendar;
    public final AppCompatTextView dateView;
    /**
     * Date-set callback handed on to the time callback; checked non-null on each click.
     */
    public final DatePickerDialog.OnDateSetListener date1;
    public final AppCompatTextView timeView;

    @Override
    public final void onClick(View view) {
        ProductDetailsActivity productDetailsActivity = this.activity;
        AppCompatTextView appCompatTextView = this.dateView;
        AppCompatTextView appCompatTextView2 = this.timeView;
        DatePickerDialog.OnDateSetListener onDateSetListener = this.date1;
        Calendar calendar2 = this.calendar;
        Intrinsics.checkNotNullParameter(productDetailsActivity, "this$0");
        Intrinsics.checkNotNullParameter(onDateSetListener, "$date1");
        // A fresh Calendar gives the start time, so the picker opens at now rather than at the
        // stored calendar's time.
        Calendar instance = Calendar.getInstance();
        // Fields 11 and 12 are HOUR_OF_DAY and MINUTE, and false requests 12-hour display; the
        // time view is passed before the date view, the reverse of the constructor's order.
        TimePickerDialog timePickerDialog = new TimePickerDialog(productDetailsActivity, new TimeAndDatePickerListener(appCompatTextView2, appCompatTextView, productDetailsActivity, onDateSetListener, calendar2), instance.get(11), instance.get(12), false);
        timePickerDialog.setTitle(R.string.select_time);
        timePickerDialog.show();
    }

    public TimePickerOpenListener(ProductDetailsActivity productDetailsActivity, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, DatePickerDialog.OnDateSetListener onDateSetListener, Calendar calendar2) {
        this.activity = productDetailsActivity;
        this.dateView = appCompatTextView;
        this.timeView = appCompatTextView2;
        this.date1 = onDateSetListener;
        this.calendar = calendar2;
    }
}
