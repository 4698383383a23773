package com.lorvilia.mobikul.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.lorvilia.mlkit.activities.CameraSearchActivity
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

    /** Opens the camera search for a result; what it finds is searched for in onActivityResult. */
    fun openScanner(requestCode: Int) {
        startActivityForResult(Intent(this, CameraSearchActivity::class.java), requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1006: the camera search choice dialog; 1015: the drawer's scanner. A result is searched for.
        val searchQuery = data?.getStringExtra("searchQuery")
        if ((requestCode == 1006 || requestCode == 1015) && resultCode == Activity.RESULT_OK && !searchQuery.isNullOrBlank()) {
            startActivity(Intent(this, CatalogActivity::class.java)
                .putExtra("catalogType", "search")
                .putExtra("catalogId", searchQuery)
                .putExtra("catalogTitle", searchQuery))
        }
    }

    override fun onDestroy() {
        mCompositeDisposable.clear()
        super.onDestroy()
    }
}
