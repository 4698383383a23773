package com.lorvilia.mobikul.helpers

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import io.reactivex.Observable

/**
 * The app's local database: the offline cache of server replies with their eTags, the recently
 * viewed products, the recent searches and the cart kept while offline.
 */
class DatabaseHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    companion object {
        private const val DATABASE_NAME = "mobikul.db"
        private const val DATABASE_VERSION = 1

        private const val TABLE_OFFLINE = "offline_data"
        private const val TABLE_RECENTLY_VIEWED = "recently_viewed_products"
        private const val TABLE_RECENT_SEARCH = "recent_search"
        private const val TABLE_OFFLINE_CART = "offline_cart"
    }

    override fun onCreate(db: SQLiteDatabase) {
        // One reply per request, keyed by the MD5 of the request (the screen's mHashIdentifier).
        db.execSQL("CREATE TABLE $TABLE_OFFLINE (hash_identifier TEXT PRIMARY KEY, etag TEXT, response TEXT)")
        // Products are kept per store and currency, since prices and names differ between them.
        db.execSQL("CREATE TABLE $TABLE_RECENTLY_VIEWED (store_id TEXT, currency_code TEXT, product_id TEXT, " +
                "product_data TEXT, viewed_at INTEGER, PRIMARY KEY (store_id, currency_code, product_id))")
        db.execSQL("CREATE TABLE $TABLE_RECENT_SEARCH (id INTEGER PRIMARY KEY AUTOINCREMENT, store_id TEXT, " +
                "search_term TEXT, searched_at INTEGER)")
        db.execSQL("CREATE TABLE $TABLE_OFFLINE_CART (id INTEGER PRIMARY KEY AUTOINCREMENT, product_id TEXT, qty TEXT, " +
                "params TEXT, related_products TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $TABLE_OFFLINE")
        db.execSQL("DROP TABLE IF EXISTS $TABLE_RECENTLY_VIEWED")
        db.execSQL("DROP TABLE IF EXISTS $TABLE_RECENT_SEARCH")
        db.execSQL("DROP TABLE IF EXISTS $TABLE_OFFLINE_CART")
        onCreate(db)
    }

    // ---- offline cache ----

    /** The eTag of the cached reply to a request, sent back so the server can answer 304; "" if none. */
    fun getETagFromDatabase(hashIdentifier: String): String {
        readableDatabase.rawQuery("SELECT etag FROM $TABLE_OFFLINE WHERE hash_identifier = ?", arrayOf(hashIdentifier)).use {
            return if (it.moveToFirst()) it.getString(0) ?: "" else ""
        }
    }

    /** The cached reply to a request, read when subscribed (on the subscriber's scheduler); "" if none. */
    fun getResponseFromDatabaseOnThread(hashIdentifier: String): Observable<String> {
        return Observable.fromCallable {
            readableDatabase.rawQuery("SELECT response FROM $TABLE_OFFLINE WHERE hash_identifier = ?", arrayOf(hashIdentifier)).use {
                if (it.moveToFirst()) it.getString(0) ?: "" else ""
            }
        }
    }

    fun addOrUpdateIntoOfflineTable(hashIdentifier: String, eTag: String?, response: String) {
        val values = ContentValues().apply {
            put("hash_identifier", hashIdentifier)
            put("etag", eTag ?: "")
            put("response", response)
        }
        writableDatabase.insertWithOnConflict(TABLE_OFFLINE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    // ---- recently viewed products ----

    /** Puts a product (a tile's JSON) first among the recently viewed ones, or moves it there. */
    fun addRecentlyViewedProduct(storeId: String, currencyCode: String, productId: String?, productData: String) {
        val values = ContentValues().apply {
            put("store_id", storeId)
            put("currency_code", currencyCode)
            put("product_id", productId)
            put("product_data", productData)
            put("viewed_at", System.currentTimeMillis())
        }
        writableDatabase.insertWithOnConflict(TABLE_RECENTLY_VIEWED, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /** Replaces the stored copy (JSON) of a recently viewed product, e.g. after its wishlist state changed. */
    fun updateRecentlyViewedProduct(storeId: String, currencyCode: String, productId: String?, productData: String) {
        val values = ContentValues().apply { put("product_data", productData) }
        writableDatabase.update(TABLE_RECENTLY_VIEWED, values, "store_id = ? AND currency_code = ? AND product_id = ?",
                arrayOf(storeId, currencyCode, productId))
    }

    /** Drops the local record of a product taken off the wishlist. */
    fun removeWishListRecentlyViewedProduct(storeId: String, currencyCode: String, productId: String?) {
        writableDatabase.delete(TABLE_RECENTLY_VIEWED, "store_id = ? AND currency_code = ? AND product_id = ?",
                arrayOf(storeId, currencyCode, productId))
    }

    fun clearRecentlyViewedProductsTableData() {
        writableDatabase.delete(TABLE_RECENTLY_VIEWED, null, null)
    }

    // ---- recent searches ----

    /** Puts a search term first among the store's recent searches, or moves it there. */
    fun addRecentSearch(storeId: String, searchTerm: String) {
        writableDatabase.delete(TABLE_RECENT_SEARCH, "store_id = ? AND search_term = ?", arrayOf(storeId, searchTerm))
        val values = ContentValues().apply {
            put("store_id", storeId)
            put("search_term", searchTerm)
            put("searched_at", System.currentTimeMillis())
        }
        writableDatabase.insert(TABLE_RECENT_SEARCH, null, values)
    }

    /** The store's recent search terms, latest first. */
    fun getRecentSearchList(storeId: String): ArrayList<String> {
        val terms = ArrayList<String>()
        readableDatabase.rawQuery("SELECT search_term FROM $TABLE_RECENT_SEARCH WHERE store_id = ? ORDER BY id DESC",
                arrayOf(storeId)).use {
            while (it.moveToNext()) {
                terms.add(it.getString(0))
            }
        }
        return terms
    }

    fun clearRecentSearchData() {
        writableDatabase.delete(TABLE_RECENT_SEARCH, null, null)
    }

    // ---- offline cart ----

    /** Keeps a product added to the cart while offline; params and relatedProducts are JSON ("" for none). */
    fun addToCartOffline(productId: String?, qty: String, params: String, relatedProducts: String) {
        val values = ContentValues().apply {
            put("product_id", productId)
            put("qty", qty)
            put("params", params)
            put("related_products", relatedProducts)
        }
        writableDatabase.insertOrThrow(TABLE_OFFLINE_CART, null, values)
    }
}
