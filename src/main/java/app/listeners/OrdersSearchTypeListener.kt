package app.listeners

import android.view.View
import android.widget.AdapterView
import com.lorvilia.mobikul.activities.OrdersAndReturnsActivity

class OrdersSearchTypeListener(val activity: OrdersAndReturnsActivity) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>) {
        //Intentionally kept blank
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View, pos: Int, id: Long) {
      // Position 0 means search by email and any other position means zip. Only the matching input
      // layout stays visible.
      if (pos == 0){
          activity.searchType = "email"
          activity.binding.emailLayout.visibility = View.VISIBLE
          activity.binding.zipLayout.visibility = View.GONE
      }else{
          activity.searchType = "zip"
          activity.binding.emailLayout.visibility = View.GONE
          activity.binding.zipLayout.visibility = View.VISIBLE
      }
    }
}
