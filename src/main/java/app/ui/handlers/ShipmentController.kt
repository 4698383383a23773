/*
 * Loads one shipment's details when its row is tapped and shows them in a ShipmentBottomSheet.
 * onShipmentClick sets the activity's mHashIdentifier and starts the call, and
 * ShipmentDetailsObserver takes the reply. onSuccessfulResponse stores the data under that same
 * mHashIdentifier, so no other request may change it in between.
 */
package app.ui.handlers

import app.ui.listeners.ShipmentBottomSheet
import app.ui.listeners.ShipmentsFragment
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.user.ShipmentDetailsData
import com.lorvilia.mobikul.models.user.ShipmentItem
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The shipments section's handler: a shipment row loads the shipment (items and tracking numbers)
 * and shows it in a sheet; the reply is kept for offline use.
 */
class ShipmentController(val mFragmentContext: ShipmentsFragment) {

    fun onShipmentClick(shipment: ShipmentItem) {
        val activity = mFragmentContext.requireActivity() as BaseActivity
        // A missing incrementId argument becomes an empty order id, which is still sent and still
        // goes into the key.
        val orderId = mFragmentContext.requireArguments().getString("incrementId") ?: ""
        // The key joins the method name, store id, order id and shipment id with no separators;
        // for example store 1, order 100 and shipment 5 give getShipmentDetails11005 before
        // hashing.
        activity.mHashIdentifier = Utils.getMd5String("getShipmentDetails" + AppSharedPref.getStoreId(activity) + orderId + shipment.id)
        mFragmentContext.getContentViewBinding().setLoading(true)
        ApiClient.getClient()!!.create(ApiDetails::class.java)
            .getShipmentDetails(AppSharedPref.getStoreId(activity), AppSharedPref.getCustomerToken(activity), orderId, shipment.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ShipmentDetailsObserver(this, activity))
    }

    fun onSuccessfulResponse(shipmentDetailsData: ShipmentDetailsData) {
        val activity = mFragmentContext.requireActivity() as BaseActivity
        // The reply is saved with its eTag under the key set in onShipmentClick.
        BaseActivity.getDatabaseHelper().addOrUpdateIntoOfflineTable(activity.mHashIdentifier, shipmentDetailsData.eTag,
            BaseActivity.mObjectMapper.writeValueAsString(shipmentDetailsData))
        ShipmentBottomSheet.newInstance(shipmentDetailsData).show(mFragmentContext.childFragmentManager, ShipmentBottomSheet::class.java.simpleName)
    }
}
