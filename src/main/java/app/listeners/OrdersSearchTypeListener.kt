/*
 * Switches the orders lookup between email and zip code as the spinner selection changes. It
 * stores the type on the activity and shows only the matching input field.
 */
package app.listeners

import android.view.View
import android.widget.AdapterView
import com.lorvilia.mobikul.activities.OrdersAndReturnsActivity

class OrdersSearchTypeListener(val activity: OrdersAndReturnsActivity) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>) {
        //Intentionally kept blank
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
      // Position 0 means email; every other position means zip.
      if (pos == 0){
          activity.orderType = "email"
          activity.mContentViewBinding.emailTil.visibility = View.VISIBLE
          activity.mContentViewBinding.zipTil.visibility = View.GONE
      }else{
          activity.orderType = "zip"
          activity.mContentViewBinding.emailTil.visibility = View.GONE
          activity.mContentViewBinding.zipTil.visibility = View.VISIBLE
      }
    }
}
