/*
 * Opens a delivery chat screen: it reads the account type and user ids from the launching intent
 * and builds a conversation key from them. It then attaches ChatValueListener to that
 * conversation's node in Firebase Realtime Database and shows the shared messages list through
 * ChatAdapter. When the customer is logged in, it sends their name, image and FCM token through
 * updateTokenOnCloud, and DeliveryChatObserver receives the result. The listener added in onCreate
 * is removed in onDestroy.
 */
package com.lorvilia.mobikul.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.databinding.DataBindingUtil
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.kgpedidos.android.R
import com.lorvilia.mobikul.adapters.ChatAdapter
import app.databinding.SearchListBinding
import app.listeners.DeliveryChatObserver
import app.ui.handlers.DeliveryChatHolder
import com.lorvilia.mobikul.helpers.AppSharedPref
import com.lorvilia.mobikul.helpers.MobikulApplication
import com.lorvilia.mobikul.models.chat.ChatMessage
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.regex.Pattern

class DeliveryChatActivity : BaseActivity() {

    lateinit var mBinding: SearchListBinding
    var fromNotification = false
    var mUserId: String = ""
    var mAccountType: String = ""
    lateinit var mDatabaseReference: DatabaseReference
    private var mChatListener: ChildEventListener? = null
    /**
     * The same list instance is handed to ChatAdapter, so the adapter displays whatever is put
     * into this list.
     */
    val messages: ArrayList<ChatMessage> = ArrayList()

    override fun initSupportActionBar() {
        if (intent.hasExtra("userName")) {
            supportActionBar?.title = intent.getStringExtra("userName")
        } else {
            supportActionBar?.title = getString(R.string.admin)
        }
        super.initSupportActionBar()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true without inflating anything, so no menu items are added.
        return true
    }

    override fun onBackPressed() {
        if (fromNotification) {
            val i = Intent(this, (application as MobikulApplication).homePageClass)
            // CLEAR_TASK together with NEW_TASK empties the current task, so the home page becomes
            // its only activity instead of returning to an earlier screen.
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(i)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_delivery_chat)
        initSupportActionBar()
        // The !! throws if the accountType extra is missing, so every launch must supply it.
        mAccountType = intent.getStringExtra("accountType")!!
        val userId = intent.getStringExtra("userId")!!
        // For example, a userId of "42" gives "customer-42".
        mUserId = "customer-$userId"
        if (intent.hasExtra("userName")) {
            val userName = intent.getStringExtra("userName")!!
            val customerId = AppSharedPref.getCustomerId(this)
            // Only the digits of the given user id are kept for the owner part
            val p = Pattern.compile("[^0-9]")
            val m = p.matcher(mUserId)

            // With customerId 7 and mUserId "customer-42", the digits are "42", so the key becomes
            // "customer-7+owner-42".
            mUserId = "customer-$customerId+owner-${m.replaceAll("")}"
        }
        if (intent.hasExtra("fromNotification")) {
            fromNotification = intent.getBooleanExtra("fromNotification", false)
        }
        if (intent.hasExtra("sellerId")) {
            // This is appended after any userName rewrite, so both extras give keys such as
            // "customer-7+owner-42+owner-9".
            mUserId += "+owner-${intent.getStringExtra("sellerId")}"
        }
        if (AppSharedPref.isLoggedIn(this)) {
            ApiClient.getClient()!!.create(ApiDetails::class.java)
                .updateTokenOnCloud(
                    "customer-${AppSharedPref.getCustomerId(this)}",
                    AppSharedPref.getCustomerName(this),
                    AppSharedPref.getCustomerImageUrl(this),
                    AppSharedPref.getFcmToken(this) ?: "",
                    mAccountType,
                    "android",
                    intent.getStringExtra("sellerId")
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(DeliveryChatObserver(this))
        }
        mBinding.viewModel = DeliveryChatHolder(this)
        mBinding.recyclerView.adapter = ChatAdapter(this, messages)
        // This must run after every change to mUserId, because the key picks the node at
        // DeliveryApp/messages/<accountType>/<mUserId>.
        mDatabaseReference = FirebaseDatabase.getInstance().reference.child("DeliveryApp").child("messages").child(mAccountType).child(mUserId)
        mChatListener = mDatabaseReference.addChildEventListener(ChatValueListener(this))
    }

    override fun onDestroy() {
        // The null check skips removal when no listener was stored, and removing it stops
        // callbacks into a destroyed activity.
        mChatListener?.let { mDatabaseReference.removeEventListener(it) }
        mChatListener = null
        super.onDestroy()
    }
}
