/*
 * Click handler that opens a date chooser for the product details screen. Each click builds a new
 * DatePickerDialog in the AlertDialogTheme style. The dialog starts on the date held in the
 * calendar and reports the user's pick to the given date set listener.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.activities.ProductDetailsActivity;

import java.util.Calendar;

/**
 * This class implements an on-click listener which pops up a date chooser dialog
 * @see ProductDetailsActivity
 */
public final class DatePickerOpenListener implements View.OnClickListener {

    /**
     * Read again on every click, so a change made to this calendar after construction becomes the
     * dialog's starting date.
     */
    public final Calendar calendar;
    public final ProductDetailsActivity activity;
    public final DatePickerDialog.OnDateSetListener dateSetListener;

    public DatePickerOpenListener(
            ProductDetailsActivity activity,
            DatePickerDialog.OnDateSetListener date,
            Calendar calendar
    ) {
        this.activity = activity;
        this.dateSetListener = date;
        this.calendar = calendar;
    }

    @Override
    public final void onClick(View v) {
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the month is passed
        // through without adjustment.
        new DatePickerDialog(activity, R.style.AlertDialogTheme, dateSetListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
