/*
 * Binds a settings bottom sheet's views to a SettingsBottomSheetModel, a last-updated string and a
 * SettingsHandler, and tracks which views need a refresh in a Long bit set of dirty flags. The
 * setters and the model's change callbacks OR bits into dirtyFlags under the object's lock and
 * then request a rebind. executeBindings copies and clears those bits, then applies only the view
 * groups they select. Switch toggles go back into the model through InverseBindingListener
 * objects. Four clickable views share one ItemClickListener callback that picks an action on the
 * handler's fragment by numeric id.
 */
package app.databinding

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import app.ui.handlers.SettingsHandler
import app.ui.items.ItemClickListener
import com.google.android.material.card.MaterialCardView
import com.kgpedidos.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.helpers.BindingAdapterUtils
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.models.homepage.SettingsBottomSheetModel
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Receives the 15 views found by mapBindings in os. The parent constructor takes the root layout
 * at index 0, the switches at indices 5 to 7, and 1 as the number of observable slots. The init
 * block assigns the remaining entries to fields.
 */
class SettingsBottomSheetBinding2 private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) :
    SettingsBottomSheetBinding(component, view, 1, os[7] as SwitchCompat, os[6] as SwitchCompat, os[5] as SwitchCompat, os[0] as LinearLayoutCompat),
    ItemClickListener.ItemClickCallback {

    /**
     * mapBindings walks the view tree and returns 15 slots ordered by the layout's binding
     * positions, which the private constructor casts by index.
     */
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 15, null, null))

    // Bit set of the bindings that still have to be executed
    var dirtyFlags: Long
    val appVersionText: AppCompatTextView
    /**
     * These four listeners are ItemClickListener instances whose id (1 close, 2 clear recently
     * viewed, 3 clear search history, 4 settings) picks the branch in onItemClick.
     */
    val clearRecentlyViewedListener: View.OnClickListener
    val clearSearchHistoryListener: View.OnClickListener
    val closeListener: View.OnClickListener
    /**
     * In executeBindings a local String with the same name hides this view, so
     * this.lastUpdatedText there means the view.
     */
    val lastUpdatedText: AppCompatTextView
    val searchHistorySwitch: SwitchCompat
    val settingsButton: Button
    val settingsListener: View.OnClickListener
    val closeImage: AppCompatImageView
    val titleText: AppCompatTextView
    val allNotificationSwitch: SwitchCompat
    val recentlyViewedSwitch: SwitchCompat
    val notificationsCard: MaterialCardView
    val clearSearchHistoryButton: AppCompatTextView
    val clearRecentlyViewedButton:AppCompatTextView

    /**
     * Replaces all bits with 16, the one-time setup group. The masks 17, 18 and 25 all contain 16,
     * so the next pass also applies every other group.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 16
        }
        this.requestRebind()
    }

    /**
     * Any set bit counts as pending work, including the -1 that is set before init reaches
     * invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return this.dirtyFlags.compareTo(0) != 0 }
    }

    /**
     * Only local slot 0 is observed, and it holds the model registered in setModel. Field id 0
     * sets bit 1, which refreshes every model-driven view. Field id 1 sets bit 8, which is only in
     * mask 25, so it refreshes the master switch and the dependent switches' enabled state and
     * colors but not their checked states. Returning false for any other id tells the framework
     * that no rebind is needed.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        var flag = false
        if (localFieldId != 0) {
            return flag
        } else {
            val model = `object` as SettingsBottomSheetModel?
            if (fieldId == 0) {
                synchronized(this) { this.dirtyFlags = this.dirtyFlags or 1 }
            } else if (fieldId == 1) {
                synchronized(this) { this.dirtyFlags = this.dirtyFlags or 8 }
            } else {
                return flag
            }

            return true
        }
    }

    /**
     * Only the raw value is stored here. executeBindings formats it into the label under mask 18.
     */
    override fun setLastUpdated(`value`: String?) {
        this.lastUpdatedValue = `value`
        synchronized(this) { this.dirtyFlags = this.dirtyFlags or 2 }
        this.notifyPropertyChanged(60)
        this.requestRebind()
    }

    override fun setModel(`object`: SettingsBottomSheetModel?) {
        // updateRegistration moves the slot 0 observer from the previous model to this one, so
        // later property changes reach onFieldChange. A null model only drops the registration.
        this.updateRegistration(0, `object`)
        this.settingsModel = `object`
        synchronized(this) { this.dirtyFlags = this.dirtyFlags or 1 }
        this.notifyPropertyChanged(11)
        this.requestRebind()
    }

    override fun setFragment(`value`: SettingsHandler?) {
        // The handler is read only when a click arrives. Bit 4 is in none of the masks in
        // executeBindings, so setting it only makes the binding count as pending.
        this.settingsHandler = `value`
        synchronized(this) { this.dirtyFlags = this.dirtyFlags or 4 }
        this.notifyPropertyChanged(17)
        this.requestRebind()
    }

    /**
     * Target of the four ItemClickListener instances built in init. Each branch does nothing when
     * no handler has been set.
     */
    public override fun onItemClick(id: Int, view: View) {
        when (id) {
            1 -> {
                // Close button click handler
                val handler = this.settingsHandler
                if (handler != null) {
                    handler.fragment.dismiss()
                }
            }

            2 -> {
                val handler = this.settingsHandler
                if (handler != null) {
                    // The table is cleared before the toast and the HomeActivity callback, so the
                    // host reacts to data that is already removed.
                    BaseActivity.databaseHandler.clearRecentlyViewedProductsTableData()
                    ToastHelper.showToast(
                        handler.fragment.requireContext(),
                        handler.fragment.requireContext().getString(R.string.recently_viewed_product_data_cleared)
                    )
                    // The is-check is false for any other host and for a null context, so in those
                    // cases the callback is skipped.
                    if (handler.fragment.context is HomeActivity) {
                        (handler.fragment.context as HomeActivity).onRecentlyViewedProductsCleared()
                    }
                }
            }

            3 -> {
                val handler = this.settingsHandler
                if (handler != null) {
                    BaseActivity.databaseHandler.clearRecentSearchData()
                    ToastHelper.showToast(
                        handler.fragment.requireContext(),
                        handler.fragment.requireContext().getString(R.string.recently_search_history_cleared)
                    )
                }
            }

            4 -> {
                val handler = this.settingsHandler
                if (handler != null) {
                    // Reads the model from the fragment's own binding, not from this binding's
                    // settingsModel. The !! throws NullPointerException when that model is unset.
                    handler.fragment.binding.settingsModel!!.goToSettings()
                }
            }
        }
    }

    /**
     * Bits: 1 means the model was set or fully changed, 2 the last-updated text, 4 the handler, 8
     * model field 1, and 16 one-time setup. Mask 18 covers the label, 17 the checked states, and
     * 25 the master switch with its dependents. Example: a field id 1 change leaves only 8 set. 8
     * and 17 gives 0, so the checked states stay as they are. 8 and 25 is nonzero, so the enabled
     * state and colors follow allNotification.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        // The bits are taken and cleared under the lock. A setter that runs during this pass
        // therefore sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val lastUpdatedValue = this.lastUpdatedValue
        val settingsModel = this.settingsModel
        var lastUpdatedText: String? = null
        if ((dirtyFlags and 18L) != 0L) {
            lastUpdatedText = this.lastUpdatedText.resources.getString(R.string.last_updated, *arrayOf(lastUpdatedValue))
        }
        var ordersNotification = false
        var abandonedCartNotification = false
        var recentlyViewedProducts = false
        var searchHistory = false
        var allNotification = false
        var offersNotification = false
        var abandonedCartTextColor: Int
        var offersTextColor: Int
        var ordersTextColor: Int
        if ((dirtyFlags and 25L) != 0L) {
            // With no model, every value keeps its false default, so all switches show as
            // unchecked.
            if ((dirtyFlags and 17L) != 0L && settingsModel != null) {
                ordersNotification = settingsModel.ordersNotification
                abandonedCartNotification = settingsModel.abandonedCartNotification
                recentlyViewedProducts = settingsModel.recentlyViewedProducts
                searchHistory = settingsModel.searchHistory
                offersNotification = settingsModel.offersNotification
            }

            if (settingsModel != null) {
                allNotification = settingsModel.allNotification
            }

            if ((dirtyFlags and 25L) != 0L) {
                if (allNotification) {
                    dirtyFlags = dirtyFlags or (64L or 256L)
                } else {
                    dirtyFlags = dirtyFlags or (32L or 128L)
                }

                if (allNotification) {
                    dirtyFlags = dirtyFlags or 1024
                } else {
                    dirtyFlags = dirtyFlags or 512
                }
            }

            // A disabled dependent switch gets the secondary text color and an enabled one gets
            // the primary color. Each color is read through that switch's resources.
            if (allNotification) {
                abandonedCartTextColor = ViewDataBinding.getColorFromResource(this.abandonedCartSwitch, R.color.text_color_primary)
            } else {
                abandonedCartTextColor = ViewDataBinding.getColorFromResource(this.abandonedCartSwitch, R.color.text_color_secondary)
            }

            if (allNotification) {
                offersTextColor = ViewDataBinding.getColorFromResource(this.offersNotificationSwitch, R.color.text_color_primary)
            } else {
                offersTextColor = ViewDataBinding.getColorFromResource(this.offersNotificationSwitch, R.color.text_color_secondary)
            }

            if (allNotification) {
                ordersTextColor = ViewDataBinding.getColorFromResource(this.ordersNotificationSwitch, R.color.text_color_primary)
            } else {
                ordersTextColor = ViewDataBinding.getColorFromResource(this.ordersNotificationSwitch, R.color.text_color_secondary)
            }
        } else {
            // These Int variables have no initializer, so Kotlin requires them to be assigned on
            // this path. The values are never applied, because each later use sits under the same
            // mask 25.
            ordersNotification = false
            recentlyViewedProducts = false
            searchHistory = false
            offersNotification = false
            abandonedCartTextColor = 0
            offersTextColor = 0
            ordersTextColor = 0
        }

        if ((dirtyFlags and 17L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.abandonedCartSwitch, abandonedCartNotification)
            CompoundButtonBindingAdapter.setChecked(this.searchHistorySwitch, searchHistory)
            CompoundButtonBindingAdapter.setChecked(this.recentlyViewedSwitch, recentlyViewedProducts)
            CompoundButtonBindingAdapter.setChecked(this.offersNotificationSwitch, offersNotification)
            CompoundButtonBindingAdapter.setChecked(this.ordersNotificationSwitch, ordersNotification)
        }

        if ((dirtyFlags and 25L) != 0L) {
            // When allNotification is false, the three dependent switches are disabled and greyed.
            // Their checked states are still taken from the model under mask 17.
            this.abandonedCartSwitch.isEnabled = allNotification
            this.abandonedCartSwitch.setTextColor(abandonedCartTextColor)
            CompoundButtonBindingAdapter.setChecked(this.allNotificationSwitch, allNotification)
            this.offersNotificationSwitch.isEnabled = allNotification
            this.offersNotificationSwitch.setTextColor(offersTextColor)
            this.ordersNotificationSwitch.isEnabled = allNotification
            this.ordersNotificationSwitch.setTextColor(ordersTextColor)
        }

        if ((dirtyFlags and 16L) != 0L) {
            // Runs only when bit 16 is set. Attaching each inverse listener with a null
            // OnCheckedChangeListener makes every toggle write back into the model.
            CompoundButtonBindingAdapter.setListeners(this.abandonedCartSwitch, null, this.abandonedCartListener)
            BindingAdapterUtils.setAppThem(this.notificationsCard, 6)
            CompoundButtonBindingAdapter.setListeners(this.searchHistorySwitch, null, this.searchHistoryListener)
            this.clearSearchHistoryButton.setOnClickListener(this.clearSearchHistoryListener)
            // The version label uses the version name from the root's context and is built only in
            // this setup group.
            TextViewBindingAdapter.setText(this.appVersionText, this.appVersionText.resources.getString(R.string.app_version, Utils.getVersionName(this.root.context)))
            this.settingsButton.setOnClickListener(this.settingsListener)
            BindingAdapterUtils.setAppThem(this.settingsButton, 7)
            BindingAdapterUtils.setAppThem(this.closeImage, 4)
            this.closeImage.setOnClickListener(this.closeListener)
            BindingAdapterUtils.setAppThem(this.titleText, 5)
            CompoundButtonBindingAdapter.setListeners(this.allNotificationSwitch, null, this.allNotificationListener)
            CompoundButtonBindingAdapter.setListeners(this.recentlyViewedSwitch, null, this.recentlyViewedListener)
            this.clearRecentlyViewedButton.setOnClickListener(this.clearRecentlyViewedListener)
            CompoundButtonBindingAdapter.setListeners(this.offersNotificationSwitch, null, this.offersNotificationListener)
            CompoundButtonBindingAdapter.setListeners(this.ordersNotificationSwitch, null, this.ordersNotificationListener)
            // Sets the root's height to the full screen height.
            BindingAdapterUtils.setLayoutHeight(this.bottomSheetRoot, Utils.getScreenHeight())
        }

        if ((dirtyFlags and 18L) != 0L) {
            // Runs for bit 2 from setLastUpdated and for bit 16, so the label is filled on the
            // first pass even before any value is set.
            TextViewBindingAdapter.setText(this.lastUpdatedText, lastUpdatedText)
        }

    }

    /**
     * Starts at -1 so every bit is set until invalidateAll narrows it to 16. Tags are cleared
     * because mapBindings finds views by their binding tags. Tagging the root with
     * R.id.dataBinding lets the binding be looked up from the view.
     */
    init {
        this.dirtyFlags = -1L
        this.abandonedCartSwitch.tag = null
        this.notificationsCard = (os[1] as MaterialCardView).apply {
            tag = null
        }
        this.searchHistorySwitch = (os[10] as SwitchCompat).apply {
            tag = null
        }
        this.clearSearchHistoryButton = (os[11] as AppCompatTextView).apply {
            tag = null
        }
        this.appVersionText = (os[12] as AppCompatTextView).apply {
            tag = null
        }
        this.lastUpdatedText = (os[13] as AppCompatTextView).apply {
            tag = null
        }
        this.settingsButton = (os[14] as Button).apply {
            tag = null
        }
        this.closeImage = (os[2] as AppCompatImageView).apply {
            tag = null
        }
        this.titleText = (os[3] as AppCompatTextView).apply {
            tag = null
        }
        this.allNotificationSwitch = (os[4] as SwitchCompat).apply {
            tag = null
        }
        this.recentlyViewedSwitch = (os[8] as SwitchCompat).apply {
            tag = null
        }
        this.clearRecentlyViewedButton = (os[9] as AppCompatTextView).apply {
            tag = null
        }
        this.offersNotificationSwitch.tag = null
        this.ordersNotificationSwitch.tag = null
        this.bottomSheetRoot.tag = null
        view.setTag(R.id.dataBinding, this)
        // These ids must match the branches in onItemClick.
        this.clearSearchHistoryListener = ItemClickListener(this, 3)
        this.clearRecentlyViewedListener = ItemClickListener(this, 2)
        this.closeListener = ItemClickListener(this, 1)
        this.settingsListener = ItemClickListener(this, 4)
        this.invalidateAll()
    }

    /**
     * Copies the switch's checked state into the model. With no model set, the toggle is not
     * stored anywhere.
     */
    val abandonedCartListener =  object : InverseBindingListener {
        override fun onChange() {
            val `abandonedCartNotificationSwitchIsChecked` = abandonedCartSwitch.isChecked
            val model = this@SettingsBottomSheetBinding2.settingsModel
            if ((model != null)) {
                model.abandonedCartNotification = `abandonedCartNotificationSwitchIsChecked`
            }
        }
    }

    /**
     * Same write-back as above, for the search history flag.
     */
    val searchHistoryListener  = object : InverseBindingListener {
        override fun onChange(){
            val `searchHistorySwitchIsChecked` = searchHistorySwitch.isChecked
            val model = this@SettingsBottomSheetBinding2.settingsModel;
            if ((model != null)) {
                model.searchHistory = `searchHistorySwitchIsChecked`
            }
        }
    }

    /**
     * Stores only allNotification. The dependent switches change their enabled state on a later
     * pass only if the model reports the change through onFieldChange.
     */
    val allNotificationListener = object :InverseBindingListener{
        override fun onChange(){
            val `allNotificationSwitchIsChecked` = this@SettingsBottomSheetBinding2.allNotificationSwitch.isChecked
            val model = this@SettingsBottomSheetBinding2.settingsModel;
            if ((model != null)) {
                model.allNotification = `allNotificationSwitchIsChecked`
            }
        }
    }


    /**
     * Same write-back, for the recently viewed products flag.
     */
    val recentlyViewedListener =  object :InverseBindingListener{
        override fun onChange(){
            val `recentlyViewedSwitchIsChecked` = this@SettingsBottomSheetBinding2.recentlyViewedSwitch.isChecked
            val model = this@SettingsBottomSheetBinding2.settingsModel;
            if ((model != null)) {
                model.recentlyViewedProducts = `recentlyViewedSwitchIsChecked`
            }

        }
    }

    /**
     * Same write-back, for the offers notification flag.
     */
    val offersNotificationListener =  object :InverseBindingListener{
        override fun onChange(){
            val `offersNotificationSwitchIsChecked` = this@SettingsBottomSheetBinding2.offersNotificationSwitch.isChecked
            val model = this@SettingsBottomSheetBinding2.settingsModel;
            if ((model != null)) {
                model.offersNotification = `offersNotificationSwitchIsChecked`
            }

        }
    }

    /**
     * Same write-back, for the orders notification flag.
     */
    val ordersNotificationListener  = object :InverseBindingListener{
        override fun onChange(){
            val `ordersNotificationSwitchIsChecked` = this@SettingsBottomSheetBinding2.ordersNotificationSwitch.isChecked
            val model = this@SettingsBottomSheetBinding2.settingsModel;
            if ((model != null)) {
                model.ordersNotification = `ordersNotificationSwitchIsChecked`
            }

        }
    }

}
