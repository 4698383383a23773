/*
 * Empties the two date inputs inside the given layout, found by their "dateFrom" and "dateTo"
 * tags, when clicked.
 */
package app.listeners

import android.view.View
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText

class DateFieldsClearListener(val dateLayout: LinearLayout) : View.OnClickListener {

    /**
     * Both tagged views must exist and be TextInputEditText, or the cast throws.
     */
    override fun onClick(v: View) {
        (dateLayout.findViewWithTag<View>("dateFrom") as TextInputEditText).setText("")
        (dateLayout.findViewWithTag<View>("dateTo") as TextInputEditText).setText("")
    }
}
