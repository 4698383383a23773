package app.ui.handlers

import android.app.DatePickerDialog
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Writes the picked date, in the given format, into the date field that opened the picker.
 */
class DatePickerListener(val calendar: Calendar, val dateFormat: String, val dateView: View) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        (dateView as TextView).text = SimpleDateFormat(dateFormat, Locale.US).format(calendar.time)
    }
}
