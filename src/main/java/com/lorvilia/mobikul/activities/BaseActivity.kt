package com.lorvilia.mobikul.activities

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.lorvilia.mobikul.helpers.DatabaseHelper
import io.reactivex.disposables.CompositeDisposable

/**
 * Base of every screen: the shared JSON mapper and local database, the screen's subscriptions
 * (disposed with it), the key of its offline cache entry and the cart count.
 */
open class BaseActivity : AppCompatActivity() {

    companion object {

        val mObjectMapper: ObjectMapper = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

        /** Items in the customer's cart, as last reported by the server. */
        var cartCount = 0
            private set

        private var database: DatabaseHelper? = null
        private var databaseContext: Context? = null

        /** The app's database; opened by the first screen's onCreate. */
        fun ensureDatabase(): DatabaseHelper = database!!

        fun getDatabaseHelper(): DatabaseHelper = ensureDatabase()

        // The callers reach the one database under these names too.
        val databaseHandler: DatabaseHelper
            get() = ensureDatabase()

        val databaseHelper: DatabaseHelper
            @JvmName("databaseHelperInstance") get() = ensureDatabase()

        val mDatabaseHelper: DatabaseHelper
            get() = ensureDatabase()
    }

    /** The key (MD5 of the request) of this screen's reply in the offline cache. */
    var mHashIdentifier: String = ""

    val mCompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opened once per application (process).
        if (databaseContext !== applicationContext) {
            database = DatabaseHelper(applicationContext)
            databaseContext = applicationContext
        }
    }

    /** Shows the up arrow; screens set their title before calling this. */
    open fun initSupportActionBar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** Keeps the server's cart count and redraws the menu that shows it. */
    fun updateCartCount(count: Int) {
        cartCount = count
        invalidateOptionsMenu()
    }

    override fun onDestroy() {
        mCompositeDisposable.clear()
        super.onDestroy()
    }
}
