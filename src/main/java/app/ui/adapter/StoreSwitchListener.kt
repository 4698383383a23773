/*
 * Handles a tap on a store row in ItemAdapter, switching stores only when the tapped store's id
 * differs from the stored one. On a switch it clears the HomeActivity's switching flag and marks
 * the row as selected. It then saves the store details, resets the currency code, reapplies the
 * language and redraws the whole list so the selection moves.
 */
package app.ui.adapter

import android.view.View

import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.LocaleUtils
import com.lorvilia.mobikul.models.homepage.StoreData

class StoreSwitchListener(private val adapter: ItemAdapter, private val storeData: StoreData, private val holder: ItemAdapter.ItemViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        val adapter = this@StoreSwitchListener.adapter
        val fragment = adapter.fragment
        if (AppSharedPref.getStoreId(fragment.requireContext()) != storeData.id) {
            (fragment.context as HomeActivity).mContentViewBinding.isSwitchingStore.set(false)
            adapter.selectedPosition = holder.adapterPosition
            // Store fields that are null are skipped, so the previously stored value stays in
            // place.
            storeData.id?.let { AppSharedPref.setStoreId(fragment.requireContext(), it) }
            storeData.code?.let { AppSharedPref.setStoreCode(fragment.requireContext(), it) }
            storeData.name?.let { AppSharedPref.setStoreLabel(fragment.requireContext(), it) }
            AppSharedPref.setCurrencyCode(fragment.requireContext(), "")
            LocaleUtils.changeLanguage(fragment.requireContext())
            adapter.notifyDataSetChanged()
        }
    }
}
